// Stand-in for Forge's container events (not Forge).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;

public class PlayerContainerEvent extends PlayerEvent {
    /**
     * The container is dropped; Forge's event keeps it for getContainer.
     */
    public PlayerContainerEvent(PlayerEntity player, Container container) {
        super(player);
    }

    public static class Close extends PlayerContainerEvent {
        public Close(PlayerEntity player, Container container) {
            super(player, container);
        }
    }
}
