package com.evlavan.minescapeaddons.addons.listeners;

import com.google.common.base.CharMatcher;
import com.evlavan.minescapeaddons.addons.MinescapeAddons;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;

import org.apache.commons.lang3.StringUtils;

/**
 * Reacts to boss bar overlay rendering.
 */
public class BossBarListener {
    @SubscribeEvent
    public void onChatRecieved(CustomizeGuiOverlayEvent.BossEventProgress e) {
        // Hides any boss bar whose name has a skill symbol.
        for(String s : MinescapeAddons.skillsSymbolList) {
            if(e.getBossEvent().getName().getString().contains(s)) {
                e.setCanceled(true);
            }
        }
        String text = e.getBossEvent().getName().getString();
        String skillType = "";



        // skillsList is indexed in step with skillsSymbolList; with several matches, the last sets
        // skillType.
        for(int i = 0; i < MinescapeAddons.skillsSymbolList.length; i++) {
            if(text.contains(MinescapeAddons.skillsSymbolList[i])) {
                skillType = MinescapeAddons.skillsList[i];
                SkillType type = SkillType.valueOf(skillType.toUpperCase());
            }
        }

        for(String s : MinescapeAddons.skillsSymbolList) {
            if (text.contains(s)) {
                // Digits come only from text before the first "x", or all text without one:
                // "1,250x" gives 1250.
                String number = StringUtils.substringBefore(text, "x");
                String theDigits = CharMatcher.inRange('0', '9').retainFrom(number);

                Skill skill = MinescapeAddons.skills.get(SkillType.valueOf(skillType.toUpperCase()));
                if(!skill.getTracker().getTimer().hasStarted()) {
                    System.out.println("Starting timer");
                }
                int value = Integer.parseInt(theDigits);
            }
        }
    }
}
