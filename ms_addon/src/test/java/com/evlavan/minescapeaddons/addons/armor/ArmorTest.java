/*
 * Checks custom armor rendering and the armor items' models. With USE_CUSTOM_ARMOR on, a chest or
 * legs piece matching a custom set renders that set's model and hides the player's wear layers it
 * covers; unmatched or empty slots, or the toggle off, keep every part. Each armor item class
 * hands back the proxy's model for its slot.
 */
package com.evlavan.minescapeaddons.addons.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.evlavan.minescapeaddons.addons.Game;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.armor.item.MetalArmorItem;
import com.evlavan.minescapeaddons.addons.armor.item.barrows.AhrimsArmorItem;
import com.evlavan.minescapeaddons.addons.armor.item.barrows.DharoksArmorItem;
import com.evlavan.minescapeaddons.addons.armor.item.mystic.MysticRobesItem;
import com.evlavan.minescapeaddons.addons.config.Config;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;

import org.junit.jupiter.api.Test;

/** Custom armor. */
class ArmorTest {
    /**
     * Render output with every body part and wear layer shown and nothing hidden.
     */
    private static final String ALL = "player> shown: head body right_arm left_arm right_leg left_leg body_wear right_arm_wear left_arm_wear right_leg_wear left_leg_wear hidden:\n";

    @Test
    void overriddenArmorRendersItsModelAndHidesTheCoveredParts() {
        Config.USE_CUSTOM_ARMOR.set(true);
        // Slots 6 and 7 are the chest and legs; only one model line, AhrimArmorModel, is printed
        // while all five wear layers are hidden.
        assertEquals("model> AhrimArmorModel\nplayer> shown: head body right_arm left_arm right_leg left_leg hidden: body_wear right_arm_wear left_arm_wear right_leg_wear left_leg_wear\n",
                Game.run("slot 6 Rune platebody", "slot 7 Ahrim's robeskirt", "render player"));
        Config.USE_CUSTOM_ARMOR.set(false);
        assertEquals(ALL, Game.run("render player"));
    }

    @Test
    void unmatchedOrEmptySlotsKeepTheirPartsAndAChestLeavesTheLegs() {
        Config.USE_CUSTOM_ARMOR.set(true);
        // Bread in the chest slot and an empty legs slot match nothing, so all parts stay.
        assertEquals(ALL, Game.run("slot 6 Bread", "slot 7", "render player"));
        // A chest piece alone hides the body and arm wear but leaves the leg wear shown.
        assertEquals("player> shown: head body right_arm left_arm right_leg left_leg right_leg_wear left_leg_wear hidden: body_wear right_arm_wear left_arm_wear\n",
                Game.run("slot 6 Ahrim's robetop", "render player"));
    }

    @Test
    void armorItemsGiveTheProxysModels() {
        IArmorMaterial material = new IArmorMaterial() {};
        BipedModel<?> vanilla = new BipedModel<>(1.0F);
        assertNotNull(MinescapeAddon.PROXY.getAhrimsArmorModel(EquipmentSlotType.LEGS));
        for (EquipmentSlotType slot : new EquipmentSlotType[] {EquipmentSlotType.CHEST, EquipmentSlotType.LEGS}) {
            // getArmorModel gets a null entity and stack, so only the slot chooses the model, the
            // same instance the proxy returns.
            assertSame(MinescapeAddon.PROXY.getAhrimsArmorModel(slot), new AhrimsArmorItem(material, slot, new Item.Properties()).getArmorModel(null, null, slot, vanilla));
            assertSame(MinescapeAddon.PROXY.getDharoksArmorModel(slot), new DharoksArmorItem(material, slot, new Item.Properties()).getArmorModel(null, null, slot, vanilla));
            assertSame(MinescapeAddon.PROXY.getMysticRobesModel(slot), new MysticRobesItem(material, slot, new Item.Properties()).getArmorModel(null, null, slot, vanilla));
            assertSame(MinescapeAddon.PROXY.getMetalArmorModel(slot), new MetalArmorItem(material, slot, new Item.Properties()).getArmorModel(null, null, slot, vanilla));
        }
    }
}
