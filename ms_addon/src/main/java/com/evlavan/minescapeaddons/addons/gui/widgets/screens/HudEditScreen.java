/*
 * Edits the layout through shared state set by the input events. mouseClicked takes the topmost
 * hovered configurable widget as the drag target and records its offset from the cursor,
 * mouseDragged moves it, and mouseReleased either saves the move or toggles the selection.
 * keyPressed raises makeBigger or makeSmaller, tick resizes the selected widget while one is up,
 * and the key's release lowers it; with control a press resizes once. Nothing resizes without a
 * selected widget.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets.screens;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_EQUAL;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_MINUS;
import static org.lwjgl.glfw.GLFW.GLFW_MOD_CONTROL;
import static org.lwjgl.glfw.GLFW.GLFW_MOD_SHIFT;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.hud.Hud;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.Widget;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

/**
 * Moves and resizes the HUD's widgets: drag one with the left button, select one with a left
 * click, then hold + or - to resize it (shift faster, control one step a press). The right-click
 * menu offers each widget's edit options. Every change is saved in the widget's file.
 */
public class HudEditScreen extends ModScreen {
    /**
     * Raised by a + or - press and lowered by its release, so the resize repeats in tick for as
     * long as the key is held.
     */
    protected boolean makeBigger;
    protected boolean makeSmaller;
    /**
     * True only when shift is the sole modifier of the last key press; shift with control gives
     * false.
     */
    protected boolean modifierShiftHeld;
    /** Without shift, the held resize skips every other tick. */
    protected boolean didJustChangeSize;
    /**
     * Target of resizing and of the highlight; while null the + and - keys fall through to the
     * parent screen.
     */
    private Widget selected;
    private Widget dragging;
    /**
     * Tells a click from a drag at release: any drag event sets it.
     */
    private boolean dragged;
    /**
     * Anchor minus cursor at the press, so the widget keeps its distance from the cursor instead
     * of its anchor jumping to it.
     */
    private double dragOffsetX;
    private double dragOffsetY;

    /** Edits the hud's widgets and the extra ones given. */
    public HudEditScreen(Hud hud, List<IWidget> extraWidgets) {
        super(new StringTextComponent("Edit Hud"));
        // The extra widgets come last, so they draw over the hud's and are found first when
        // picking.
        widgets.addAll(hud.getWidgets());
        widgets.addAll(extraWidgets);
    }

    @Override
    public void tick() {
        if (selected == null) {
            return;
        }
        // Without shift the ticks alternate: one resizes and raises the flag, the next only lowers
        // it, so the size changes every second tick; with shift it changes every tick.
        if (didJustChangeSize && !modifierShiftHeld) {
            didJustChangeSize = false;
        } else if (makeBigger || makeSmaller) {
            if (makeBigger) {
                selected.increaseSize(modifierShiftHeld);
            } else {
                selected.decreaseSize(modifierShiftHeld);
            }
            // Saved at each step, so the size survives the screen closing.
            selected.saveConfig();
            didJustChangeSize = true;
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        if (selected != null) {
            int highlightColor = new Color(255, 255, 255, 90).getRGB();
            BuilderUtils.drawRect(-500, selected.getLeftSide(), selected.getTop(), selected.getRightSide(), selected.getBottom(), highlightColor, highlightColor);
        }
        renderWidgets();
        hoverDropDown(mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A right click always rebuilds the menu, even over an open one.
        if (button == 1) {
            handleRightClick(mouseX, mouseY);
            return true;
        }
        if (button != 0) {
            return false;
        }
        // While a menu is open a left click only picks an option or closes the menu, and never
        // starts a drag.
        if (dropDownMenu != null) {
            handleLeftClick(mouseX, mouseY);
            return true;
        }
        // Null when no configurable widget is hovered, and then release does nothing. dragged is
        // reset so an earlier drag can't turn this click into a save.
        dragging = getHoveredWidget();
        dragged = false;
        if (dragging != null) {
            dragOffsetX = dragging.getAnchorX() - mouseX;
            dragOffsetY = dragging.getAnchorY() - mouseY;
        }
        return true;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0 && dragging != null) {
            // Cursor plus offset is the new anchor in pixels, which the widget turns into its
            // relative position.
            dragging.pixelXToRelativeX((int) (mouseX + dragOffsetX));
            dragging.pixelYToRelativeY((int) (mouseY + dragOffsetY));
            dragged = true;
            return true;
        }
        return false;
    }

    /** Ends a drag and saves it; a click without a drag selects the widget, or unselects it. */
    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button == 0 && dragging != null) {
            if (dragged) {
                // Saved once on release rather than on every drag event.
                dragging.saveConfig();
            } else {
                // Clicking the selected widget again unselects it; clicking another one selects
                // that one instead.
                selected = selected == dragging ? null : dragging;
            }
            dragging = null;
        }
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        modifierShiftHeld = modifiers == GLFW_MOD_SHIFT;
        if (selected != null && (keyCode == GLFW_KEY_EQUAL || keyCode == GLFW_KEY_MINUS)) {
            // Control alone resizes one step per press and saves at once; there is no hold.
            if (modifiers == GLFW_MOD_CONTROL) {
                if (keyCode == GLFW_KEY_EQUAL) {
                    selected.increaseSize(false);
                } else {
                    selected.decreaseSize(false);
                }
                selected.saveConfig();
            } else {
                // Setting one flag lowers the other, so pressing - while + is held switches
                // direction.
                makeBigger = keyCode == GLFW_KEY_EQUAL;
                makeSmaller = keyCode == GLFW_KEY_MINUS;
            }
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
        // Lowering the flag ends the held resize in tick; false leaves the event unclaimed.
        if (keyCode == GLFW_KEY_EQUAL) {
            makeBigger = false;
        }
        if (keyCode == GLFW_KEY_MINUS) {
            makeSmaller = false;
        }
        return false;
    }

    /** The HUD editor offers the widgets' edit options. */
    @Override
    protected List<ClickableOption> getOptions(Widget widget) {
        return widget.getEditHudOptions();
    }

    /** The topmost visible configurable widget under the cursor. */
    private Widget getHoveredWidget() {
        // From the end, because renderWidgets draws in list order and the last hovered match is
        // the one on top.
        for (int i = widgets.size() - 1; i >= 0; i--) {
            IWidget widget = widgets.get(i);
            if (widget instanceof Widget && ((Widget) widget).isConfigurable() && widget.isVisible() && widget.isHovered()) {
                return (Widget) widget;
            }
        }
        return null;
    }

    public Widget getSelected() {
        return selected;
    }
}
