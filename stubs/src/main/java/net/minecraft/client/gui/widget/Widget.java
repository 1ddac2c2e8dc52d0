// Stand-in for Minecraft's button widget (not the game).
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
    public void render(int mouseX, int mouseY, float partialTicks) {
    }
}
