/*
 * Draws a LivingEntity model inside a black box that fills its parent, posed with a fixed yaw. It
 * also draws any ArmorStandEntity passengers of mc.field_71439_g in the same pose, 1.35 units
 * higher. render(scale, width, height) resizes the box, runs the base render, and calls
 * drawEntityOnScreen at the box's horizontal anchor just above its bottom edge. drawEntityOnScreen
 * overwrites the yaw, pitch and head fields of each entity only while it is drawn and writes the
 * saved values back afterwards, so the live entities keep their real rotation.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;

public class PlayerWidget extends Widget {

    private Minecraft mc = Minecraft.func_71410_x();
    /**
     * Yaw in degrees, written into the body, yaw and head fields of the player and of every armor
     * stand passenger during the draw; 180 is only the starting value, and the field is public so
     * it can be changed between frames.
     */
    public float puppetYaw = 180.0F;

    /**
     * Takes its size from the parent and is centred on it; the relative offsets are set to zero
     * after anchorToParent.
     */
    public PlayerWidget(IWidget parent) {
        super("PlayerWidget", WidgetType.BASIC, true);
        this.parent = parent;
        this.anchorPointToParent = AnchorType.CENTER;
        this.widgetWidth = parent.getWidgetWidth();
        this.widgetHeight = parent.getWidgetHeight();
        this.anchorToParent(anchorPointToParent);
        this.relativeAnchorX = 0;
        this.relativeAnchorY = 0;
    }

    public void render(float scale, double widgetWidth, double widgetHeight) {
        // The new sizes are stored before the base render, so the background and the model use
        // the same height.
        this.backgroundColor = Color.BLACK.getRGB();
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;
        render();

        // The mouse arguments are fixed at 50 and 0, so mouseY gives a tilt of atan(0 / 40) = 0
        // and the model is drawn with zero pitch.
        drawEntityOnScreen(this.anchorX, this.getBottom() - 1, scale, 50, 0,
                Minecraft.func_71410_x().field_71439_g);
    }

    @Override
    public void render() {
        super.render();
    }


    /**
     * posX and posY place the model and scale sizes it; mouseY sets the tilt, for example mouseY
     * 40 gives atan(1) ≈ 0.785, so the rotation passed on is about 15.7 and the pitch is set to
     * about -15.7.
     */
    public void drawEntityOnScreen(final double posX, final double posY, final float scale, final float mouseX,
                                   final float mouseY, final LivingEntity player) {

        // Tilt the model based on the vertical mouse position
        final float tilt = (float) Math.atan(mouseY / 40.0F);

        // Paired with the popMatrix at the end, so the translate and the z flip do not carry over
        // into later GUI drawing.
        RenderSystem.pushMatrix();
        RenderSystem.translatef((float) posX, (float) posY, -1100.0F);
        RenderSystem.scalef(1.0f, 1.0f, -1.0f);

        final MatrixStack matrixstack = new MatrixStack();
        matrixstack.func_227861_a_(0.0, 0.0, -1000.0D);
        matrixstack.func_227862_a_(scale, scale, scale);

        // The 180 rotation about field_229183_f_ is combined with the tilt rotation, and the
        // result is applied once to the matrix stack that every draw below shares.
        final Quaternion quaternion = Vector3f.field_229183_f_.func_229187_a_(180.0F);
        final Quaternion tiltRotation = Vector3f.field_229179_b_.func_229187_a_(tilt * 20.0F);
        quaternion.func_195890_a(tiltRotation);

        matrixstack.func_227863_a_(quaternion);

        // The five rotation fields are saved here so they can be written back after drawing;
        // without the restore, the display pose would replace the entity's real rotation.
        final float bodyYaw = player.field_70761_aq;
        final float yaw = player.field_70177_z;
        final float pitch = player.field_70125_A;
        final float prevHeadYaw = player.field_70758_at;
        final float headYaw = player.field_70759_as;

        // Every yaw and head field gets puppetYaw so body and head face the same way, while pitch
        // takes the tilt with the opposite sign.
        player.field_70761_aq = puppetYaw;
        player.field_70177_z = puppetYaw;
        player.field_70125_A = -tilt * 20.0F;
        player.field_70759_as = player.field_70177_z;
        player.field_70758_at = player.field_70177_z;

        EntityRendererManager entityrenderermanager = Minecraft.func_71410_x().func_175598_ae();

        // Invert the tilt rotation and use it as the render camera orientation
        tiltRotation.func_195892_e();
        entityrenderermanager.func_229089_a_(tiltRotation);
        entityrenderermanager.func_178633_a(false);

        IRenderTypeBuffer.Impl buffer = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
        // The buffer is flushed straight after the draw, and func_178633_a is set back to true, so
        // the false setting covers only this entity.
        entityrenderermanager.func_229084_a_(player, 0.0D, 0.0D, 0.0D, 0.0F, 1, matrixstack, buffer, 15728880);
        buffer.func_228461_a_();
        entityrenderermanager.func_178633_a(true);

        // Passengers come from mc.field_71439_g, not from the player argument, and only
        // ArmorStandEntity passengers are drawn.
        List<Entity> ridingPassengers = mc.field_71439_g.func_184188_bt();
        for (Entity ridingEntity : ridingPassengers) {
            if (!(ridingEntity instanceof ArmorStandEntity))
                continue;

            ArmorStandEntity stand = (ArmorStandEntity) ridingEntity;
            final float standBodyYaw = stand.field_70761_aq;
            final float standYaw = stand.field_70177_z;
            final float standPitch = stand.field_70125_A;
            final float standPrevHeadYaw = stand.field_70758_at;
            final float standHeadYaw = stand.field_70759_as;

            stand.field_70761_aq = puppetYaw;
            stand.field_70177_z = puppetYaw;
            stand.field_70125_A = -tilt * 20.0F;
            stand.field_70759_as = stand.field_70177_z;
            stand.field_70758_at = stand.field_70177_z;

            tiltRotation.func_195892_e();
            entityrenderermanager.func_229089_a_(tiltRotation);
            entityrenderermanager.func_178633_a(false);
            // Each stand gets the player's pose and is drawn 1.35 higher on y, with the same
            // matrix stack and buffer.
            entityrenderermanager.func_229084_a_(stand, 0.0D, 1.35D, 0.0D, 0.0F, 1, matrixstack, buffer, 15728880);
            buffer.func_228461_a_();
            entityrenderermanager.func_178633_a(true);

            // Restored inside the loop, so each stand's own rotation is put back before the next
            // stand is posed.
            stand.field_70761_aq = standBodyYaw;
            stand.field_70177_z = standYaw;
            stand.field_70125_A = standPitch;
            stand.field_70758_at = standPrevHeadYaw;
            stand.field_70759_as = standHeadYaw;
        }

        // The player is restored only after all stands are drawn; popMatrix then undoes the
        // translate and scale pushed at the start.
        player.field_70761_aq = bodyYaw;
        player.field_70177_z = yaw;
        player.field_70125_A = pitch;
        player.field_70758_at = prevHeadYaw;
        player.field_70759_as = headYaw;

        RenderSystem.popMatrix();
    }
}
