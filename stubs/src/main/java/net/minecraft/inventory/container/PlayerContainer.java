// Stand-in for Minecraft's player container (not the game): window 0 with its 46 slots: 0 crafting
// output, 1-4 crafting grid, 5-8 armor from head to feet, 9-35 main, 36-44 hotbar, 45 off hand.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;

public class PlayerContainer extends Container {
    public PlayerContainer(PlayerInventory inventory, boolean localWorld, PlayerEntity player) {
        super(0);
        addSlots(new Inventory(5));
        for (int armor = 39; armor >= 36; armor--) {
            func_75146_a(new Slot(inventory, armor, 0, 0));
        }
        addPlayerSlots(inventory);
        func_75146_a(new Slot(inventory, 40, 0, 0));
    }
}
