// Stand-in for Minecraft's settings (not the game): the vanilla key bindings with their default keys.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74351_w = new KeyBinding("key.forward", 87, "key.categories.movement");
    public final KeyBinding field_74370_x = new KeyBinding("key.left", 65, "key.categories.movement");
    public final KeyBinding field_74368_y = new KeyBinding("key.back", 83, "key.categories.movement");
    public final KeyBinding field_74366_z = new KeyBinding("key.right", 68, "key.categories.movement");
    public final KeyBinding field_74314_A = new KeyBinding("key.jump", 32, "key.categories.movement");
    public final KeyBinding field_228046_af_ = new KeyBinding("key.sneak", 340, "key.categories.movement");
    public final KeyBinding field_74316_C = new KeyBinding("key.drop", 81, "key.categories.inventory");
    public final KeyBinding field_151445_Q = new KeyBinding("key.inventory", 69, "key.categories.inventory");
    /**
     * Mouse buttons 0 and 1 carry no input type here; Minecraft binds attack and use as mouse
     * input.
     */
    public final KeyBinding field_74312_F = new KeyBinding("key.attack", 0, "key.categories.gameplay");
    public final KeyBinding field_74313_G = new KeyBinding("key.use", 1, "key.categories.gameplay");
}
