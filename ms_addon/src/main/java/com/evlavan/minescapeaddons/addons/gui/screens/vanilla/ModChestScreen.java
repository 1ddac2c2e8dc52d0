/*
 * Replaces the vanilla chest screen with two additions. On each frame it passes the shown items to
 * the player's stats. It also turns mouse-wheel movement into clicks on the menu's own paging
 * buttons. When a scroll happens, it finds those buttons by searching every slot for an item whose
 * plain name matches an up or down label, then clicks the matching slot.
 */
package com.evlavan.minescapeaddons.addons.gui.screens.vanilla;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class ModChestScreen extends ChestScreen
{
    private boolean scrolling;
    private boolean scrollUp;
    private boolean scrollDown;

    public ModChestScreen(ChestContainer screenContainer, PlayerInventory inv, ITextComponent titleIn)
    {
        super(screenContainer, inv, titleIn);
    }

    /**
     * Wraps an existing chest screen and keeps its container and title, so the server still sees
     * the same window.
     */
    public ModChestScreen(ChestScreen screen)
    {
        super(((ChestContainer) screen.func_212873_a_()), Minecraft.func_71410_x().field_71439_g.field_71071_by, screen.getTitle());
    }


    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        super.render(mouseX, mouseY, partialTicks);
        // The skills menu is a chest the server opens: its items give the levels. updateStats
        // checks slot 13 for the player's icon, so other chests change nothing.
        MinescapeAddon.getInstance().player.updateStats(this.func_212873_a_().func_75138_a());
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta)
    {
        super.mouseScrolled(mouseX, mouseY, delta);
        // -1 means no button of that kind was found, and scrolling that way then clicks nothing.
        int scrollUpSlot = -1;
        int scrollDownSlot = -1;
        // Scans every slot in the container, including the player's inventory; if several slots
        // match, the last one found wins.
        for (Slot inventorySlot : ((ChestContainer) this.func_212873_a_()).field_75151_b)
        {
            if (inventorySlot.func_75216_d())
            {
                // Removes formatting codes so a coloured name compares as plain text; the
                // comparisons below also ignore case.
                String unformatted = TextFormatting.func_110646_a(inventorySlot.func_75211_c().func_200301_q().func_150254_d());
                if (unformatted.equalsIgnoreCase("Scroll Down") || unformatted.equalsIgnoreCase("After") || unformatted.equalsIgnoreCase("Scroll Right"))
                {
                    scrollDownSlot = inventorySlot.field_75222_d;
                }
                if (unformatted.equalsIgnoreCase("Scroll Up") || unformatted.equalsIgnoreCase("Before") || unformatted.equalsIgnoreCase("Scroll Left"))
                {
                    scrollUpSlot = inventorySlot.field_75222_d;
                }
            }
        }

        // Only a delta of exactly 1 or -1 acts, so fractional or larger wheel deltas click
        // nothing.
        if (delta == 1 && scrollUpSlot != -1)
        {
            // Clicks the found button slot in this window, letting the server change the page.
            this.minecraft.field_71442_b.func_187098_a(((ChestContainer) this.field_147002_h).field_75152_c, scrollUpSlot, 0, ClickType.PICKUP_ALL, this.minecraft.field_71439_g);
        }
        else if (delta == -1 && scrollDownSlot != -1)
        {
            this.minecraft.field_71442_b.func_187098_a(((ChestContainer) this.field_147002_h).field_75152_c, scrollDownSlot, 0, ClickType.PICKUP_ALL, this.minecraft.field_71439_g);
        }
        // Always reports the scroll as handled, whether or not a button was clicked.
        return true;
    }
}
