/*
 * Exercises the skills tab's right-click menus: pick right-clicks a skill icon, draws a frame,
 * then left-clicks an option at fixed coordinates. Pinning adds an orb to the XpTrackerWidget,
 * whose hover tooltip shows gained xp and an hourly rate; other options unpin, reset a skill's
 * tracker, or act on every skill from the total icon.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.gui.widgets.XpTrackerWidget;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import org.junit.jupiter.api.Test;

/** Xp tracker: the skills tab's right-click menus in MouseControlScreen. */
class HudXpTrackerTest {
    /**
     * Screen positions of the attack, mining and total icons in the skills tab, as "x y" for the
     * mouse commands.
     */
    private static final String ATTACK = "308 36";
    private static final String MINING = "400 36";
    private static final String TOTAL = "400 204";

    /** Right-click the skill, draw the menu, then left-click the option there. */
    private static String pick(String skill, String option) {
        // Button 1 opens the menu and button 0 picks; the frame in between draws the menu so the
        // option click lands on it.
        return Game.run("mouse " + skill + " 1 press", "mouse " + skill + " 1 release", "frame",
                "mouse " + option + " 0 press", "mouse " + option + " 0 release");
    }

    @Test
    void menusPinUnpinAndResetAndThePinnedOrbShowsTheRate() {
        Game.run("login", "key 325 release", "open inventory", "frame");
        XpTrackerWidget tracker = Game.mod().getRsHud().getXpTrackerWidget();
        // The option at 395 41 pins mining, giving one orb.
        pick(MINING, "395 41");
        assertEquals(1, tracker.getOrbs().size());
        // Only the mining drop reaches mining's tracker, so 500 is gained, not 1,500; the sleep
        // lets time pass so the rate is above zero.
        Game.run("bossbar \uE003 +500xp", "bossbar \uE001 +1,000xp", "frame", "sleep 1100");
        String rate = Game.run("move 12 72", "frame");
        assertTrue(rate.matches("(?s).*\"[1-9][\\d,]* xp/h\".*") && rate.contains("§eMining Tracker")
                && rate.contains("§fXP Gained: 500") && rate.matches("(?s).*XP/Hr: [1-9].*"), rate);

        // The option at 395 59 resets mining's tracker to 0 gained.
        pick(MINING, "395 59");
        assertEquals(0, Player.getSkills().get(SkillType.MINING).getTracker().getXpGained());
        // From the total icon, 290 180 pins every skill, one orb per SkillType.
        pick(TOTAL, "290 180");
        assertEquals(SkillType.values().length, tracker.getOrbs().size());
        // 313 52 on attack unpins that skill alone.
        pick(ATTACK, "313 52");
        assertEquals(SkillType.values().length - 1, tracker.getOrbs().size());
        // 290 198 resets every tracker, checked here on attack.
        pick(TOTAL, "290 198");
        assertEquals(0, Player.getSkills().get(SkillType.ATTACK).getTracker().getXpGained());
        // 290 189 unpins every orb.
        pick(TOTAL, "290 189");
        assertEquals(0, tracker.getOrbs().size());
    }
}
