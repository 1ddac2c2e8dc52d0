// Stand-in for Minecraft's anvil container (not the game): two inputs and the output (slot 2), then
// the player's slots.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;

public class RepairContainer extends Container {
    public RepairContainer(int windowId, PlayerInventory playerInventory) {
        super(windowId);
        addSlots(new Inventory(3));
        addPlayerSlots(playerInventory);
    }
}
