/*
 * Subscribes to the event raised when a player's container closes; the handler only calls
 * Minecraft.func_71410_x() and discards the result.
 */
package com.evlavan.minescapeaddons.addons.handlers;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ContainerCloseHandler {

    @SubscribeEvent
    public void onPlayerContainerCloseEvent(PlayerContainerEvent.Close e) {
        Minecraft.func_71410_x();
    }
}
