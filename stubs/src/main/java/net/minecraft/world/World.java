// Stand-in for Minecraft's world (not the game).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

public abstract class World {
    /** The stand-in world holds no blocks. */
    public boolean func_175623_d(BlockPos pos) {
        return true;
    }
}
