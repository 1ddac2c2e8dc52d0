// Stand-in for Forge's input events (not Forge).
package net.minecraftforge.client.event;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;
        private final int modifiers;

        /**
         * The scan code is dropped; Forge's event keeps it for getScanCode.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }

        public int getModifiers() {
            return modifiers;
        }
    }

    public static class RawMouseEvent extends InputEvent {
        private final int button;
        private final int action;

        /**
         * The modifiers are dropped; Forge's event keeps them.
         */
        public RawMouseEvent(int button, int action, int mods) {
            this.button = button;
            this.action = action;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        public int getButton() {
            return button;
        }

        public int getAction() {
            return action;
        }
    }

    public static class ClickInputEvent extends InputEvent {
        private final int button;
        private final KeyBinding keyBinding;
        private final Hand hand;
        /**
         * Nothing here sets this, so it stays true; Forge lets handlers change it with
         * setSwingHand.
         */
        private boolean handSwing = true;

        public ClickInputEvent(int button, KeyBinding keyBinding, Hand hand) {
            this.button = button;
            this.keyBinding = keyBinding;
            this.hand = hand;
        }

        @Override
        public boolean isCancelable() {
            return true;
        }

        public boolean shouldSwingHand() {
            return handSwing;
        }

        public Hand getHand() {
            return hand;
        }
    }
}
