/*
 * Lays out and draws one hotbar tab, either the inventory grid or the equipment screen, filling
 * its parent's area. The constructor picks the slot list by tab type. render then reads the
 * parent's size again each frame, works out slot size and margins, and hands them to the layout
 * for that tab. Each layout replaces a widget's slot with the container's current one before
 * setting its anchor and drawing it. The inventory tab also draws a session-time box from a shared
 * Timer, which timerTick resets or starts.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;
import com.evlavan.minescapeaddons.addons.hotbar.IHotbarTab;
import com.evlavan.minescapeaddons.addons.util.Timer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

public class InventoryWidget extends Widget implements IHotbarTab {
    private Minecraft mc= Minecraft.func_71410_x();

    /**
     * Holds 28 container indexes, which fill four columns over seven rows.
     */
    public static final int INVENTORY_SLOT_ORDER[]={38,39,40,41,42,43,44,11,12,13,14,15,16,17,
            20,21,22,23,24,25,26,29, 30,31,32,33,34,35, };

    /**
     * Holds 11 container indexes. The constructor turns them into equipment slots in this order,
     * and equipmentLayout places them by their position in that order.
     */
    public static final int EQUIPMENT_SLOT_ORDER[]={5,9,19,6,10,7,45,36,28,18,8 };

    private int[] slotOrder;
    private List<SlotWidget> slots;

    private HotbarTabType tabType;
    private Timer timer;

    private PlayerWidget playerWidget;

    /**
     * The widget takes the parent's size and is centred on it.
     */
    public InventoryWidget(IWidget parent, HotbarTabType tabType){
        super("Inventory", WidgetType.BASIC, false);
        this.tabType=tabType;
        this.parent=parent;
        anchorPointToParent=AnchorType.CENTER;
        widgetWidth=parent.getWidgetWidth();
        widgetHeight=parent.getWidgetHeight();
        anchorToParent(anchorPointToParent);

        playerWidget= new PlayerWidget(parent);
        slots= new ArrayList<>();
        // The inventory tab uses the list that the addon's player inventory returns. The equipment
        // tab builds its own list. Any other tab type keeps the empty list, so it lays out no
        // slots.
        switch (tabType){
            case INVENTORY:
                slots= MinescapeAddon.getInstance().player.getInventory().getSlots();
                break;
            case EQUIPMENT:
                slotOrder= EQUIPMENT_SLOT_ORDER;
                for(int slotNum : slotOrder){
                    // The starting position and the 27 by 23 size are placeholders. The layout
                    // sets the size and anchor again on every render.
                    slots.add(new SlotWidget(mc.field_71439_g.field_71069_bz.field_75151_b.get(slotNum), this.getLeftSide(), this.getTop(), 27, 23, WidgetType.INVENTORYWIDGET));
                }
                break;
        }
        // The timer is only created here. timerTick is what starts it.
        timer= new Timer();
    }

    @Override
    public void render() {
        super.render();

        // The size is read from the parent every frame, so resizing the parent also resizes the
        // slots.
        widgetWidth=parent.getWidgetWidth();
        widgetHeight=parent.getWidgetHeight();

        // The area is divided into 4 columns and 7 rows, and each margin is a tenth of a cell, cut
        // to a whole number. For a width of 200, a cell is 50, the margin is 5 and a slot is 45
        // wide.
        double leftMargin=(int)((widgetWidth/4)*.1);
        double topMargin=(int)((widgetHeight/7)*.1);
        double slotWidth= (widgetWidth/4)-leftMargin;
        double slotHeight= (widgetHeight/7)-topMargin;

        // row starts at -1 because a layout increments it before the first row is used.
        int row=-1, column=1, loop=0;

        switch (tabType){
            case INVENTORY:
                inventoryLayout(loop, row, column, slotWidth, slotHeight, leftMargin, topMargin);
                // The session time shows the timer RenderGuiHandler runs while in a server.
                drawSessionTime(slotHeight, slotWidth);
                break;
            case EQUIPMENT:
                equipmentLayout(loop, row, column, slotWidth, slotHeight, leftMargin, topMargin);
                break;
        }
    }

    private void equipmentLayout(int loop, int row, int column, double slotWidth, double slotHeight, double leftMargin, double topMargin){
        double posX=0, posY=0;

        // PLAYER RENDER
        playerWidget.render((float)parent.getWidgetHeight()*.31f,parent.getWidgetWidth()/2.5,parent.getWidgetHeight()/1.5);

        // EQUIPMENT SCREEN RENDER
        List<Integer> topRow= Arrays.asList(9,5,19);
        // The padding is 3.338% of the height. It separates the slots from the edges and from each
        // other.
        double padding= getWidgetHeight()*.03338;
        for(SlotWidget slotWidget: slots){
            slotWidget.widgetWidth= slotWidth;
            slotWidget.widgetHeight= slotHeight;

            // Top-row slots fill the centre first and then alternate. If the first three slots are
            // the top-row ones, loop 0 goes in the centre, loop 1 on the left and loop 2 on the
            // right, each offset by one slot width plus padding.
            if(topRow.contains(slotWidget.getSlot().field_75222_d)){
                if(loop==0){
                    posX=getAnchorX();
                }else{
                    if(loop%2==0){
                        posX=getAnchorX()+ slotWidth+padding;
                    }else {
                        posX=getAnchorX()- slotWidth-padding;
                    }
                }
                posY=getTop()+ slotHeight/2+padding;
            }else{
                // even iterations go on the right, odd ones on the left and start a new row
                if(loop%2==0){
                    posX=getRightSide()- slotWidth/2-padding;
                }else {
                    row++;
                    posX=getLeftSide()+ slotWidth/2+padding;
                }
                // The remaining slots pair up row by row. With eleven slots, loops 3 and 4 share
                // row 0, and so on up to loops 9 and 10 on row 3. Each row sits one slot height
                // plus one padding lower.
                posY=getTop()+(slotHeight*1.5)+(padding*2)+(slotHeight*row)+(padding*row);
            }

            // Each frame, the widget's slot is replaced with the one func_75139_a returns for that
            // slot's field_75222_d, so the widget draws the container's current slot.
            slotWidget.setSlot(mc.field_71439_g.field_71069_bz.func_75139_a(slotWidget.getSlot().field_75222_d));
            slotWidget.setAnchorX(posX);
            slotWidget.setAnchorY(posY);
            slotWidget.render(parent.getWidgetHeight()/190);
            loop++;
        }
    }

    private void inventoryLayout(int loop, int row, int column, double slotWidth, double slotHeight, double leftMargin, double topMargin){
        double left= getLeftSide(), top= getTop();
        for(SlotWidget slot: slots){
            // Every fourth slot starts a new row at column 0. The first slot moves row from -1 to
            // 0, so the fifth slot (loop 4) is at row 1, column 0.
            if(loop%4==0){
                row++;
                column=0;
            }
            slot.widgetWidth= slotWidth;
            slot.widgetHeight= slotHeight;
            slot.setSlot(mc.field_71439_g.field_71069_bz.func_75139_a(slot.getSlot().field_75222_d));
            // add margins
            slot.setAnchorX(left+ (column* slot.widgetWidth)+ (slot.widgetWidth /2)+ (leftMargin *2));
            // Slots are offset by twice the left margin horizontally and four times the top margin
            // vertically.
            slot.setAnchorY(top+ (row* slot.widgetHeight)+ (slot.widgetHeight /2)+ (topMargin *4));
            slot.render(parent.getWidgetHeight()/190);
            column++;
            loop++;
        }
    }

    public List<SlotWidget> getSlots() {
        return slots;
    }

    private void drawSessionTime(double slotHeight, double slotWidth){
        double left= getAnchorX();
        double top= getBottom()-slotHeight*1.2;
        double right= getRightSide();
        double bottom= getBottom();
        double center= getAnchorX()+((getRightSide()-getAnchorX())/2);

        double scale;
        // The scale comes from the tab holder's height, one step per 190 units.
        scale=MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().getWidgetHeight()/190;

        // This casts parent to HotbarTabHolderWidget, so the inventory tab needs a parent of that
        // type. The box spans from the centre to the right edge, 1.2 slot heights up from the
        // bottom.
        ResourceLocation image= new ResourceLocation("ms_addon",
                "textures/gui/minescape.png");
        ((HotbarTabHolderWidget)parent).frameBuilder(left, top, right, bottom);

        String title="Session Time";
        String timeString= timer.toString();
        int fontColor= new Color(255, 255, 255, 185).getRGB();
        if(((HotbarTabHolderWidget)parent).isSmall()){
            title="Session";
        }
        FontRenderer fontRenderer = mc.field_71466_p;
        // Widths are multiplied by scale before clamping, and positions are divided by the clamped
        // scale.
        float titleWidth= (float)fontRenderer.func_78256_a(title)*(float)scale;
        float timeStringWidth= (float) fontRenderer.func_78256_a(timeString)*(float)scale;

        RenderSystem.pushMatrix();
        RenderSystem.scaled(scale,scale,scale);
        // The image is drawn at half alpha under the unclamped scale, so it can shrink below 1. A
        // faint black layer, inset by one pixel, is drawn over it.
        RenderSystem.color4f(1,1,1,.5f);
        BuilderUtils.rectangle(left/scale,top/scale,(right-left)/scale,(bottom-top)/scale, image, -1);
        RenderSystem.popMatrix();
        int color= new Color(0,0,0,50).getRGB();
        BuilderUtils.drawRect(-1, left+1, top+1, right-1, bottom-1, color, color);

        RenderSystem.pushMatrix();
        // The clamp comes after the image, so only the text is kept from shrinking below 1. The
        // time line sits 9 scaled units below the title.
        if(scale<1){scale=1;}
        RenderSystem.scaled(scale,scale,scale);
        fontRenderer.func_175063_a(title, ((float)center-(titleWidth/2))/(float)scale, ((float)top+4)/(float)scale, fontColor);
        fontRenderer.func_175063_a(timeString, ((float)center-(timeStringWidth/2))/(float)scale, ((float)top+4+(9* (float)scale))/(float)scale, fontColor);
        RenderSystem.popMatrix();
    }

    private void timerTick(){
        // The reset comes before the start check, so if reset clears the started state, a timer
        // reset here starts again in the same call.
        if(! MinescapeAddon.getInstance().inServer){
            timer.reset();
        }
        if(!timer.hasStarted()){
            timer.startTimer();
        }
    }

    public Timer getTimer() {
        return timer;
    }

    public PlayerWidget getPlayerWidget() {
        return playerWidget;
    }

    @Override
    public HotbarTabType getTabType() {
        return tabType;
    }

    @Override
    public List<IWidget> getWidgets() {
        // This returns a new list on each call, so adding to or removing from it does not change
        // slots.
        List<IWidget> widgetList=new ArrayList<>();
        for(SlotWidget slot: slots){
            widgetList.add(slot);
        }
        return widgetList;
    }
}
