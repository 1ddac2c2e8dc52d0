package com.evlavan.minescapeaddons.addons.gui.screens.farming;

import com.evlavan.minescapeaddons.addons.skills.farming.FarmingPatch;
import com.evlavan.minescapeaddons.addons.skills.farming.FarmingUtil;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

/**
 * Lists the planted patches with their time left, then an Options line. RenderGuiHandler draws it
 * through drawScreen during the HUD pass, so render() keeps Screen's behaviour and draws nothing
 * of its own.
 */
public class FarmingTimersScreen extends Screen {

    private static final int LEFT = 20;
    private static final int TOP = 20;
    private static final int LINE_HEIGHT = 12;
    private static final String OPTIONS = "Options";

    private Minecraft mc = Minecraft.func_71410_x();

    public FarmingTimersScreen() {
        super(new StringTextComponent("Farming Timers"));
    }

    public void drawScreen() {
        FontRenderer font = mc.field_71466_p;
        List<FarmingPatch> planted = FarmingUtil.getPlantedPatches();
        int y = TOP;
        font.func_175063_a(title.getString(), LEFT, y, 0xFFFFFF);
        y += LINE_HEIGHT;
        for (FarmingPatch patch : planted) {
            String timeLeft = patch.isFinished() ? "Done" : formatTime(patch.getTimeLeft());
            font.func_175063_a(patch.getDisplayName() + ": " + patch.getSeed().displayName + " - " + timeLeft,
                    LEFT, y, patch.isFinished() ? 0x55FF55 : 0xFFFFFF);
            y += LINE_HEIGHT;
        }
        font.func_175063_a(OPTIONS, LEFT, getOptionsY(planted.size()), 0xFFFF55);
    }

    /** The Options line comes after the title and one line per planted patch. */
    private int getOptionsY(int plantedCount) {
        return TOP + LINE_HEIGHT * (1 + plantedCount);
    }

    /** h:mm:ss, rounded up so a timer shows 0:00:01 rather than 0:00:00 in its last second. */
    private static String formatTime(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // The box is worked out from the patches as they are now, the same way drawScreen places
        // the line, so it does not depend on a frame having been drawn.
        int optionsY = getOptionsY(FarmingUtil.getPlantedPatches().size());
        if (button == 0
                && mouseX >= LEFT && mouseX < LEFT + mc.field_71466_p.func_78256_a(OPTIONS)
                && mouseY >= optionsY && mouseY < optionsY + mc.field_71466_p.field_78288_b) {
            mc.func_147108_a(new FarmingTimerOptions());
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /** Some planted patch has grown a stage since the player last looked. */
    public static boolean hasStageCompleted() {
        for (FarmingPatch patch : FarmingUtil.getPlantedPatches()) {
            if (patch.getStage() > patch.getCheckedStage()) {
                return true;
            }
        }
        return false;
    }

    /** Some planted patch is grown and the player has not seen that yet. */
    public static boolean isTimerFinished() {
        for (FarmingPatch patch : FarmingUtil.getPlantedPatches()) {
            if (patch.isFinished() && !patch.isFinishChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
