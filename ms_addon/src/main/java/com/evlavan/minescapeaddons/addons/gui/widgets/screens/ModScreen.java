package com.evlavan.minescapeaddons.addons.gui.widgets.screens;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.Widget;
import com.evlavan.minescapeaddons.addons.gui.widgets.dropdownbox.RightClickDropDown;
import com.evlavan.minescapeaddons.addons.hotbar.IHotbarTab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

/**
 * A screen over the mod's widgets with a right-click menu: a right click opens the hovered
 * widget's options at the cursor, a left click picks the hovered option or closes the menu.
 */
public abstract class ModScreen extends Screen {
    public List<IWidget> widgets = new ArrayList<>();
    public RightClickDropDown dropDownMenu;

    protected ModScreen(ITextComponent title) {
        super(title);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        renderWidgets();
        hoverDropDown(mouseX, mouseY);
    }

    public void renderWidgets() {
        for (IWidget widget : widgets) {
            if (widget.isVisible()) {
                widget.render();
            }
        }
    }

    /** Draws the open menu, which shows the hovered option's submenu. */
    public void hoverDropDown(int mouseX, int mouseY) {
        if (dropDownMenu != null) {
            dropDownMenu.render();
        }
    }

    public void handleLeftClick(double mouseX, double mouseY) {
        if (dropDownMenu != null) {
            if (dropDownMenu.isHovered()) {
                dropDownMenu.handleClick();
            } else {
                dropDownMenu = null;
            }
        }
    }

    public void handleRightClick(double mouseX, double mouseY) {
        List<ClickableOption> options = getHoveredOptions();
        dropDownMenu = options.isEmpty() ? null : new RightClickDropDown(options, mouseX, mouseY);
    }

    /** The options of the topmost visible hovered widget that has any, a tab's own widgets first. */
    private List<ClickableOption> getHoveredOptions() {
        for (int i = widgets.size() - 1; i >= 0; i--) {
            IWidget widget = widgets.get(i);
            if (!widget.isVisible() || !widget.isHovered()) {
                continue;
            }
            if (widget instanceof IHotbarTab) {
                for (IWidget tabWidget : ((IHotbarTab) widget).getWidgets()) {
                    if (tabWidget.isHovered() && tabWidget instanceof Widget && !getOptions((Widget) tabWidget).isEmpty()) {
                        return getOptions((Widget) tabWidget);
                    }
                }
            }
            if (widget instanceof Widget && !getOptions((Widget) widget).isEmpty()) {
                return getOptions((Widget) widget);
            }
        }
        return new ArrayList<>();
    }

    /** Which of a widget's menus this screen offers: the inventory one. */
    protected List<ClickableOption> getOptions(Widget widget) {
        return widget.getInventoryOptions();
    }

    protected void drawBackground() {
        int color = 0x50000000;
        BuilderUtils.drawRect(-1000, 0, 0, width, height, color, color);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
