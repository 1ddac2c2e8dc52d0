// Stand-in for Minecraft's font manager (not the game): a font is read from
// assets/<namespace>/font/<path>.json on the class path, and a missing one is logged.
package net.minecraft.client.gui.fonts;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

public class FontResourceManager {
    public FontRenderer func_211504_a(ResourceLocation id) {
        if (FontResourceManager.class.getClassLoader().getResource("assets/" + id.func_110624_b() + "/font/" + id.func_110623_a() + ".json") == null) {
            System.out.println("missing font> " + id);
        }
        return new FontRenderer();
    }
}
