/*
 * Shows the player's own inventory container as a HUD widget, only while the OSRS-inventory option
 * is off and a MouseControlScreen or HudEditScreen is open. One SlotWidget is made per container
 * slot, in the container's order, so list indexes match slot numbers. Each render draws the
 * background texture, places every slot group by fractions of the widget height, and draws a
 * player model. Slot sizes and gaps are recomputed from widgetHeight every frame, so resizing
 * needs no extra update. updateInventory rebuilds the slot list; positions are then set again on
 * the next render.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.HudEditScreen;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MouseControlScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class VanillaInventoryWidget extends Widget {
    private Minecraft mc = Minecraft.func_71410_x();

    /**
     * Index equals container slot number; renderInventory reads fixed indexes 0, 1 to 8, 9 to 44
     * and 45 from it.
     */
    private List<SlotWidget> inventorySlots = new ArrayList<>();

    protected static final ResourceLocation INVENTORY = new ResourceLocation("textures/gui/container/inventory.png");

    private PlayerWidget puppet;
    /**
     * Gap between adjacent slots, 0.010625 of the widget height.
     */
    private double incrementAmount;
    /**
     * Side length of one slot, 0.0975 of the widget height: with height 160 that is 15.6.
     */
    private double slotSize;

    private List<Integer> equipmentSlotNumbers = new ArrayList<>();
    private List<Integer> inventorySlotNumbers = new ArrayList<>();

    public VanillaInventoryWidget() {
        super("Vanilla Inventory", WidgetType.MINECRAFTINVENTORYWIDGET, true, 1, 0.5, 0.5, 180);
        puppet = new PlayerWidget(this);
        puppet.unAnchor();
        // Anchors here are only placeholders; renderInventory replaces them each frame.
        for (Slot inventorySlot : mc.field_71439_g.field_71069_bz.field_75151_b) {
            inventorySlots.add(new SlotWidget(inventorySlot, getLeftSide(), getTop(), 27, 23, WidgetType.MINECRAFTINVENTORYWIDGET));
        }

        incrementAmount = widgetHeight * 0.010625;
        slotSize = widgetHeight * 0.0975;

        // Slots 9 to 44 hold the main grid and the hotbar, laid out as rows in renderInventory.
        for(int i = 9; i < 45; i++)
            inventorySlotNumbers.add(i);

        // Slots 5 to 8 form the single column drawn at the left.
        for(int i = 5; i < 9; i++)
            equipmentSlotNumbers.add(i);

        setupInvOptions();
        setupEditHudOptions();
    }

    @Override
    public void tick() {
        // Reset on every tick, so other code cannot keep a different ratio.
        sizeRatio = 1.06024;
        if(Config.TOGGLE_OSRS_AND_MC_INV.isToggled())
            setVisible(false);
        else
            setVisible(true);

        // Checked second: even with the option off, the widget is hidden unless one of the two
        // screens is open.
        if(visible) {
            if (!(mc.field_71462_r instanceof MouseControlScreen) && !(mc.field_71462_r instanceof HudEditScreen))
                setVisible(false);
            else
                setVisible(true);
        }
    }

    @Override
    public void render() {
        super.render();

        // Recomputed here as well as in the constructor because widgetHeight can change after
        // construction.
        incrementAmount = widgetHeight * 0.010625;
        slotSize = widgetHeight * 0.0975;


        // Background first so the slots and the model draw over it.
        drawContainer();
        renderInventory();

        // Anchors are given as fractions of the scaled window size, so the model's pixel offset is
        // divided by the window width and height.
        puppet.setRelativeAnchorX((getLeftSide() + widgetHeight * 0.308) / mc.func_228018_at_().func_198107_o());
        puppet.setRelativeAnchorY((getTop() + widgetHeight * 0.26) / mc.func_228018_at_().func_198087_p());
        puppet.render(((float) widgetHeight) * 0.2F, widgetHeight * 0.2, widgetHeight * 0.4);
    }

    private void renderInventory() {
        // Slot 45 sits just left of and above the widget anchor.
        inventorySlots.get(45).setAnchorX(anchorX - widgetHeight * 0.020625);
        inventorySlots.get(45).setAnchorY(anchorY - widgetHeight * 0.0775);
        inventorySlots.get(45).widgetHeight = slotSize;
        inventorySlots.get(45).widgetWidth = slotSize;
        // Every slot here uses item scale 0.005625 of the height: 0.9 for a height of 160.
        inventorySlots.get(45).render(widgetHeight * 0.005625);

        // Slot 0 sits near the right edge, at 0.2175 of the height below the top.
        inventorySlots.get(0).setAnchorX(getRightSide() - widgetHeight * 0.0875);
        inventorySlots.get(0).setAnchorY(getTop() + widgetHeight * 0.2175);
        inventorySlots.get(0).widgetHeight = slotSize;
        inventorySlots.get(0).widgetWidth = slotSize;
        inventorySlots.get(0).render(widgetHeight * 0.005625);

        for(SlotWidget inventorySlot : inventorySlots) {
            if(inventorySlot.getSlot().field_75222_d == 0) {
            } else if(inventorySlot.getSlot().field_75222_d == 1) {
            } else if(inventorySlot.getSlot().field_75222_d == 2) {
            } else if(inventorySlot.getSlot().field_75222_d == 3) {
            } else if(inventorySlot.getSlot().field_75222_d == 4) {
            } else if(inventorySlot.getSlot().field_75222_d == 5) {
            } else if(inventorySlot.getSlot().field_75222_d == 6) {
            } else if(inventorySlot.getSlot().field_75222_d == 7) {
            } else if(inventorySlot.getSlot().field_75222_d == 8) {
            } else {

            }
        }

        double startingX, startingY;

        startingX = getLeftSide() + (widgetHeight * 0.0950000);
        startingY = (getBottom() - widgetHeight * 0.4425);
        double xIncrement = 0, yIncrement = 0;

        SlotWidget slot;
        for(Integer slotNumber : inventorySlotNumbers) {
            slot = inventorySlots.get(slotNumber);
            slot.widgetWidth = slotSize;
            slot.widgetHeight = slotSize;
            // Wraps to a new row when the next slot's centre would pass the right edge. The row
            // gap is slot size plus increment, with an extra 0.025 of the height when the new row
            // starts at slot 36 or higher, which sets the hotbar row apart.
            if((startingX + xIncrement) + slot.widgetWidth / 2 > getRightSide()) {
                xIncrement = 0;
                if(slot.getSlot().field_75222_d >= 36)
                    yIncrement += slot.widgetHeight + (incrementAmount) + (widgetHeight * 0.025);
                else
                    yIncrement += slot.widgetHeight + (incrementAmount);
            }
            slot.setAnchorX(startingX + xIncrement);
            slot.setAnchorY(startingY + yIncrement);

            slot.render(widgetHeight * 0.005625);

            // Advances by one slot width plus the gap, so the wrap test above sees where the next
            // slot would go.
            xIncrement += slot.widgetWidth + (incrementAmount);
        }

        startingX = getLeftSide() + widgetHeight * 0.0944375;
        startingY = getTop() + widgetHeight * 0.0975;
        yIncrement = 0;

        // Stacks slots 5 to 8 in one column, each placed one slot height plus the gap below the
        // last.
        for(Integer slotNumber : equipmentSlotNumbers) {
            slot = inventorySlots.get(slotNumber);
            slot.widgetWidth = slotSize;
            slot.widgetHeight = slotSize;
            slot.setAnchorX(startingX);
            slot.setAnchorY(startingY + yIncrement);

            slot.render(widgetHeight * 0.005625);

            yIncrement += slot.widgetHeight + (incrementAmount);
        }



        startingX = getRightSide() - widgetHeight * 0.425;
        startingY = getTop() + widgetHeight * 0.155;
        xIncrement = 0;
        yIncrement = 0;

        // Lays slots 1 to 4 as a two-by-two grid: at slot 3 the row resets and moves down one
        // step.
        for(int i = 1; i < 5; i++) {
            slot = inventorySlots.get(i);

            if(i == 3) {
                xIncrement = 0;
                // Uses slot 3's size from before it is resized on the next line, so the first
                // frame uses the constructor's height of 23.
                yIncrement += slot.widgetHeight + (incrementAmount);
            }
            slot.widgetWidth = slotSize;
            slot.widgetHeight = slotSize;
            slot.setAnchorX(startingX + xIncrement);
            slot.setAnchorY(startingY + yIncrement);

            slot.render(widgetHeight * 0.005625);

            xIncrement += slot.widgetWidth + (incrementAmount);
        }
    }

    private void drawContainer(){
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.func_110434_K().func_110577_a(INVENTORY);
        int left = (int)(getLeftSide());
        int top = (int)(getTop());
        // The texture size is given as 1.46 and 1.54 times the widget size, so the widget-sized
        // top-left region of the image fills the widget. A 170 by 180 widget gives 248 by 277.
        AbstractGui.blit(left, top, 0, 0.0F, 0.0F, (int)widgetWidth, (int)widgetHeight, (int)(widgetWidth * 1.46), (int)(widgetHeight * 1.54));
    }

    public void updateInventory() {
        // Old widgets are dropped, so any lock state set on them is lost and positions stay at
        // placeholders until the next render.
        inventorySlots.clear();
        for (Slot inventorySlot : mc.field_71439_g.field_71069_bz.field_75151_b) {
            inventorySlots.add(new SlotWidget(inventorySlot, getLeftSide(), getTop(), 27, 23, WidgetType.MINECRAFTINVENTORYWIDGET));
        }
    }

    @Override
    protected void setupEditHudOptions() {

        ClickableOption mcInv = new ClickableOption(new StringTextComponent("Switch to OSRS Inventory").func_211708_a(TextFormatting.WHITE))
                .setClickAction((onPress) -> {
                    // Flipping this option makes tick hide this widget on its next run.
                    Config.TOGGLE_OSRS_AND_MC_INV.set(!Config.TOGGLE_OSRS_AND_MC_INV.isToggled());
                });

        editHudOptions.add(mcInv);
    }

    public List<SlotWidget> getInventorySlots() {
        return inventorySlots;
    }

    public PlayerWidget getPuppet() {
        return puppet;
    }
}
