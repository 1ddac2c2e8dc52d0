// Stand-in for Minecraft's render buffers (not the game).
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
    class Impl implements IRenderTypeBuffer {
        public void func_228461_a_() {
        }
    }
}
