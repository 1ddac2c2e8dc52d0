// Stand-in for Minecraft's literal text component (not the game): text, a style made of formatting
// codes that siblings inherit, and siblings.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private final List<TextFormatting> style = new ArrayList<>();
    private final List<ITextComponent> siblings = new ArrayList<>();

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public ITextComponent func_211708_a(TextFormatting format) {
        // A colour replaces the earlier colour and clears the formats, as a new colour code does.
        if (format.func_96302_c()) {
            // Minecraft keeps bold and the other formats when a colour is set, also for inherited
            // style; this stub drops them.
            style.clear();
        }
        style.add(format);
        return this;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String func_150254_d() {
        StringBuilder out = new StringBuilder();
        formatted(out, new ArrayList<>());
        return out.toString();
    }

    private void formatted(StringBuilder out, List<TextFormatting> inherited) {
        List<TextFormatting> effective = new ArrayList<>(inherited);
        for (TextFormatting format : style) {
            if (format.func_96302_c()) {
                effective.clear();
            }
            effective.add(format);
        }
        if (!text.isEmpty()) {
            effective.forEach(out::append);
            out.append(text).append(TextFormatting.RESET);
        }
        for (ITextComponent sibling : siblings) {
            if (sibling instanceof StringTextComponent) {
                ((StringTextComponent) sibling).formatted(out, effective);
            } else {
                out.append(sibling.func_150254_d());
            }
        }
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        // Minecraft's toString gives a debug form of text, siblings and style, not the formatted
        // text.
        return func_150254_d();
    }
}
