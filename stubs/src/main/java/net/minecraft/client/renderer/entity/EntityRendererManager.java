// Stand-in for Minecraft's entity renderer dispatcher (not the game): the player's renderer; entities
// drawn in a GUI are recorded with their yaw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.entity.Entity;

public class EntityRendererManager {
    private final PlayerRenderer playerRenderer = new PlayerRenderer();

    /** Every entity here is drawn by the player's renderer; only players are asked for theirs. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
    }

    public void func_229089_a_(Quaternion cameraOrientation) {
    }

    public void func_178633_a(boolean renderShadow) {
    }

    public <E extends Entity> void func_229084_a_(E entity, double x, double y, double z, float yaw, float partialTicks,
                                                 MatrixStack matrix, IRenderTypeBuffer buffer, int light) {
        Main.draw("entity> " + entity.getClass().getSimpleName() + " yaw " + entity.field_70177_z);
    }
}
