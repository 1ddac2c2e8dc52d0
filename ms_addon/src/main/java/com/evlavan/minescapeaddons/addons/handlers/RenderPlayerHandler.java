/*
 * Changes how players and armor stands are drawn. On each player render with USE_CUSTOM_ARMOR on,
 * OverrideArmor objects for the chest and legs slots decide whether that slot's armor is replaced.
 * A replaced piece is rendered, and its PlayerRenderOptions set field_78806_j on the matching
 * model parts. Trim removal then goes through unrenderTrim, with a code chosen from both slots
 * together. Armor stand renders are cancelled when UNRENDER_FARMING_ARMORSTANDS is on and
 * FarmingUtil.reduceArmorStandsInFarmingPatch returns true.
 */
package com.evlavan.minescapeaddons.addons.handlers;

import com.evlavan.minescapeaddons.addons.armor.overrides.OverrideArmor;
import com.evlavan.minescapeaddons.addons.armor.overrides.PlayerRenderOptions;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.skills.farming.FarmingUtil;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RenderPlayerHandler {

    @SubscribeEvent
    public void renderPlayer(RenderPlayerEvent e) {
        PlayerEntity p = e.getPlayer();
        PlayerModel model = e.getRenderer().func_217764_d();


        if (!Config.USE_CUSTOM_ARMOR.isToggled()) return;

        // Separate overriders for the chest and legs slots
        OverrideArmor chestOverrider = new OverrideArmor(p, EquipmentSlotType.CHEST);
        OverrideArmor legsOverrider = new OverrideArmor(p, EquipmentSlotType.LEGS);

        // Both trim decisions are read before either render() call runs.
        boolean removeChestTrim = chestOverrider.shouldRemoveTrim();
        boolean removeLegsTrim = legsOverrider.shouldRemoveTrim();

        if (chestOverrider.isOverrideArmor()) {
            chestOverrider.render();
            PlayerRenderOptions options = chestOverrider.getNewArmor().renderOptions;
            // Chest options set field_78806_j on six model parts, and legs options on four.
            model.field_178730_v.field_78806_j = options.renderBodyWear;
            model.field_178732_b.field_78806_j = options.renderRightArmWear;
            model.field_178734_a.field_78806_j = options.renderLeftArmWear;
            model.field_78115_e.field_78806_j = options.renderBody;
            model.field_178723_h.field_78806_j = options.renderRightArm;
            model.field_178724_i.field_78806_j = options.renderLeftArm;
        }

        if (legsOverrider.isOverrideArmor()) {
            legsOverrider.render();
            PlayerRenderOptions options = legsOverrider.getNewArmor().renderOptions;
            model.field_178731_d.field_78806_j = options.renderRightLegWear;
            model.field_178733_c.field_78806_j = options.renderLeftLegWear;
            model.field_178722_k.field_78806_j = options.renderLeftLeg;
            model.field_178721_j.field_78806_j = options.renderRightLeg;
        }

        // Codes passed to unrenderTrim: 3 when both slots need trim removed, sent to both
        // overriders; 1 for the chest alone; 2 for the legs alone. For example, chest true and
        // legs false gives chestOverrider.unrenderTrim(1).
        if (removeChestTrim) {
            if (removeLegsTrim) {
                chestOverrider.unrenderTrim(3);
                legsOverrider.unrenderTrim(3);
            } else {
                chestOverrider.unrenderTrim(1);
            }
        } else {
            if (removeLegsTrim) {
                legsOverrider.unrenderTrim(2);
            }
        }
    }

    @SubscribeEvent
    public void renderEntity(RenderLivingEvent e) {
        if (e.getEntity() instanceof ArmorStandEntity) {
            ArmorStandEntity armorstand = (ArmorStandEntity) e.getEntity();
            // All three conditions must hold. isCancelable() is tested last, so
            // reduceArmorStandsInFarmingPatch still runs for events that cannot be cancelled.
            if (Config.UNRENDER_FARMING_ARMORSTANDS.isToggled()
                    && FarmingUtil.reduceArmorStandsInFarmingPatch(armorstand)
                    && e.isCancelable()) {
                e.setCanceled(true);
            }
        }
    }
}
