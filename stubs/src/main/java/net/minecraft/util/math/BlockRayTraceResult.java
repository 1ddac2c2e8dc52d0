// Stand-in for Minecraft's block hit (not the game).
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
    private final BlockPos pos;
    private final Direction face;

    public BlockRayTraceResult(Direction face, BlockPos pos) {
        this.face = face;
        this.pos = pos;
    }

    public BlockPos func_216350_a() {
        return pos;
    }

    public Direction func_216354_b() {
        return face;
    }

    @Override
    public Type func_216346_c() {
        // Always BLOCK; Minecraft reports MISS for misses.
        return Type.BLOCK;
    }
}
