/*
 * Runs before each overlay element is drawn and branches on the element type. Boss bars whose text
 * contains a SkillType symbol count as xp drops: the text goes to XpOrb and to the xp drop widget,
 * then the bar's text is blanked. Health, hotbar and experience elements are cancelled from Config
 * toggles. The CHAT element serves as a per-frame hook: it drives the inventory widget's timer
 * from inServer and runs the barrier loop. It draws the farming screens in place of the overlay,
 * renders HUD widgets, ticks some screens and starts idle checker timers.
 */
package com.evlavan.minescapeaddons.addons.handlers;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.armor.overrides.OverrideArmor;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimerCompletedOnLogin;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimerOptions;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimersScreen;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.HudEditScreen;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MainSettings;
import com.evlavan.minescapeaddons.addons.skills.SkillType;
import com.evlavan.minescapeaddons.addons.skills.tracker.XpOrb;
import com.evlavan.minescapeaddons.addons.util.Timer;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RenderGuiHandler {

    // BossBarListener hides a skill's boss bar before this counts its xp, so cancelled events come
    // here too.
    @SubscribeEvent(receiveCanceled = true)
    public void onRenderGui(RenderGameOverlayEvent.Pre e) {
        final Minecraft mc = Minecraft.func_71410_x();
        if (e.getType() == RenderGameOverlayEvent.ElementType.BOSSINFO) {
            RenderGameOverlayEvent.BossInfo bossInfo = (RenderGameOverlayEvent.BossInfo) e;
            // func_150254_d() supplies the one string that the symbol test, XpOrb and the widget
            // all read.
            String bossInfoText = bossInfo.getBossInfo().func_186744_e().func_150254_d();
            boolean isXp = false;
            // One matching symbol is enough, so the loop stops at the first hit.
            for (SkillType skillType : SkillType.values()) {
                if (bossInfoText.contains(skillType.symbol)) {
                    isXp = true;
                    break;
                }
            }
            if (isXp) {
                XpOrb.handleXpGained(bossInfoText);
                MinescapeAddon.getInstance().getRsHud().getXpDropWidget().setXpDropString(bossInfoText);
                // Blanking the text after reading it means later frames find no symbol in this bar
                // until its text is set again.
                bossInfo.getBossInfo().func_186739_a(new StringTextComponent(""));
            }
        }

        // Cancelling a Pre event stops that element from being drawn. The hotbar is also hidden
        // whenever FarmingTimersScreen is open, whatever RENDER_HOTBAR says.
        if (e.getType() == RenderGameOverlayEvent.ElementType.HEALTH && !Config.RENDER_HEALTH.isToggled()) {
            e.setCanceled(true);
        }
        if (e.getType() == RenderGameOverlayEvent.ElementType.HOTBAR && !Config.RENDER_HOTBAR.isToggled()) {
            e.setCanceled(true);
        }
        if (e.getType() == RenderGameOverlayEvent.ElementType.HOTBAR && mc.field_71462_r instanceof FarmingTimersScreen) {
            e.setCanceled(true);
        }
        if (e.getType() == RenderGameOverlayEvent.ElementType.EXPERIENCE && !Config.RENDER_EXPERIENCE_BAR.isToggled()) {
            e.setCanceled(true);
        }
        if (e.getType() == RenderGameOverlayEvent.ElementType.ALL) {
            mc.field_71439_g.field_71069_bz.func_75142_b();
        }

        if (e.getType() == RenderGameOverlayEvent.ElementType.CHAT) {
            Timer timer = null;
            if (MinescapeAddon.getInstance().getRsHud() != null) {
                timer = MinescapeAddon.getInstance().getRsHud().getInventoryWidget().getTimer();
            }
            // The guards make each call happen only on a change of state: startTimer() only when
            // the timer has not started, and reset() only when it has.
            if (MinescapeAddon.getInstance().inServer) {
                if (timer != null && !timer.hasStarted()) timer.startTimer();
            } else {
                if (timer != null && timer.hasStarted()) timer.reset();
            }
            if (MinescapeAddon.getInstance().renderBarriers) {
                // One mutable position is reused for every call. With renderBarriers set, 667
                // passes call func_184153_a twice, with 16 and then 32 as the fourth argument,
                // giving 1334 calls per frame around the floored player coordinates.
                BlockPos.Mutable mutablePos = new BlockPos.Mutable();
                int posX = MathHelper.func_76128_c(mc.field_71439_g.func_226277_ct_());
                int posY = MathHelper.func_76128_c(mc.field_71439_g.func_226278_cu_());
                int posZ = MathHelper.func_76128_c(mc.field_71439_g.func_226281_cx_());
                Random random = new Random();
                for (int j = 0; j < 667; ++j) {
                    mc.field_71441_e.func_184153_a(posX, posY, posZ, 16, random, true, mutablePos);
                    mc.field_71441_e.func_184153_a(posX, posY, posZ, 32, random, true, mutablePos);
                }
            }
            ForgeIngameGui.renderObjective = false;
            // While either farming screen is open, it is drawn here over a dirt background and
            // CHAT is cancelled. The widgets, idle checks and screen ticks in the else branch are
            // skipped for that frame.
            if (mc.field_71462_r instanceof FarmingTimersScreen) {
                mc.field_71462_r.renderDirtBackground(0);
                ((FarmingTimersScreen) mc.field_71462_r).drawScreen();
                e.setCanceled(true);
            } else if (mc.field_71462_r instanceof FarmingTimerOptions) {
                mc.field_71462_r.renderDirtBackground(0);
                ((FarmingTimerOptions) mc.field_71462_r).build();
                e.setCanceled(true);
            } else {
                if (mc.field_71462_r instanceof FarmingTimerCompletedOnLogin) {
                    ((FarmingTimerCompletedOnLogin) mc.field_71462_r).buildLoginCheck();
                }
                // The idle checker is built on every CHAT pass without a farming screen, before
                // the HUD widgets are drawn; the widgets are skipped while getRsHud() is null.
                MinescapeAddon.getInstance().getIdleChecker().build();
                if (MinescapeAddon.getInstance().getRsHud() != null)
                    MinescapeAddon.getInstance().getRsHud().renderWidgets();

                OverrideArmor.removeTrimFromView(mc.field_71439_g);

                // HudEditScreen, MainSettings and ChatScreen each get tick() called once per CHAT
                // pass from here.
                if (mc.field_71462_r instanceof HudEditScreen) {
                    mc.field_71462_r.tick();
                }
                if (mc.field_71462_r instanceof MainSettings) {
                    mc.field_71462_r.tick();
                }

                if (mc.field_71462_r instanceof ChatScreen) {
                    mc.field_71462_r.tick();
                }
                // Mouse movement starts the idle checker's mouse timer, and field_82175_bq on the
                // player starts its interact timer, on each frame the condition holds.
                if (MinescapeAddon.getInstance().getIdleChecker().getMouseIdle().hasMouseMoved()) {
                    MinescapeAddon.getInstance().getIdleChecker().getMouseTimer().startTimer();
                }
                if (mc.field_71439_g.field_82175_bq) {
                    MinescapeAddon.getInstance().getIdleChecker().getInteractTimer().startTimer();
                }

            }
        }


    }
}
