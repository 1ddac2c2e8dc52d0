package com.evlavan.minescapeaddons.addons.handlers;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerJoinHandler {

    /**
     * The network's proxy sends a respawn when the player moves from the hub to a world server.
     */
    @SubscribeEvent
    public void onClientConnectToServer(ClientPlayerNetworkEvent.RespawnEvent e) {
        System.out.println("Logged in");
        MinescapeAddon.getInstance().inServer = true;
    }

}
