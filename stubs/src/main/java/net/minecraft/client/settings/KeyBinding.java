// Stand-in for Minecraft's key binding (not the game): a description, a category and a key code.
package net.minecraft.client.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    /** Every binding by description, as the controls screen lists them. */
    public static final Map<String, KeyBinding> KEYBIND_ARRAY = new LinkedHashMap<>();
    private InputMappings.Input key;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.key = new InputMappings.Input(keyCode);
        KEYBIND_ARRAY.put(description, this);
    }

    public InputMappings.Input getKey() {
        return key;
    }

    public void func_197979_b(InputMappings.Input key) {
        this.key = key;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    public void func_225593_a_(boolean pressed) {
        this.pressed = pressed;
    }
}
