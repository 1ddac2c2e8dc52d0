// Stand-in for Minecraft's chest container (not the game): the chest's rows, then the player's slots.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

public class ChestContainer extends Container {
    public ChestContainer(int windowId, PlayerInventory playerInventory, IInventory chest, int rows) {
        super(windowId);
        addSlots(chest);
        addPlayerSlots(playerInventory);
    }
}
