// Stand-in for Minecraft's player renderer (not the game).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    public PlayerRenderer() {
        // The model here always has wide arms and no layers are added, unlike the game's renderer.
        super(new PlayerModel<>(0.0F, false));
    }
}
