// Stand-in for Minecraft's texture manager (not the game): a texture is loaded from
// assets/<namespace>/<path> on the class path, and a missing one is logged once, as the game does.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private final Set<ResourceLocation> loaded = new HashSet<>();

    public void func_110577_a(ResourceLocation location) {
        if (loaded.add(location) && TextureManager.class.getClassLoader()
                .getResource("assets/" + location.func_110624_b() + "/" + location.func_110623_a()) == null) {
            System.out.println("missing texture> " + location);
        }
    }
}
