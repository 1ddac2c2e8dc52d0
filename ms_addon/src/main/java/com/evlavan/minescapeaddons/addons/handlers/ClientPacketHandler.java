/*
 * Prints "onClientPacket" to standard output each time a client custom payload network event
 * reaches this subscriber.
 */
package com.evlavan.minescapeaddons.addons.handlers;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.NetworkEvent;

public class ClientPacketHandler {
    @SubscribeEvent
    public void onClientPacket (NetworkEvent.ClientCustomPayloadEvent e) {
        System.out.println("onClientPacket");
    }
}
