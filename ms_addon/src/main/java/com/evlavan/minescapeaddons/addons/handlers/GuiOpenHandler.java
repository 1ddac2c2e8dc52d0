/*
 * Intercepts each GUI open event and swaps some vanilla screens for the addon's own before they
 * are shown. An InventoryScreen becomes a MouseControlScreen placed at the stored last mouse
 * position. It is kept when func_184812_l_() is true on field_71439_g, and cleared to null when
 * getRsHud() returns null. Chest and anvil screens are replaced by ModChestScreen and
 * ModAnvilScreen built from the screen being opened. The checks run in sequence on e.getGui(), so
 * each later check sees what an earlier one set.
 */
package com.evlavan.minescapeaddons.addons.handlers;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.screens.vanilla.ModAnvilScreen;
import com.evlavan.minescapeaddons.addons.gui.screens.vanilla.ModChestScreen;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MouseControlScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.AnvilScreen;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class GuiOpenHandler {

    @SubscribeEvent
    public void guiOpen(GuiOpenEvent e) {
        Minecraft mc = Minecraft.func_71410_x();
        if (e.getGui() instanceof InventoryScreen) {
            if (MinescapeAddon.getInstance().getRsHud() != null) {
                double lastMouseX = MinescapeAddon.getInstance().getLastMouseX();
                double lastMouseY = MinescapeAddon.getInstance().getLastMouseY();

                // Each negative stored coordinate falls back to half of the matching
                // func_198105_m() or func_198083_n() value from func_228018_at_().
                if (lastMouseX < 0) {
                    lastMouseX = Minecraft.func_71410_x().func_228018_at_().func_198105_m() / 2;
                }
                if (lastMouseY < 0) {
                    lastMouseY = Minecraft.func_71410_x().func_228018_at_().func_198083_n() / 2;
                }
                // When func_184812_l_() is true, the vanilla InventoryScreen is left in place.
                if (!mc.field_71439_g.func_184812_l_()) {
                    e.setGui(new MouseControlScreen(lastMouseX, lastMouseY, MinescapeAddon.getInstance().getRsHud()));
                }
            } else {
                // After this null, the chest and anvil checks below see null, fail instanceof and
                // leave the event alone.
                e.setGui(null);
            }
        }

        // replace the GUI screen based on the original screen
        if (e.getGui() instanceof ChestScreen) {
            ChestScreen oldScreen = (ChestScreen) e.getGui();
            ModChestScreen newScreen = new ModChestScreen(oldScreen);
            e.setGui(newScreen);
        }

        if (e.getGui() instanceof AnvilScreen) {
            AnvilScreen oldScreen = (AnvilScreen) e.getGui();
            ModAnvilScreen newScreen = new ModAnvilScreen(oldScreen);
            e.setGui(newScreen);
        }
    }
}
