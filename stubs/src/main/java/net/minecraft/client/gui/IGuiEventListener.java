// Stand-in for Minecraft's GUI input listener (not the game): nothing is handled by default.
package net.minecraft.client.gui;

/**
 * These six defaults return false as in Minecraft. Minecraft's listener also has charTyped and
 * mouseMoved, which are absent here.
 */
public interface IGuiEventListener {
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    default boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return false;
    }

    default boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
        return false;
    }
}
