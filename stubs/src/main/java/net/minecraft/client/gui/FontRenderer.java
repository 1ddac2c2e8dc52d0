// Stand-in for Minecraft's font (not the game): every character is 6 wide, lines are 9 high, and
// drawn text is recorded.
package net.minecraft.client.gui;

import net.minecraft.client.main.Main;
import net.minecraft.util.text.TextFormatting;

public class FontRenderer {
    public final int field_78288_b = 9;

    public int func_78256_a(String text) {
        return text == null ? 0 : TextFormatting.func_110646_a(text).length() * 6;
    }

    public int func_175063_a(String text, float x, float y, int color) {
        Main.draw(String.format("text> %d %d %08x \"%s\"", Math.round(x), Math.round(y), color, text));
        return Math.round(x) + func_78256_a(text);
    }
}
