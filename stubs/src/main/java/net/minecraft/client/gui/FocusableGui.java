// Stand-in for Minecraft's focusable GUI (not the game).
package net.minecraft.client.gui;

public abstract class FocusableGui extends AbstractGui implements IGuiEventListener {
    private IGuiEventListener focused;

    public void setFocused(IGuiEventListener focused) {
        this.focused = focused;
    }
}
