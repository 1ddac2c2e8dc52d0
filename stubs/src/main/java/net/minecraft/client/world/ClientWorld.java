// Stand-in for Minecraft's client world (not the game): it counts the display ticks asked of it,
// which is where the game spawns barrier particles.
package net.minecraft.client.world;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClientWorld extends World {
    public int animateTicks;
    public int barrierTicks;

    public void func_184153_a(int posX, int posY, int posZ, int offset, Random random, boolean holdingBarrier, BlockPos.Mutable pos) {
        pos.func_181079_c(posX + random.nextInt(offset) - random.nextInt(offset), posY + random.nextInt(offset) - random.nextInt(offset),
                posZ + random.nextInt(offset) - random.nextInt(offset));
        animateTicks++;
        if (holdingBarrier) {
            barrierTicks++;
        }
    }
}
