// Stand-in for Minecraft's chest screen (not the game).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.util.text.ITextComponent;

/**
 * Unlike the game's screen, its height is not sized by rows.
 */
public class ChestScreen extends ContainerScreen<ChestContainer> {
    public ChestScreen(ChestContainer container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
    }
}
