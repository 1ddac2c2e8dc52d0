/*
 * Shows the player's hitpoints as an orb on the HUD, tints the screen red while health is below a
 * configured share, and eats food on click. The constructor loads position, size and alert
 * threshold from the widget's config, then builds an InfoOrbWidget that does the actual drawing.
 * Each render call copies this widget's current anchor and size into the orb and refreshes its
 * current and maximum values from the player. It then draws the alert tint if due, and only after
 * that renders the orb, so the orb sits above the tint. The tooltip reports health and, when the
 * inventory has a best food, what eating it would restore.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.google.common.collect.Lists;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.Player;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.containers.RunescapeInventory;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class HealthWidget extends Widget {
    //textures
    private Minecraft mc = Minecraft.func_71410_x();
    private String healthIconLoc = "/skill/hitpoints.png";
    private ResourceLocation healthIcon;

    private Player player;
    private InfoOrbWidget infoOrb;
    /**
     * Alert threshold as a fraction of the hitpoints level; the config stores a percentage, so
     * "25" becomes 0.25.
     */
    private double alertPercent;
    public HealthWidget() {
        super("HealthWidget", WidgetType.HEALTHWIDGET, true);
        player = MinescapeAddon.getInstance().player;

        healthIcon = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla" + healthIconLoc);

        //screen stuff
        try {
            relativeAnchorX = Double.parseDouble(config.getProperty("x"));
            relativeAnchorY = Double.parseDouble(config.getProperty("y"));
            widgetHeight = Double.parseDouble(config.getProperty("size"));
            alertPercent = Double.parseDouble(config.getProperty("alert")) / 100;
        }
        catch (Exception ex)
        {
            // If any key is missing or malformed, setupConfig rebuilds the config from the
            // exception and the same four reads are retried once; a failure on the retry is not
            // caught and leaves the constructor.
            setupConfig(ex);
            relativeAnchorX = Double.parseDouble(config.getProperty("x"));
            relativeAnchorY = Double.parseDouble(config.getProperty("y"));
            widgetHeight = Double.parseDouble(config.getProperty("size"));
            alertPercent = Double.parseDouble(config.getProperty("alert")) / 100;
        }
        // Provisional width only; render resets it to 1.70 times the height on every frame.
        widgetWidth = widgetHeight * .5;

        // The orb is seeded with the hitpoints level as its maximum and current health as its
        // value; the anchor passed here may be stale, since render re-copies anchor and size each
        // frame.
        infoOrb = new InfoOrbWidget(anchorX, anchorY, widgetHeight, player.getSkills().get(SkillType.HITPOINTS).getLevel(), player.getHealth(), new Color(150, 0, 0, 255), healthIcon);

        setupEditHudOptions();
        setupInvOptions();
    }

    @Override
    public void render() {
        // Runs before the orb is synced, so any anchor or size change it makes is picked up below.
        super.render();
        widgetWidth = widgetHeight * 1.70;

        infoOrb.setAnchorX(anchorX);
        infoOrb.setAnchorY(anchorY);
        infoOrb.widgetHeight = widgetHeight;
        infoOrb.widgetWidth = widgetWidth;

        updateHealth();
        alert();

        infoOrb.render();
    }

    /**
     * Re-read on every render, so level and health changes show up without rebuilding the orb.
     */
    public void updateHealth() {
        infoOrb.setOrbMax(player.getSkills().get(SkillType.HITPOINTS).getLevel());
        infoOrb.setOrbCurrent(player.getHealth());
    }

    /**
     * A click on the orb eats the best food.
     */
    public void handleClick(int buttonId) {
        // The button id is ignored, so any mouse button triggers the same action.
        MinescapeAddon.getInstance().player.getInventory().eatBestFood();
    }

    private void alert() {
        // Integer health is widened to double before dividing: 7 of 20 gives 0.35, which raises no
        // alert with a 25% threshold. A level of 0 yields Infinity or NaN, and both compare false,
        // so no alert is drawn.
        double healthPercent = (double) player.getHealth() / player.getSkills().get(SkillType.HITPOINTS).getLevel();

        // All three must hold: below the threshold, connected to a server, and the HEALTHALERT
        // toggle on.
        if (healthPercent < alertPercent && MinescapeAddon.getInstance().inServer && Config.HEALTHALERT.isToggled()) {
            MainWindow window = Minecraft.func_71410_x().func_228018_at_();
            Color alertColor = new Color(255, 0, 0, 50);
            System.out.println("health alert");
            // Red at alpha 50 of 255 keeps the tint translucent. It is drawn on every frame while
            // the condition holds, and the message above is printed to standard output each time.
            BuilderUtils.drawRect(-1000, 0, 0, window.func_198107_o(), window.func_198087_p(), alertColor.getRGB(), alertColor.getRGB());
        }
    }

    public List<String> getToolTip() {
        RunescapeInventory inv = MinescapeAddon.getInstance().player.getInventory();
        List<String> toolTip = Lists.newArrayList();

        ITextComponent healthText = (new StringTextComponent("Health: ")).func_211708_a(TextFormatting.WHITE);
        // Each appended piece carries its own colour, so the line reads as a white label with dark
        // red numbers.
        healthText.func_150257_a((new StringTextComponent(player.getHealth() + "")).func_211708_a(TextFormatting.DARK_RED));
        healthText.func_150257_a((new StringTextComponent("/")).func_211708_a(TextFormatting.WHITE));
        healthText.func_150257_a((new StringTextComponent(player.getSkills().get(SkillType.HITPOINTS).getLevel() + "")).func_211708_a(TextFormatting.DARK_RED));
        toolTip.add(healthText.func_150254_d());

        // The three food lines appear only when the inventory reports a best food; otherwise the
        // tooltip holds just the health line.
        if (inv.getBestFood() != null) {
            ITextComponent bestFood = (new StringTextComponent("Best Food: ")).func_211708_a(TextFormatting.WHITE);
            bestFood.func_150257_a((new StringTextComponent(TextFormatting.func_110646_a(inv.getBestFood().getSlot().func_75211_c().func_200301_q().func_150254_d()))).func_211708_a(TextFormatting.AQUA));

            ITextComponent healAmount = (new StringTextComponent("Heals: ")).func_211708_a(TextFormatting.WHITE);
            healAmount.func_150257_a((new StringTextComponent(inv.getBestFoodHealAmount() + "")).func_211708_a(TextFormatting.DARK_RED));

            // Projected health after eating is capped at the hitpoints level: health 15, heal 12
            // and level 20 give 27, shown as 15 -> 20.
            int newHealth = player.getHealth() + inv.getBestFoodHealAmount();
            if (newHealth > player.getSkills().get(SkillType.HITPOINTS).getLevel())
                newHealth = player.getSkills().get(SkillType.HITPOINTS).getLevel();

            ITextComponent showGain = (new StringTextComponent(player.getHealth() + "")).func_211708_a(TextFormatting.RED);
            showGain.func_150257_a((new StringTextComponent(" -> ")).func_211708_a(TextFormatting.WHITE));
            showGain.func_150257_a((new StringTextComponent(newHealth + "")).func_211708_a(TextFormatting.DARK_RED));

            // The lines are added only after all three are built, in name, heal amount, gain
            // order.
            toolTip.add(bestFood.func_150254_d());
            toolTip.add(healAmount.func_150254_d());
            toolTip.add(showGain.func_150254_d());
        }

        return toolTip;
    }
}
