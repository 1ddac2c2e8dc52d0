package com.evlavan.minescapeaddons.addons.handlers;

import com.google.common.eventbus.Subscribe;

import net.minecraftforge.client.event.ClientPlayerNetworkEvent;

public class ServerJoinHandler {

    @Subscribe
    public void onClientConnectToServer(ClientPlayerNetworkEvent.RespawnEvent e) {
        System.out.println("Logged in");

    }

}
