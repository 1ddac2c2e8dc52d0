// Stand-in for Minecraft's item stack (not the game): an item, a count, a display name and lore lines.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);
    private final Item item;
    private int count;
    private ITextComponent displayName;
    private final List<ITextComponent> lore = new ArrayList<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == Items.field_190931_a || count <= 0;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public ITextComponent func_200301_q() {
        if (displayName != null && !func_190926_b()) {
            return displayName;
        }
        // Every stack without a custom name shows "Item" here, where Minecraft shows the item's
        // own translated name.
        return new StringTextComponent(func_190926_b() ? "Air" : "Item");
    }

    public ItemStack func_200302_a(ITextComponent name) {
        this.displayName = name;
        return this;
    }

    /** The lore lines that the tooltip shows under the name. */
    public List<ITextComponent> getLore() {
        return lore;
    }

    /** The name, then the lore lines. */
    public List<ITextComponent> func_82840_a(PlayerEntity player, ITooltipFlag flag) {
        List<ITextComponent> tooltip = new ArrayList<>();
        tooltip.add(func_200301_q());
        if (!func_190926_b()) {
            tooltip.addAll(lore);
        }
        return tooltip;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        // Stacks match on item, count, name text and lore text here; Minecraft compares item,
        // count and the NBT tag.
        return a.func_190926_b() && b.func_190926_b() || !a.func_190926_b() && !b.func_190926_b() && a.item == b.item
                && a.count == b.count && a.func_200301_q().func_150254_d().equals(b.func_200301_q().func_150254_d())
                && a.lore.toString().equals(b.lore.toString());
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, count);
        copy.displayName = displayName;
        copy.lore.addAll(lore);
        return func_190926_b() ? field_190927_a : copy;
    }
}
