/*
 * Reacts to raw mouse buttons and keyboard keys on the client. Releasing mouse button 2 reopens a
 * MouseControlScreen once after the reOpenInv flag on the MinescapeAddon instance has been set.
 * Key events feed the Hotkey table, flip renderBarriers with the barrier key, and toggle
 * MainSettings and FarmingTimersScreen with their own keys, closing through func_71053_j() on
 * field_71439_g. Most checks read field_71462_r, which holds the open Screen or null.
 */
package com.evlavan.minescapeaddons.addons.handlers;

import static org.lwjgl.glfw.GLFW.GLFW_PRESS;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimersScreen;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MainSettings;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MouseControlScreen;
import com.evlavan.minescapeaddons.addons.hotkeys.Hotkey;
import com.evlavan.minescapeaddons.addons.skills.farming.FarmingUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KeyInputHandler {

    /**
     * Read once when the handler is constructed; handleHotkeys reaches field_71462_r through this
     * reference.
     */
    Minecraft mc = Minecraft.func_71410_x();
    RayTraceResult result = null;

    @SubscribeEvent
    public void mouseInputEvent(InputEvent.RawMouseEvent e) {
        Minecraft mc = Minecraft.func_71410_x();
        // Returning on GLFW_PRESS makes the reopen happen on the button's next non-press action,
        // normally its release.
        if (e.getButton() == 2) {
            if (e.getAction() == GLFW_PRESS) {
                return;
            }
            // Clearing the flag before opening means each time reOpenInv is set yields at most one
            // new screen.
            if (MinescapeAddon.getInstance().reOpenInv) {
                MinescapeAddon.getInstance().reOpenInv = false;
                mc.func_147108_a(new MouseControlScreen(MinescapeAddon.getInstance().getLastMouseX(), MinescapeAddon.getInstance().getLastMouseY(), MinescapeAddon.getInstance().getRsHud()));
            }
        }

        if (mc.field_71462_r != null) {
        }
    }

    @SubscribeEvent
    public void keyInputEvent(InputEvent.KeyInputEvent e) {
        // -1 is GLFW's code for an unknown key, so such events are dropped before any key
        // comparison.
        if (e.getKey() == -1) return;

        Minecraft mc = Minecraft.func_71410_x();

        // If Key is Released
        if (e.getAction() == GLFW_RELEASE) {
            // Hotkeys run ahead of the key checks below, so a key bound both as a Hotkey and as
            // one of those keys triggers both on release.
            handleHotkeys(e.getKey());
        }

        // Toggled only while no screen is open. Every non-press action flips the flag, so a held
        // key that sends GLFW_REPEAT actions flips it again with each repeat.
        if (e.getKey() == MinescapeAddon.hotkeyBarriers.getKey().func_197937_c() && mc.field_71462_r == null) {
            if (e.getAction() == GLFW_PRESS) {
                return;
            }
            System.out.println("toggle" + MinescapeAddon.getInstance().renderBarriers);
            System.out.println(MinescapeAddon.hotkeyBarriers.getKey().func_197937_c());
            if (MinescapeAddon.getInstance().renderBarriers) {
                MinescapeAddon.getInstance().renderBarriers = false;
            } else {
                MinescapeAddon.getInstance().renderBarriers = true;
            }
        }

        // With MainSettings open, the settings key closes it and returns, so the opening branch
        // below never runs on the same event.
        if (e.getKey() == MinescapeAddon.settingsKey.getKey().func_197937_c()) {
            if (e.getAction() == GLFW_PRESS) {
                return;
            }
            if (Minecraft.func_71410_x().field_71462_r instanceof MainSettings) {
                Minecraft.func_71410_x().field_71439_g.func_71053_j();
                return;
            }
        }

        // When no screen is open, a non-press action of the settings key opens a new MainSettings;
        // together with the branch above, the key toggles the screen.
        if (Minecraft.func_71410_x().field_71462_r == null && e.getKey() == MinescapeAddon.settingsKey.getKey().func_197937_c()) {
            if (e.getAction() == GLFW_PRESS) {
                return;
            }
            if (Minecraft.func_71410_x().field_71462_r instanceof MainSettings) {
                Minecraft.func_71410_x().field_71439_g.func_71053_j();
                return;
            }
            mc.func_147108_a(new MainSettings());
        }

        if (e.getKey() == MinescapeAddon.farmTimersKey.getKey().func_197937_c()) {
            if (e.getAction() == GLFW_PRESS) {
                return;
            }
            // Closing the timers screen by key first marks farming alerts as checked through
            // FarmingUtil.
            if (Minecraft.func_71410_x().field_71462_r instanceof FarmingTimersScreen) {
                FarmingUtil.setAlertsAsChecked();
                Minecraft.func_71410_x().field_71439_g.func_71053_j();
                return;

            }
        }

        // Same toggle pattern as the settings key: a FarmingTimersScreen opens only when
        // field_71462_r is null.
        if (Minecraft.func_71410_x().field_71462_r == null && e.getKey() == MinescapeAddon.farmTimersKey.getKey().func_197937_c()) {
            if (e.getAction() == GLFW_PRESS) {
                return;
            }
            if (Minecraft.func_71410_x().field_71462_r instanceof FarmingTimersScreen) {
                FarmingUtil.setAlertsAsChecked();
                Minecraft.func_71410_x().field_71439_g.func_71053_j();
                return;
            }
            Minecraft.func_71410_x().func_147108_a(new FarmingTimersScreen());
        }
    }

    /**
     * Hotkeys fire only with no screen open or with a MouseControlScreen showing, so keys pressed
     * inside other screens skip them.
     */
    private void handleHotkeys(int keyCode) {
        Screen currentScreen = null;
        if (mc.field_71462_r != null) {
            currentScreen = mc.field_71462_r;
        }

        if (currentScreen == null || currentScreen instanceof MouseControlScreen) {
            // The whole table is scanned without stopping, so every Hotkey whose getKeycode()
            // equals the key code has onPress() called.
            for (Hotkey hotkey : Hotkey.values()) {
                if (hotkey.getKeycode() == keyCode) {
                    hotkey.onPress();
                }
            }
        }
    }

}
