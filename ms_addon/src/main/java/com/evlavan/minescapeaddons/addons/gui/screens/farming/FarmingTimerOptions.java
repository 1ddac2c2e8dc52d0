/*
 * Shows one line that reports whether armor stands in patches are hidden, and flips that setting
 * when the line is clicked. The label is rebuilt from the setting each time it is needed, so after
 * a click the next build shows the new state. Escape returns to the timers list.
 */
package com.evlavan.minescapeaddons.addons.gui.screens.farming;

import com.evlavan.minescapeaddons.addons.config.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

import org.lwjgl.glfw.GLFW;

/**
 * The farming settings, opened from FarmingTimersScreen. RenderGuiHandler draws it through build
 * during the HUD pass.
 */
public class FarmingTimerOptions extends Screen {

    private static final int LEFT = 20;
    private static final int TOP = 20;

    private Minecraft mc = Minecraft.func_71410_x();

    public FarmingTimerOptions() {
        super(new StringTextComponent("Farming Timer Options"));
    }

    public void build() {
        mc.field_71466_p.func_175063_a(getArmorStandLine(), LEFT, TOP, 0xFFFFFF);
    }

    private String getArmorStandLine() {
        return "Hide armor stands in patches: " + (Config.UNRENDER_FARMING_ARMORSTANDS.isToggled() ? "ON" : "OFF");
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A left click must land inside the line's box: it starts at LEFT, is as wide as the
        // current text, and is one font line tall. The box is narrower while the line reads ON
        // than while it reads OFF.
        if (button == 0
                && mouseX >= LEFT && mouseX < LEFT + mc.field_71466_p.func_78256_a(getArmorStandLine())
                && mouseY >= TOP && mouseY < TOP + mc.field_71466_p.field_78288_b) {
            // Config.set writes the client settings file at once, so the choice survives a
            // restart.
            Config.UNRENDER_FARMING_ARMORSTANDS.set(!Config.UNRENDER_FARMING_ARMORSTANDS.isToggled());
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Escape steps back to the timers this screen was opened from instead of closing.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Opens a fresh FarmingTimersScreen rather than the instance this screen was opened
            // from.
            mc.func_147108_a(new FarmingTimersScreen());
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}
