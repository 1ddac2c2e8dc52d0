// Stand-in for Minecraft's player controller (not the game): what it asks of the server is printed,
// and the server's answer is "pass".
package net.minecraft.client.multiplayer;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class PlayerController {
    /**
     * The game's controller also applies the click to the open container and returns the resulting
     * stack; here no slot changes and the empty stack always comes back.
     */
    public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, PlayerEntity player) {
        System.out.println("click> window " + windowId + " slot " + slotId + " button " + mouseButton + " " + type);
        return ItemStack.field_190927_a;
    }

    /** A right click on a block: Forge's event first, then the use is sent unless it was cancelled. */
    public ActionResultType func_217292_a(ClientPlayerEntity player, ClientWorld world, Hand hand, BlockRayTraceResult hit) {
        if (ForgeHooks.onRightClickBlock(player, hand, hit.func_216350_a(), hit.func_216354_b()).isCanceled()) {
            return ActionResultType.PASS;
        }
        System.out.println("use> block " + hit.func_216350_a() + " " + hand + " \"" + player.func_184586_b(hand).func_200301_q().getString() + "\"");
        return ActionResultType.PASS;
    }

    public ActionResultType func_187101_a(PlayerEntity player, World world, Hand hand) {
        return ActionResultType.PASS;
    }

    public ActionResultType func_187102_a(PlayerEntity player, Entity target, EntityRayTraceResult hit, Hand hand) {
        return ActionResultType.PASS;
    }

    public ActionResultType func_187097_a(PlayerEntity player, Entity target, Hand hand) {
        return ActionResultType.PASS;
    }

    public void func_78764_a(PlayerEntity player, Entity target) {
    }

    public boolean func_180511_b(BlockPos pos, Direction face) {
        return false;
    }

    public boolean func_181040_m() {
        return false;
    }

    public boolean func_78758_h() {
        return false;
    }

    public boolean func_78762_g() {
        return true;
    }
}
