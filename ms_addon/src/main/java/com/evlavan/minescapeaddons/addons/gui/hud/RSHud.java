/*
 * Builds one HUD's widgets in a fixed order and draws them each frame. The constructor creates the
 * hotbar, then the tab holder linked to it. It then makes three tab widgets that take the holder
 * and are also added as its children, followed by the standalone widgets. All eleven go into the
 * inherited widget list. renderWidgets walks that list in order, ticking every widget and drawing
 * only the visible ones. The getters return the same widget objects, so any change a caller makes
 * to one shows up in the next frame.
 */
package com.evlavan.minescapeaddons.addons.gui.hud;

import com.evlavan.minescapeaddons.addons.gui.widgets.FarmingButtonWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.HealthWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.HotbarTabHolderWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.HotbarWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.InventoryWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.PrayerWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.SkillTabWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.VanillaInventoryWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.XpDropWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.XpTrackerWidget;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;

/**
 * The player's HUD: the hotbar and its tab panel with the inventory, equipment and skills tabs, the
 * health and prayer orbs, the Minecraft inventory, the farming button and the xp widgets. It is
 * built for one player.
 */
public class RSHud extends Hud {
    /**
     * Captured once in the constructor and final, so a different player entity needs a new RSHud.
     */
    private final PlayerEntity currentPlayer;
    private final HotbarWidget hotbar;
    private final HotbarTabHolderWidget tabHolderWidget;
    private final InventoryWidget inventoryWidget;
    /**
     * The same class as the inventory tab, told apart only by the tab type it is given.
     */
    private final InventoryWidget equipmentWidget;
    private final SkillTabWidget skillTabWidget;
    private final HealthWidget health;
    private final PrayerWidget prayer;
    private final VanillaInventoryWidget mcInv;
    private final FarmingButtonWidget farmingBttn;
    private final XpDropWidget xpDropWidget;
    private final XpTrackerWidget xpTrackerWidget;

    public RSHud() {
        currentPlayer = Minecraft.func_71410_x().field_71439_g;
        hotbar = new HotbarWidget();
        // The holder is built from the hotbar, so the hotbar must exist first.
        tabHolderWidget = new HotbarTabHolderWidget(hotbar);
        // Each tab is given the holder, so the holder must be built before the tabs.
        inventoryWidget = new InventoryWidget(tabHolderWidget, HotbarTabType.INVENTORY);
        equipmentWidget = new InventoryWidget(tabHolderWidget, HotbarTabType.EQUIPMENT);
        skillTabWidget = new SkillTabWidget(tabHolderWidget);
        // The link runs both ways: each tab holds the holder, and the holder lists each tab as a
        // child.
        tabHolderWidget.addChild(inventoryWidget);
        tabHolderWidget.addChild(equipmentWidget);
        tabHolderWidget.addChild(skillTabWidget);
        health = new HealthWidget();
        prayer = new PrayerWidget();
        mcInv = new VanillaInventoryWidget();
        farmingBttn = new FarmingButtonWidget();
        xpDropWidget = new XpDropWidget();
        xpTrackerWidget = new XpTrackerWidget();
        // Drawn in this order, so the tabs' contents land on the panel.
        widgets.add(hotbar);
        widgets.add(tabHolderWidget);
        widgets.add(inventoryWidget);
        widgets.add(equipmentWidget);
        widgets.add(skillTabWidget);
        widgets.add(health);
        widgets.add(prayer);
        widgets.add(mcInv);
        widgets.add(farmingBttn);
        widgets.add(xpDropWidget);
        widgets.add(xpTrackerWidget);
    }

    /** Each widget's tick, then its drawing while visible. */
    public void renderWidgets() {
        // The list keeps insertion order, so a widget added later is drawn over the ones added
        // before it.
        for (IWidget widget : widgets) {
            // The tick runs even for hidden widgets, so their state keeps updating while they are
            // not drawn.
            widget.tick();
            if (widget.isVisible()) {
                widget.render();
            }
        }
    }

    public PlayerEntity getCurrentPlayer() {
        return currentPlayer;
    }

    public HotbarWidget getHotbar() {
        return hotbar;
    }

    public HotbarTabHolderWidget getTabHolderWidget() {
        return tabHolderWidget;
    }

    public InventoryWidget getInventoryWidget() {
        return inventoryWidget;
    }

    public InventoryWidget getEquipmentWidget() {
        return equipmentWidget;
    }

    public SkillTabWidget getSkillTabWidget() {
        return skillTabWidget;
    }

    public HealthWidget getHealth() {
        return health;
    }

    public VanillaInventoryWidget getMcInv() {
        return mcInv;
    }

    public FarmingButtonWidget getFarmingBttn() {
        return farmingBttn;
    }

    public XpDropWidget getXpDropWidget() {
        return xpDropWidget;
    }

    public XpTrackerWidget getXpTrackerWidget() {
        return xpTrackerWidget;
    }
}
