/*
 * Ties a click made holding a seed to a farming patch. The constructor resolves the seed and
 * location, then handleClickWithSeed picks the patch and starts the timer if the location is
 * known; setSeed later stores the seed and saves timers only within five seconds of that start.
 */
package com.evlavan.minescapeaddons.addons.skills.farming;

import com.evlavan.minescapeaddons.addons.util.Timer;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ClickOnFarmingPatch {

    private Timer timer = new Timer();
    private SeedType seed;
    private FarmingLocations location;
    private FarmingPatchLocations patchLocation;

    public ClickOnFarmingPatch(BlockPos pos, ItemStack itemStack) {
        seed = FarmingUtil.getSeed(itemStack);
        location = FarmingUtil.getFarmingLocation(pos);
        handleClickWithSeed(pos, itemStack);
    }

    public void handleClickWithSeed(BlockPos pos, ItemStack itemStack) {
        if (location != null) {
            patchLocation = FarmingUtil.getFarmingPatchLocation(location, pos);
            timer.startTimer();
        }
    }

    public void setSeed() {
        // Division truncates to whole seconds, so 5999 ms gives 5 and still passes.
        if (timer.hasStarted() && timer.getElapsedTime() / 1000L <= 5L) {
            location.patches.get(patchLocation).setSeed(seed);
            FarmingUtil.writeTimersToFile();
        }
    }
}
