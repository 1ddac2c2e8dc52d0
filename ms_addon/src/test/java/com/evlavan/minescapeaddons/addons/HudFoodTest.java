package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.containers.RunescapeInventory;

import org.junit.jupiter.api.Test;

/** Food: the best "Heals: N" in the inventory, eaten by a click on the health orb. */
class HudFoodTest {
    @Test
    void slotChangesPickTheHighestHealAndTheOrbEatsIt() {
        // A tie goes to the earlier slot; a heal that is no number is never chosen.
        Game.run("login", "slot 38 3 Shrimps | Heals: 3", "slot 39 Shark | Heals: 20", "slot 40 Trout | Heals: 20",
                "slot 41 Rock | Heals: lots", "frame");
        RunescapeInventory inventory = Game.mod().player.getInventory();
        assertEquals(39, inventory.getBestFood().getSlot().field_75222_d);
        assertEquals(20, inventory.getBestFoodHealAmount());
        String eat = Game.run("open inventory", "frame", "mouse 392 19 0 press", "mouse 392 19 0 release");
        assertTrue(eat.contains("click> window 0 slot 39 button 1 PICKUP"), eat);

        String none = Game.run("slot 38", "slot 39", "slot 40", "frame", "mouse 392 19 0 press", "mouse 392 19 0 release");
        assertNull(inventory.getBestFood());
        assertFalse(none.contains("click>"), none);
    }
}
