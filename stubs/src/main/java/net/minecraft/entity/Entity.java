// Stand-in for Minecraft's entity (not the game): position, facing, name, passengers.
package net.minecraft.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public float field_70177_z;
    public float field_70125_A;
    public World field_70170_p;
    private double posX;
    private double posY;
    private double posZ;
    private ITextComponent name;
    private final List<Entity> passengers = new ArrayList<>();

    protected Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = new StringTextComponent(name);
    }

    public double func_226277_ct_() {
        return posX;
    }

    public double func_226278_cu_() {
        return posY;
    }

    public double func_226281_cx_() {
        return posZ;
    }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public ITextComponent func_200200_C_() {
        return name;
    }

    /** An offline player's id: derived from the name. */
    public UUID func_110124_au() {
        // Every entity here gets this name-derived id, so same-named ones share it; Minecraft
        // gives entities a random id.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name.getString()).getBytes(StandardCharsets.UTF_8));
    }

    public List<Entity> func_184188_bt() {
        return passengers;
    }
}
