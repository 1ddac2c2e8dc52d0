// Stand-in for Minecraft's client-side player (not the game).
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    protected AbstractClientPlayerEntity(World world, String name) {
        super(world, name);
    }
}
