/*
 * Draws one inventory slot as a HUD widget: the slot's item centred in the widget's box, a
 * translucent highlight, an optional equipment backdrop and lock icon, and a stack count read from
 * the item's tooltip. render(double) works in order: item first, then the colour overlay, the
 * equipment art, the lock, and the count text last so the count sits on top. Both the item and the
 * equipment art are drawn in a matrix scaled by the scale argument, so their screen coordinates
 * are divided by that scale first. handleClick forwards a click on this slot to the player's open
 * container, and getClickType maps mouse input to the click type it expects.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MouseControlScreen;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class SlotWidget extends Widget {
    /**
     * Instance field, but every SlotWidget reads the same client singleton.
     */
    private Minecraft mc = Minecraft.func_71410_x();
    public final static ResourceLocation LOCK_ICON = new ResourceLocation("ms_addon", "textures/gui/lock.png");
    public static final FontRenderer customFontRenderer = Minecraft.func_71410_x().func_211500_ak().func_211504_a(new ResourceLocation("ms_addon", "default_not"));

    private String slotTileLoc = "/equipment/slot_tile.png";
    private ResourceLocation slotTileResource;
    private Slot slot;
    private boolean isLocked;
    /**
     * Type of the widget that owns this slot; equipment art is only drawn when it is
     * INVENTORYWIDGET.
     */
    private WidgetType parentType;

    public SlotWidget(Slot slot, double anchorX, double anchorY, double widgetWidth, double widgetHeight, WidgetType parentType){
        super("SlotWidget", WidgetType.BASIC, false);
        this.slot = slot;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;
        this.parentType = parentType;
        this.isLocked = false;
        slotTileResource = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla" + slotTileLoc);
    }

    @Override
    public void render() {
        // Default scale of 10 for callers that give none; owning widgets normally call
        // render(double) with their own scale.
        render(10d);
    }

    public void render(double scale){

        ItemRenderer renderer = mc.func_175599_af();
        renderer.field_77023_b = -101;

        RenderSystem.pushMatrix();
        {
            // Coordinates below are divided by scale so that after this scaling they land on
            // screen pixels.
            RenderSystem.scaled(scale, scale, scale);
            // A rendered item is 16 units wide, which becomes 16 * scale pixels after scaling.
            double itemWidth = 16 * scale;
            // Centres the item: widget centre minus half the item width, converted back to
            // unscaled units. With scale 0.9, left 100 and width 15.6: (100 - 7.2 + 7.8) / 0.9 =
            // 111 after the int cast.
            renderer.func_175042_a(slot.func_75211_c(), (int) ((getLeftSide() - (itemWidth / 2) + widgetWidth / 2) / scale), (int) ((getTop() - (itemWidth / 2) + widgetHeight / 2) / scale));
        }
        RenderSystem.popMatrix();

        // Fully transparent unless a case below applies, so unmarked slots draw no visible
        // overlay.
        int slotColor = new Color(0,0,0,0).getRGB();

        // Hover highlight only counts while a MouseControlScreen is open.
        if(isHovered() && mc.field_71462_r instanceof MouseControlScreen) {
            slotColor = new Color(255, 255, 255, 60).getRGB();
            // The selected hotbar index plus 36 gives that hotbar slot's container number, so the
            // selected slot gets a brighter tint (alpha 120 instead of 60).
            if(mc.field_71439_g.field_71071_by.field_70461_c + 36 == slot.field_75222_d)
                slotColor = new Color(255, 255, 255, 120).getRGB();

        } else {
            // Only the first seven entries of the inventory widget's slot order are checked; a
            // slot among them gets a dark tint, or a light one when it is the selected hotbar
            // slot.
            for(int i = 0; i < 7; i++) {
                int slotNum = MinescapeAddon.getInstance().getRsHud().getInventoryWidget().INVENTORY_SLOT_ORDER[i];
                if(slot.field_75222_d == slotNum) {
                    slotColor = new Color(0,0,0, 45).getRGB();
                    if(mc.field_71439_g.field_71071_by.field_70461_c + 36 == slotNum)
                        slotColor = new Color(255, 255, 255, 60).getRGB();
                }
            }
        }
        // SLOT_NUMBERS must hold the same numbers as the enum constants, since this list decides
        // the call and the overlay then searches the constants.
        if(EquipmentSlotType.SLOT_NUMBERS.contains(slot.field_75222_d) && this.parentType == WidgetType.INVENTORYWIDGET)
            this.renderEquipmentOverlay(scale);

        // Drawn at depth -10, the same depth as the equipment art.
        BuilderUtils.drawRect(-10, getLeftSide(), getTop(), getRightSide(), getBottom() , slotColor, slotColor);


        handleLockedSlot(scale);

        /// Item count area
        FontRenderer fontRenderer = mc.field_71466_p;
        int fontColor = 0xDBDB00;
        int stackSize = 0;
        String stackDisplay = "";
        // The count is taken from tooltip lines, not the stack: a line that starts with x or X,
        // with formatting codes removed, is parsed as the amount, so "x1500" gives 1500. When
        // several lines match, the last one wins.
        for(ITextComponent iTextComponent : slot.func_75211_c().func_82840_a(mc.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL)) {
            String text = "";
            text += (TextFormatting.func_110646_a(iTextComponent.func_150254_d()));
            if(!text.isEmpty() && text.substring(0, 1).equalsIgnoreCase("x")) {
                try {
                    stackSize = Integer.parseInt(text.substring(1));
                } catch (NumberFormatException ex) {
                    // A line such as "xyz" fails to parse; the trace is printed and the count
                    // keeps its earlier value.
                    ex.printStackTrace();
                }
            }
        }
        // Counts from 1 to 99,999 are shown in full in the yellow default colour; 0 shows nothing.
        if(stackSize < 100_000 && stackSize > 0)
            stackDisplay = stackSize + "";
        if (stackSize >= 100_000) {
            // Integer division drops the remainder: 250,000 shows as "250K" in white.
            stackDisplay = (stackSize / 1000) + "K";
            fontColor = new Color(255, 255, 255, 255).getRGB();
        }
        // Checked after the K case so it overrides it: 12,500,000 shows as "12M" in green.
        if(stackSize >= 10_000_000) {
            stackDisplay = (stackSize / 1_000_000) + "M";
            fontColor = new Color(22, 196, 105, 255).getRGB();
        }

        RenderSystem.pushMatrix();
        // Text is never shrunk below scale 1; coordinates are divided by the same factor so the
        // count stays at the widget's top-left corner.
        double textScale = scale < 1 ? 1 : scale;
        RenderSystem.scaled(textScale, textScale, textScale);

        // The count is only drawn when the tab holder widget is taller than 134.
        if(MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().getWidgetHeight() > 134)
            fontRenderer.func_175063_a(stackDisplay, (float)getLeftSide() / (float)textScale, (float)getTop() / (float)textScale, fontColor);
        RenderSystem.popMatrix();
    }

    private void handleLockedSlot(double scale) {
        if(isLocked) {
            // Lock size is tied to the widget's height: height 0.63026 and width 0.32010 of it,
            // divided by scale, placed 1 unit in from the bottom-left corner.
            double lockHeight = (widgetHeight * 0.63026 / scale);
            BuilderUtils.rectangle(this.getLeftSide() + 1, (this.getBottom() - lockHeight - 1), (widgetHeight * 0.32010 / scale), lockHeight, LOCK_ICON, 10);
        }
    }

    private void renderEquipmentOverlay(Double scale) {
        for(EquipmentSlotType slotType : EquipmentSlotType.values()) {
            // At most one constant matches a slot number, so the backdrop is drawn once per slot.
            if(slotType.getSlotNumber() == slot.field_75222_d) {
                RenderSystem.pushMatrix();
                {
                    RenderSystem.scaled(scale, scale, scale);
                    // Backdrop tile covers the whole widget; values are divided by scale because
                    // of the scaled matrix above.
                    BuilderUtils.rectangle(getLeftSide() / scale, getTop() / scale, getWidgetWidth() / scale, getWidgetHeight() / scale, slotTileResource, -10);
                    if(!slot.func_75216_d()) // if there's nothing in it, draw the slot image.
                        BuilderUtils.rectangle((anchorX - getWidgetHeight() * 0.416) / scale, (anchorY - getWidgetHeight() * 0.384) / scale, 20, 20, slotType.getResourceLocation(), -10);
                }
                RenderSystem.popMatrix();
            }
        }
    }

    /**
     * Sends the click to the player's container window, using this slot's number, the given button
     * and the given click type.
     */
    public void handleClick(ClickType clickType, int mouseButton) {
        mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, slot.field_75222_d, mouseButton, clickType, mc.field_71439_g);
    }

    public Slot getSlot() {
        return slot;
    }

    public void setSlot(Slot slot) {
        this.slot = slot;
    }

    /**
     * Shift takes priority over the button. Button 0 gives PICKUP_ALL, button 1 gives PICKUP, and
     * any other button returns null, which callers must check.
     */
    public static ClickType getClickType(int mouseButton, boolean isShiftDown){
        if(isShiftDown)
            return ClickType.QUICK_MOVE;
        if(mouseButton == 0)
            return ClickType.PICKUP_ALL;
        if (mouseButton == 1)
            return ClickType.PICKUP;

        return null;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Maps each equipment slot number to its placeholder image, shown in the slot while it holds
     * no item.
     */
    public enum EquipmentSlotType {
        AMMUNITION(28, "/equipment/slot_ammunition.png"),
        CAPE(10, "/equipment/slot_cape.png"),
        FEET(8, "/equipment/slot_feet.png"),
        HANDS(18, "/equipment/slot_hands.png"),
        HEAD(5, "/equipment/slot_head.png"),
        LEGS(7, "/equipment/slot_legs.png"),
        NECK(9, "/equipment/slot_neck.png"),
        RING(19, "/equipment/slot_ring.png"),
        SHIELD(45, "/equipment/slot_shield.png"),
        TORSO(6, "/equipment/slot_torso.png"),
        WEAPON(36, "/equipment/slot_weapon.png");

        /**
         * Hand-kept copy of the constants' numbers, used by render for a quick membership test;
         * setSlotNumber does not update it.
         */
        public static final List<Integer> SLOT_NUMBERS =  Arrays.asList(6,10,7,45,36,28,18,8,9,5,19);

        private int slotNumber;
        private String slotImageLoc;
        private ResourceLocation resourceLocation;

        EquipmentSlotType(int slotNumber, String slotImageLoc){
            this.slotNumber = slotNumber;
            this.slotImageLoc = slotImageLoc;
            resourceLocation = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla" + this.slotImageLoc);
        }

        public int getSlotNumber() {
            return slotNumber;
        }

        public void setSlotNumber(int slotNumber) {
            this.slotNumber = slotNumber;
        }

        public ResourceLocation getResourceLocation() {
            return resourceLocation;
        }

        public void setResourceLocation(ResourceLocation resourceLocation) {
            this.resourceLocation = resourceLocation;
        }
    }

}
