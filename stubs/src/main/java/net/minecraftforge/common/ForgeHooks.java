// Stand-in for Forge's common hooks (not Forge).
package net.minecraftforge.common;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ForgeHooks {
    public static PlayerInteractEvent.RightClickBlock onRightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * Empty here; Forge posts a RightClickEmpty event.
     */
    public static void onEmptyClick(PlayerEntity player, Hand hand) {
    }

    /**
     * Empty here; Forge posts a LeftClickEmpty event.
     */
    public static void onEmptyLeftClick(PlayerEntity player) {
    }
}
