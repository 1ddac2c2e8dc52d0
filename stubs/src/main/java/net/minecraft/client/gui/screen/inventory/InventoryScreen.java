// Stand-in for Minecraft's inventory screen (not the game).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.text.StringTextComponent;

public class InventoryScreen extends ContainerScreen<PlayerContainer> {
    public InventoryScreen(PlayerEntity player) {
        // The game titles this screen with a translated key, not fixed text.
        super(player.field_71069_bz, player.field_71071_by, new StringTextComponent("Crafting"));
    }
}
