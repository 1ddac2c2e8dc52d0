/*
 * Builds one list of slot indices, equipment order then inventory order, both taken from
 * InventoryWidget's static arrays, then calls the edit-HUD and inventory option setup; render and
 * tick are empty.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import java.util.ArrayList;
import java.util.List;

public class InventoryHudWidget extends Widget {

    List<Integer> slotNumbers= new ArrayList<>();


    /**
     * slotNumbers lists the 11 equipment slot indices followed by the 28 inventory ones, 39 in
     * total.
     */
    public InventoryHudWidget(){
        super("Inventory Hud", WidgetType.BASIC, true, 2.5, .5,
        .9, 56);
        for(int i: InventoryWidget.EQUIPMENT_SLOT_ORDER){
            slotNumbers.add(i);
        }
        for(int i: InventoryWidget.INVENTORY_SLOT_ORDER){
            slotNumbers.add(i);
        }
        setupEditHudOptions();
        setupInvOptions();
    }

    /**
     * Draws nothing, so holding slotNumbers and the options is all this widget does.
     */
    @Override
    public void render() {

    }

    @Override
    public void tick(){

    }
}
