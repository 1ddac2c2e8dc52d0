// Stand-in for Minecraft's container (not the game): slots, a window id, and listeners told of the
// slots that changed since the last check.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public final List<Slot> field_75151_b = NonNullList.func_191196_a();
    public final int field_75152_c;
    private final List<ItemStack> lastSeen = new ArrayList<>();
    private final List<IContainerListener> listeners = new ArrayList<>();

    protected Container(int windowId) {
        this.field_75152_c = windowId;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        // Records the current stack, not the empty one as Minecraft does, so stacks present at
        // creation are never reported.
        lastSeen.add(slot.func_75211_c().func_77946_l());
        return slot;
    }

    /** Main inventory rows then the hotbar, as every container shows them. */
    protected void addPlayerSlots(PlayerInventory inventory) {
        for (int i = 9; i < 36; i++) {
            func_75146_a(new Slot(inventory, i, 0, 0));
        }
        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(inventory, i, 0, 0));
        }
    }

    protected void addSlots(IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            func_75146_a(new Slot(inventory, i, 0, 0));
        }
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        field_75151_b.forEach(slot -> items.add(slot.func_75211_c()));
        return items;
    }

    public void func_75132_a(IContainerListener listener) {
        // Repeats are ignored and nothing is sent here; Minecraft throws on a repeat, else sends
        // all contents.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(lastSeen.get(i), stack)) {
                lastSeen.set(i, stack.func_77946_l());
                for (IContainerListener listener : new ArrayList<>(listeners)) {
                    listener.func_71111_a(this, i, stack);
                }
            }
        }
    }
}
