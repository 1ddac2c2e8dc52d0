package com.evlavan.minescapeaddons.addons.listeners;

import com.google.common.base.CharMatcher;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.StringUtils;

/**
 * Reacts to boss bar overlay rendering.
 */
public class BossBarListener {
    @SubscribeEvent
    public void onBossInfo(RenderGameOverlayEvent.BossInfo e) {
        // Hides any boss bar whose name has a skill symbol.
        for(String s : MinescapeAddon.skillsSymbolList) {
            if(e.getBossInfo().func_186744_e().getString().contains(s)) {
                e.setCanceled(true);
            }
        }
        String text = e.getBossInfo().func_186744_e().getString();
        String skillName = "";



        // skillsList is indexed in step with skillsSymbolList; with several matches, the last sets
        // skillName.
        for(int i = 0; i < MinescapeAddon.skillsSymbolList.length; i++) {
            if(text.contains(MinescapeAddon.skillsSymbolList[i])) {
                skillName = MinescapeAddon.skillsList[i];
                SkillType type = SkillType.valueOf(skillName.toUpperCase());
            }
        }

        for(String s : MinescapeAddon.skillsSymbolList) {
            if (text.contains(s)) {
                // Digits come only from text before the last "x", or all text without one:
                // "Exp +1,250xp" gives 1250; a name with no digits gives 0.
                String number = StringUtils.substringBeforeLast(text, "x");
                String digits = CharMatcher.inRange('0', '9').retainFrom(number);

                Skill skill = MinescapeAddon.skills.get(SkillType.valueOf(skillName.toUpperCase()));
                if(!skill.getTracker().getTimer().hasStarted()) {
                    System.out.println("Starting timer");
                }
                int value = digits.isEmpty() ? 0 : Integer.parseInt(digits);
            }
        }
    }
}
