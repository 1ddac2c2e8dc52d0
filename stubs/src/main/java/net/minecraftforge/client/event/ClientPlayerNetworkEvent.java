// Stand-in for Forge's connection events (not Forge).
package net.minecraftforge.client.event;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Only the player; Forge's event also carries controller and network manager.
 */
public class ClientPlayerNetworkEvent extends Event {
    private final ClientPlayerEntity player;

    public ClientPlayerNetworkEvent(ClientPlayerEntity player) {
        this.player = player;
    }

    public ClientPlayerEntity getPlayer() {
        return player;
    }

    public static class LoggedInEvent extends ClientPlayerNetworkEvent {
        public LoggedInEvent(ClientPlayerEntity player) {
            super(player);
        }
    }

    public static class RespawnEvent extends ClientPlayerNetworkEvent {
        public RespawnEvent(ClientPlayerEntity player) {
            super(player);
        }
    }
}
