// Stand-in for Minecraft's text component (not the game).
package net.minecraft.util.text;

public interface ITextComponent {
    /** The text with formatting codes: each non-empty part is its style's codes, its text, then a reset. */
    String func_150254_d();

    /** The plain text of this component and its siblings. */
    String getString();

    ITextComponent func_211708_a(TextFormatting format);

    ITextComponent func_150257_a(ITextComponent sibling);
}
