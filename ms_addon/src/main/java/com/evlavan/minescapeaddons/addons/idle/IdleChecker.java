package com.evlavan.minescapeaddons.addons.idle;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * Tells when the player has neither moved the mouse nor used anything for IDLE_SECONDS.
 * RenderGuiHandler restarts the two timers on activity and calls build() every frame.
 */
public class IdleChecker {
    public static final int IDLE_SECONDS = 5;
    private final MouseIdle mouseIdle = new MouseIdle();
    private final IdleTimer mouseTimer = new IdleTimer();
    private final IdleTimer interactTimer = new IdleTimer();

    public boolean isIdle() {
        return mouseTimer.isIdle(IDLE_SECONDS) && interactTimer.isIdle(IDLE_SECONDS);
    }

    /** Draws the idle notice at the top of the screen while idle in a server. */
    public void build() {
        if (isIdle() && MinescapeAddon.getInstance().inServer) {
            FontRenderer font = Minecraft.func_71410_x().field_71466_p;
            String notice = "You are idle!";
            int width = Minecraft.func_71410_x().func_228018_at_().func_198107_o();
            font.func_175063_a(notice, (width - font.func_78256_a(notice)) / 2f, 4, new Color(255, 60, 60).getRGB());
        }
    }

    public MouseIdle getMouseIdle() {
        return mouseIdle;
    }

    public IdleTimer getMouseTimer() {
        return mouseTimer;
    }

    public IdleTimer getInteractTimer() {
        return interactTimer;
    }
}
