package com.evlavan.minescapeaddons.addons.containers;

import com.evlavan.minescapeaddons.addons.gui.widgets.SlotWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.WidgetType;
import com.evlavan.minescapeaddons.addons.listener.InventoryUpdateListener;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * Slot lists and food fields are empty or null until updateInventory and then updateFoodSlots have
 * run. Food data is not refreshed on its own when the inventory changes.
 */
public class RunescapeInventory {
    // keeps track of every single inventory spot
    // allows for easy access to all slots rather than iterating over the entire player inventory
    Minecraft mc = Minecraft.func_71410_x();
    private InventoryUpdateListener listener;
    /** Slots used for manipulation */
    private List<SlotWidget> slots;
    /** all slots with some amount of food */
    private List<SlotWidget> foodSlots;
    /** slot holding the food with the greatest heal amount */
    private SlotWidget bestFood;
    /** heal amount of best food */
    private int bestFoodHealAmount;
    /** Container slot indices of the inventory, in display order */
    public static final int[] INVENTORY_SLOT_ORDER = {
            38,39,40,41,42,43,44,
            11,12,13,14,15,16,17,
            20,21,22,23,24,25,26,
            29,30,31,32,33,34,35}; //these are all slots within the inventory that we want the user to access

    public RunescapeInventory()
    {
        this.slots = new ArrayList<SlotWidget>();
        this.foodSlots = new ArrayList<>();
        this.listener = new InventoryUpdateListener();
        this.bestFood = null;
        this.bestFoodHealAmount = 0;
    }

    /**
     * update every slot in the inventory
     */
    public void updateInventory()
    {
        // Cleared first so repeated calls rebuild the list rather than append to it. Afterwards it
        // always holds 28 widgets, one per index in INVENTORY_SLOT_ORDER.
        this.slots.clear();
        for(int slotNum : INVENTORY_SLOT_ORDER)
        {
            // Indexes straight into the container's slot list, so the container must have at least
            // 45 slots (highest index 44).
            this.slots.add(new SlotWidget(this.mc.field_71439_g.field_71069_bz.field_75151_b.get(slotNum),0,0,27,23, WidgetType.INVENTORYWIDGET));
        }
        mc.field_71439_g.field_71069_bz.func_75132_a(listener);
    }

    /**
     * get all slots in the runescape inventory
     * @return the inventory slots
     */
    public List<SlotWidget> getSlots() {return this.slots;}

    /**
     * check every slot in the inventory for edible/consumable items and store them all and store the slot with the greatest heal value
     */
    public void updateFoodSlots() {
        // Works only on the widgets built by the last updateInventory; with none, bestFood ends up
        // null and the heal amount 0.
        foodSlots.clear();
        SlotWidget consumable = null;
        int healAmount = 0;
        for (SlotWidget slot : slots) {
            if (slot.getSlot().func_75216_d()) {
                ItemStack item = slot.getSlot().func_75211_c();

                List<ITextComponent> lore = item.func_82840_a(mc.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);

                for (ITextComponent iTextComponent : lore) {
                    String line = TextFormatting.func_110646_a(iTextComponent.func_150254_d());

                    // A slot is added once per matching tooltip line, so an item with two "Heals"
                    // lines appears twice in foodSlots.
                    if (line.contains("Heals")) {
                        foodSlots.add(slot);
                        try {
                            // Takes everything from the eighth character on, e.g. "Heals: 12"
                            // gives 12. If that text is not an integer, the slot stays in
                            // foodSlots but cannot become the best food.
                            int amount = Integer.parseInt(line.substring(7));
                            // Strict comparison: on a tie the earliest slot in display order wins,
                            // and amounts of 0 or less are never chosen.
                            if (amount > healAmount)
                            {
                                consumable = slot;
                                healAmount = amount;
                            }
                        }
                        catch (NumberFormatException ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }
        // Reset when nothing heals, so a slot from an earlier scan is never kept as best food.
        if (consumable != null)
        {
            bestFood = consumable;
            bestFoodHealAmount = healAmount;
        }

        else
        {
            bestFood = null;
            bestFoodHealAmount = 0;
        }

    }

    public SlotWidget getBestFood() {return this.bestFood;}

    public void eatBestFood() {
        // Uses the slot cached by the last updateFoodSlots; it is clicked only if that slot still
        // holds an item.
        if (this.bestFood != null && this.bestFood.getSlot().func_75216_d())
            bestFood.handleClick(ClickType.PICKUP, 1);
    }

    public int getBestFoodHealAmount() {return this.bestFoodHealAmount;}

}
