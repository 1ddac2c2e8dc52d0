package com.evlavan.minescapeaddons.addons.armor.overrides;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.config.Config;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;

/**
 * The custom armor drawn in place of the item a player wears in one slot. The worn item is matched
 * to one of the project's armors by its name; its trim is the player's skin layer over that slot,
 * which the armor covers.
 */
public class OverrideArmor {
    private final PlayerEntity player;
    private final EquipmentSlotType slot;
    private final Armor newArmor;

    public OverrideArmor(PlayerEntity player, EquipmentSlotType slot) {
        this.player = player;
        this.slot = slot;
        this.newArmor = Armor.of(player.func_184582_a(slot));
    }

    public boolean isOverrideArmor() {
        return newArmor != null;
    }

    public boolean shouldRemoveTrim() {
        return isOverrideArmor() && newArmor.coversTrim;
    }

    public Armor getNewArmor() {
        return newArmor;
    }

    /** Draws the armor's model for this slot; an armor without one draws nothing. */
    public void render() {
        BipedModel<?> model = newArmor.model.apply(slot);
        if (model != null) {
            model.func_225598_a_(new MatrixStack(), Tessellator.func_178181_a().func_178180_c(), 15728880, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /** Hides the trim of the chest (1), the legs (2) or both (3) on the player's model. */
    public void unrenderTrim(int parts) {
        PlayerModel<?> model = ((PlayerRenderer) Minecraft.func_71410_x().func_175598_ae().func_78713_a((AbstractClientPlayerEntity) player)).func_217764_d();
        if ((parts & 1) != 0) {
            model.field_178730_v.field_78806_j = false;
            model.field_178732_b.field_78806_j = false;
            model.field_178734_a.field_78806_j = false;
        }
        if ((parts & 2) != 0) {
            model.field_178731_d.field_78806_j = false;
            model.field_178733_c.field_78806_j = false;
        }
    }

    /** The HUD's view of the player (the inventory puppet) loses the trim that the armor covers. */
    public static void removeTrimFromView(PlayerEntity player) {
        if (!Config.USE_CUSTOM_ARMOR.isToggled()) {
            return;
        }
        OverrideArmor chest = new OverrideArmor(player, EquipmentSlotType.CHEST);
        OverrideArmor legs = new OverrideArmor(player, EquipmentSlotType.LEGS);
        int parts = (chest.shouldRemoveTrim() ? 1 : 0) | (legs.shouldRemoveTrim() ? 2 : 0);
        if (parts != 0) {
            chest.unrenderTrim(parts);
        }
    }

    /**
     * The project's armors, each found by a word of the worn item's name. A set's own name comes
     * before the metals' "plate", so a "Dharok's platebody" is Dharok's.
     */
    public enum Armor {
        AHRIMS("Ahrim", true, MinescapeAddon.PROXY::getAhrimsArmorModel),
        DHAROKS("Dharok", true, MinescapeAddon.PROXY::getDharoksArmorModel),
        MYSTIC("Mystic", true, MinescapeAddon.PROXY::getMysticRobesModel),
        METAL("plate", false, MinescapeAddon.PROXY::getMetalArmorModel);

        public final PlayerRenderOptions renderOptions = new PlayerRenderOptions();
        private final String nameWord;
        private final boolean coversTrim;
        private final Function<EquipmentSlotType, BipedModel<?>> model;

        Armor(String nameWord, boolean coversTrim, Function<EquipmentSlotType, BipedModel<?>> model) {
            this.nameWord = nameWord;
            this.coversTrim = coversTrim;
            this.model = model;
        }

        static Armor of(ItemStack worn) {
            String name = TextFormatting.func_110646_a(worn.func_200301_q().func_150254_d()).toLowerCase();
            for (Armor armor : values()) {
                if (!worn.func_190926_b() && name.contains(armor.nameWord.toLowerCase())) {
                    return armor;
                }
            }
            return null;
        }
    }
}
