/*
 * Replaces the vanilla anvil screen so that pressing Enter takes the result from the anvil's
 * output slot. It can be built from an already open anvil screen by reusing that screen's
 * container and title together with the local player's inventory.
 */
package com.evlavan.minescapeaddons.addons.gui.screens.vanilla;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.AnvilScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.util.text.ITextComponent;

public class ModAnvilScreen extends AnvilScreen
{
    private Minecraft mc = Minecraft.func_71410_x();

    public ModAnvilScreen(RepairContainer screenContainer, PlayerInventory inv, ITextComponent titleIn)
    {
        super(screenContainer, inv, titleIn);
    }


    /**
     * Wraps an existing anvil screen and keeps its container, so clicks still go to the same open
     * window.
     */
    public ModAnvilScreen(AnvilScreen anvilScreen)
    {
        super(((RepairContainer) anvilScreen.func_212873_a_()), Minecraft.func_71410_x().field_71439_g.field_71071_by, anvilScreen.getTitle());
    }

    @Override
    public boolean keyPressed(int keycode, int scancode, int modifier)
    {
        // The parent handles the key first, so typing in the name field still works; true is
        // returned whatever the key, so the key is always consumed.
        super.keyPressed(keycode, scancode, modifier);
        // Enter or keypad Enter picks up the output slot
        if (keycode == 257 || keycode == 335)
        {
            // Clicks slot 2, the anvil output, with button 0 in this container's window.
            this.mc.field_71442_b.func_187098_a(((RepairContainer)this.field_147002_h).field_75152_c, 2, 0, ClickType.PICKUP, this.mc.field_71439_g);
        }
        return true;
    }
}
