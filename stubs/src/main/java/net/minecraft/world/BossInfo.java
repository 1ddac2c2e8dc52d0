// Stand-in for Minecraft's boss bar (not the game): its name.
package net.minecraft.world;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
    private ITextComponent name;

    protected BossInfo(ITextComponent name) {
        this.name = name;
    }

    public ITextComponent func_186744_e() {
        return name;
    }

    public void func_186739_a(ITextComponent name) {
        this.name = name;
    }
}
