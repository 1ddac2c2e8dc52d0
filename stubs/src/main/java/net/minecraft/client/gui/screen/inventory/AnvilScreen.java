// Stand-in for Minecraft's anvil screen (not the game).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.util.text.ITextComponent;

/**
 * Unlike the game's anvil screen, this one has no name field.
 */
public class AnvilScreen extends ContainerScreen<RepairContainer> {
    public AnvilScreen(RepairContainer container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
    }
}
