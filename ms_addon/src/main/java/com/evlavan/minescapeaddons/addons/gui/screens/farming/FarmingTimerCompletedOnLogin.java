package com.evlavan.minescapeaddons.addons.gui.screens.farming;

import com.evlavan.minescapeaddons.addons.skills.farming.FarmingPatch;
import com.evlavan.minescapeaddons.addons.skills.farming.FarmingUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

/**
 * Shown at login when crops finished while the player was offline. RenderGuiHandler draws it
 * through buildLoginCheck each frame.
 */
public class FarmingTimerCompletedOnLogin extends Screen {

    private static final int LEFT = 20;
    private static final int TOP = 20;
    private static final int LINE_HEIGHT = 12;

    private Minecraft mc = Minecraft.func_71410_x();

    public FarmingTimerCompletedOnLogin() {
        super(new StringTextComponent("Farming Timers Finished"));
    }

    public void buildLoginCheck() {
        FontRenderer font = mc.field_71466_p;
        int y = TOP;
        font.func_175063_a("Farming timers finished while you were away:", LEFT, y, 0xFFFFFF);
        y += LINE_HEIGHT;
        for (FarmingPatch patch : FarmingUtil.getPlantedPatches()) {
            if (patch.isFinished() && !patch.isFinishChecked()) {
                font.func_175063_a(patch.getDisplayName() + ": " + patch.getSeed().displayName, LEFT, y, 0x55FF55);
                y += LINE_HEIGHT;
            }
        }
    }

    @Override
    public void onClose() {
        // Once closed, the patches listed here count as seen and stop alerting.
        FarmingUtil.setAlertsAsChecked();
        super.onClose();
    }
}
