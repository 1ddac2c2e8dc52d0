// Stand-in for Minecraft's keyboard handler (not the game): a key goes to the open screen first;
// one the screen does not take goes on to Forge's key event.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ForgeHooksClient;

public class KeyboardListener {
    private final Minecraft mc;

    public KeyboardListener(Minecraft mc) {
        this.mc = mc;
    }

    public void func_197967_a(boolean repeatEvents) {
    }

    public void func_197961_a(long handle, int key, int scanCode, int action, int modifiers) {
        for (KeyBinding binding : KeyBinding.KEYBIND_ARRAY.values()) {
            if (binding.getKey().func_197937_c() == key) {
                binding.func_225593_a_(action != GLFW.GLFW_RELEASE);
            }
        }
        if (mc.field_71462_r != null) {
            boolean taken = action == GLFW.GLFW_PRESS ? mc.field_71462_r.keyPressed(key, scanCode, modifiers)
                    : mc.field_71462_r.func_223281_a_(key, scanCode, modifiers);
            if (taken) {
                return;
            }
        }
        ForgeHooksClient.fireKeyInput(key, scanCode, action, modifiers);
    }
}
