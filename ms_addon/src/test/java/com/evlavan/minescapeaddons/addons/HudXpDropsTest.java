package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Xp drops from boss bars. */
class HudXpDropsTest {
    @Test
    void skillBarAddsItsXpShowsTheDropAndIsHiddenOtherBarsStay() throws IOException {
        Game.run("login");
        String first = Game.run("bossbar \uE003 +1,250xp", "bossbar Wither Storm", "frame");
        Skill mining = Player.getSkills().get(SkillType.MINING);
        assertEquals(1250, mining.getExperience());
        Properties saved = new Properties();
        try (FileReader in = new FileReader(new File(Game.playerDir(), "properties/skills/skills.properties"))) {
            saved.load(in);
        }
        assertEquals("1250.0", saved.getProperty("MINING"));
        assertTrue(first.contains("\"+1,250xp\""), first);
        assertTrue(first.contains("\"Wither Storm§r\"") && first.contains("cancelled> BOSSINFO\n"), first);
        // The bar's text is blanked, so the next frame neither counts it again nor shows it.
        String second = Game.run("frame");
        assertEquals(1250, mining.getExperience());
        assertFalse(second.contains("\uE003"), second);
        // An x in a word before the amount neither breaks the handlers nor loses the drop.
        String worded = Game.run("bossbar \uE003 Mining Exp +40xp", "frame");
        assertEquals(1290, mining.getExperience());
        assertFalse(worded.contains("error>"), worded);
    }
}
