// Stand-in for Minecraft's screen (not the game): title, size, buttons, Escape closes it, and
// tooltips are drawn as text lines.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends FocusableGui {
    protected final ITextComponent title;
    /**
     * Nothing here hands clicks or keys to these children, unlike Minecraft's screen, which passes
     * them on to its children.
     */
    protected final List<IGuiEventListener> children = new ArrayList<>();
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected ItemRenderer itemRenderer;
    protected FontRenderer font;
    public int width;
    public int height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public ITextComponent getTitle() {
        return title;
    }

    public void init(Minecraft mc, int width, int height) {
        this.minecraft = mc;
        this.itemRenderer = mc.func_175599_af();
        this.font = mc.field_71466_p;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.children.clear();
        this.setFocused(null);
        this.init();
    }

    protected void init() {
    }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        children.add(button);
        return button;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) {
            button.render(mouseX, mouseY, partialTicks);
        }
    }

    public void tick() {
    }

    public void removed() {
    }

    public boolean shouldCloseOnEsc() {
        return true;
    }

    public boolean isPauseScreen() {
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Escape is handled. Minecraft's screen also moves focus on Tab and passes other keys
        // to the focused child.
        if (keyCode == 256 && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() {
        minecraft.func_147108_a(null);
    }

    public void renderBackground() {
    }

    public void renderDirtBackground(int offset) {
    }

    public void renderTooltip(String text, int x, int y) {
        List<String> lines = new ArrayList<>();
        lines.add(text);
        renderTooltip(lines, x, y);
    }

    public void renderTooltip(List<String> lines, int x, int y) {
        for (int i = 0; i < lines.size(); i++) {
            // Lines go at x + 12 and 10 apart, with no background, no extra gap after the first
            // line and no shift to stay on screen, unlike Minecraft.
            font.func_175063_a(lines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }

    protected void renderTooltip(ItemStack stack, int x, int y) {
        List<String> lines = new ArrayList<>();
        for (ITextComponent line : stack.func_82840_a(minecraft.field_71439_g, ITooltipFlag.TooltipFlags.NORMAL)) {
            lines.add(line.func_150254_d());
        }
        renderTooltip(lines, x, y);
    }
}
