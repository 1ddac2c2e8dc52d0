// Stand-in for Minecraft's local player (not the game): what it sends to the server is printed.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.CCloseWindowPacket;
import net.minecraft.world.World;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    private final Minecraft mc;

    public ClientPlayerEntity(Minecraft mc, World world, String name) {
        super(world, name);
        this.mc = mc;
    }

    public void func_71165_d(String message) {
        System.out.println("chat> " + message);
    }

    @Override
    public boolean func_184812_l_() {
        return false;
    }

    public boolean func_184838_M() {
        return false;
    }

    /** Closes the open container on the server and the screen here. */
    @Override
    public void func_71053_j() {
        mc.func_147114_u().func_147297_a(new CCloseWindowPacket(field_71070_bA.field_75152_c));
        super.func_71053_j();
        mc.func_147108_a(null);
    }
}
