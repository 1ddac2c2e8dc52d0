package com.evlavan.minescapeaddons.addons.listener;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.skills.farming.FarmingUtil;

import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Container listener: only a single-slot change does work, refreshing the player's food slots and
 * telling farming that a slot changed. The other two callbacks just log.
 */
public class InventoryUpdateListener implements IContainerListener {
    MinescapeAddon main = MinescapeAddon.getInstance();


    @Override
    public void func_71110_a(Container containerToSend, NonNullList<ItemStack> itemsList) {
        System.out.println("Sending all Contents");
    }

    @Override
    public void func_71111_a(Container containerToSend, int slotInd, ItemStack stack) {
        System.out.println("Sending Slot Contents");
        // Runs once per changed slot, so a bulk change recomputes the food slots several times.
        main.player.getInventory().updateFoodSlots();
        FarmingUtil.onSlotChanged(slotInd, stack);

    }

    @Override
    public void func_71112_a(Container containerIn, int varToUpdate, int newValue) {
        System.out.println("Sending Window Property");

    }
}
