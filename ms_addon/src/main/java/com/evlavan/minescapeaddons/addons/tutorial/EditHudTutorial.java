/*
 * Runs a staged walkthrough of the HUD edit screen on top of HudEditScreen, using a fresh Hud that
 * holds only a guide widget and an inventory widget. The stage field, from 0 to 5, drives
 * everything: render picks the dialogue, handleRightClick picks which menu may open, and the mouse
 * and key handlers allow dragging, selecting and resizing by stage. Stages advance only through
 * menu click actions or through the first selection of the inventory. The menu that advances is
 * withheld until the user has dragged (stage 2) or resized (stage 4). Resize keys only raise
 * flags, and tick does the stepping.
 */
package com.evlavan.minescapeaddons.addons.tutorial;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.ModConfiguration;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.hud.Hud;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.ThurgoWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.VanillaInventoryWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.dropdownbox.RightClickDropDown;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.HudEditScreen;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_EQUAL;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_MINUS;
import static org.lwjgl.glfw.GLFW.GLFW_MOD_CONTROL;
import static org.lwjgl.glfw.GLFW.GLFW_MOD_SHIFT;

public class EditHudTutorial extends HudEditScreen {
    private Minecraft mc = Minecraft.func_71410_x();
    private MinescapeAddon ms = MinescapeAddon.getInstance();
    private ThurgoWidget thurgo;
    /**
     * Added to the converted cursor position in dragWidget; they are set to 0 here and not changed
     * anywhere in this class.
     */
    double dragOffsetX;
    double dragOffsetY;
    /**
     * True only during the current drag gesture; mouseClicked clears it and mouseReleased consumes
     * it, unlike hasDragged, which stays true once set.
     */
    private boolean dragged;
    /**
     * Whether the inventory is highlighted; in stage 4 it also picks between the normal and the
     * alternative instructions.
     */
    private boolean selected;
    List<ClickableOption> stage0Options = new ArrayList<>();

    private List<ITextComponent> stage0Instructions;
    private VanillaInventoryWidget inventory;
    private List<ITextComponent> stage1Instructions;
    private List<ITextComponent> stage2Instructions;
    private boolean hasDragged;
    private List<ITextComponent> stage3Instructions;
    private List<ITextComponent> stage4Instructions;
    private List<ITextComponent> stage4AltInstructions;
    private boolean hasResized;
    private List<ITextComponent> stage5Instructions;

    /**
     * Only ever set to 1 by "Open Inventory", incremented by "Next Step", or moved from 3 to 4 by
     * the first selection in mouseReleased.
     */
    private int stage = 0;

    public EditHudTutorial() {
        // Passes a new Hud and an empty list to the parent, so the widgets edited here are the two
        // added at the end of the constructor.
        super(new Hud(), new ArrayList<>());
        stage0Instructions = new ArrayList<>();
        stage1Instructions = new ArrayList<>();
        stage2Instructions = new ArrayList<>();
        stage3Instructions = new ArrayList<>();
        stage4Instructions = new ArrayList<>();
        stage4AltInstructions = new ArrayList<>();
        stage5Instructions = new ArrayList<>();

        thurgo = new ThurgoWidget();
        // Sets the guide widget to four times a value read from the client's FontRenderer;
        // renderDialogue later uses this height to place it vertically.
        thurgo.setWidgetHeight(mc.field_71466_p.field_78288_b * 4);

        dragOffsetX = 0;
        dragOffsetY = 0;
        dragged = false;
        selected = false;

        //STAGE 0 - Introduction + choose next
        stage0Instructions.add(new StringTextComponent("Hi, I'm Thurgo and I'm here to help you.").func_211708_a(TextFormatting.GRAY));
        stage0Instructions.add(new StringTextComponent("There are a few functions in the edit hud screen you should know first!").func_211708_a(TextFormatting.GRAY));
        stage0Instructions.add(new StringTextComponent("").func_211708_a(TextFormatting.GRAY));
        stage0Instructions.add(new StringTextComponent(" Let's begin by right clicking anywhere and choosing the option \"Open Inventory\".").func_211708_a(TextFormatting.DARK_GREEN));
        stage0Options.add(new ClickableOption(new StringTextComponent("Open Inventory").func_211708_a(TextFormatting.WHITE)).setClickAction(onPress -> {
            stage = 1;
        }));
        stage0Options.add(new ClickableOption(new StringTextComponent("Skip Tutorial").func_211708_a(TextFormatting.DARK_RED)).setClickAction(onPress -> {
            mc.field_71439_g.func_71053_j();
            ModConfiguration.CLIENT.hudTutorialCompleted.set(true);
            // Skip Tutorial marks the tutorial as completed before replacing this screen with a
            // HudEditScreen on the addon's rs hud, the same exit that Escape takes at stage 5.
            mc.func_147108_a(new HudEditScreen(MinescapeAddon.getInstance().getRsHud(), new ArrayList<>()));
        }));
        // Has no click action, so choosing it only dismisses the menu.
        stage0Options.add(new ClickableOption(new StringTextComponent("Cancel").func_211708_a(TextFormatting.RED)));

        //STAGE 1 - Right click on inventory to open + explain right click
        stage1Instructions.add(new StringTextComponent("Those right click menus can be anywhere!").func_211708_a(TextFormatting.GRAY));
        stage1Instructions.add(new StringTextComponent("You can try right clicking on a number of things even outside of this screen.").func_211708_a(TextFormatting.GRAY));
        stage1Instructions.add(new StringTextComponent("").func_211708_a(TextFormatting.GRAY));
        stage1Instructions.add(new StringTextComponent("Try right clicking the Inventory to proceed.").func_211708_a(TextFormatting.DARK_GREEN));

        inventory = new VanillaInventoryWidget();
        // Rendering is gated by stage in renderWidgets instead, which draws the inventory from
        // stage 1 onward.
        inventory.setVisible(false);
        List<ClickableOption> proceedOptions = new ArrayList<>();
        proceedOptions.add(new ClickableOption(new StringTextComponent("Cancel").func_211708_a(TextFormatting.RED)));
        proceedOptions.add(new ClickableOption(new StringTextComponent("Hover Here").func_211708_a(TextFormatting.DARK_PURPLE)).setHoverAction(onHover -> {
            List<ClickableOption> hoverList = new ArrayList<>();
            hoverList.add(new ClickableOption(new StringTextComponent("Pixel_Fox taught").func_211708_a(TextFormatting.YELLOW)));
            hoverList.add(new ClickableOption(new StringTextComponent("me how to use").func_211708_a(TextFormatting.YELLOW)));
            hoverList.add(new ClickableOption(new StringTextComponent("the really cool").func_211708_a(TextFormatting.YELLOW)));
            hoverList.add(new ClickableOption(new StringTextComponent("right click menu.").func_211708_a(TextFormatting.YELLOW)));
            // Builds a sub-menu on each hover and anchors it at the hovered option's right edge
            // and top, so it opens beside the parent menu.
            onHover.getParentMenu().setChildMenu(new RightClickDropDown(hoverList, onHover.getRightSide(), onHover.getTop()));
        }));
        proceedOptions.add(new ClickableOption(new StringTextComponent("Next Step").func_211708_a(TextFormatting.DARK_GREEN)).setClickAction(onPress -> {
            // A single shared action moves 1 to 2, 2 to 3 and 4 to 5; stage 3 has no right-click
            // case, so it is never used to leave stage 3.
            stage++;
        }));
        // The inventory's default edit options are cleared so that its right-click menu offers
        // only the tutorial's three entries.
        inventory.getEditHudOptions().clear();
        inventory.addEditHudOption(proceedOptions);

        //STAGE 2 - Dragging
        stage2Instructions.add(new StringTextComponent("Now that you've got that down let's try something else.").func_211708_a(TextFormatting.GRAY));
        stage2Instructions.add(new StringTextComponent("").func_211708_a(TextFormatting.GRAY));
        stage2Instructions.add(new StringTextComponent("Go ahead and drag the Inventory around some.").func_211708_a(TextFormatting.DARK_GREEN));
        stage2Instructions.add(new StringTextComponent("Use the Inventory right click menu to proceed when you are done.").func_211708_a(TextFormatting.DARK_GREEN));
        hasDragged = false;

        //STAGE 3 - get ready for resizing
        stage3Instructions.add(new StringTextComponent("Almost done, just one more thing." ).func_211708_a(TextFormatting.GRAY));
        stage3Instructions.add(new StringTextComponent("Let's resize the Inventory!").func_211708_a(TextFormatting.GRAY));
        stage3Instructions.add(new StringTextComponent("").func_211708_a(TextFormatting.GRAY));
        stage3Instructions.add(new StringTextComponent("Left click the inventory to highlight it.").func_211708_a(TextFormatting.DARK_GREEN));

        //STAGE 4 - Resize
        stage4Instructions.add(new StringTextComponent("Now that you have the Inventory selected you can resize it.").func_211708_a(TextFormatting.GRAY));
        stage4Instructions.add(new StringTextComponent("").func_211708_a(TextFormatting.GRAY));
        stage4Instructions.add(new StringTextComponent("You can use the + and - to adjust the size.").func_211708_a(TextFormatting.DARK_GREEN));
        stage4Instructions.add(new StringTextComponent("TIP: You can hold shift to change faster and hold control to increment by 1.").func_211708_a(TextFormatting.YELLOW).func_211708_a(TextFormatting.ITALIC));
        stage4Instructions.add(new StringTextComponent("").func_211708_a(TextFormatting.GRAY));
        stage4Instructions.add(new StringTextComponent("Once completed use the Inventory right click menu to proceed.").func_211708_a(TextFormatting.DARK_GREEN));

        stage4AltInstructions.add(new StringTextComponent("Oh no! It seems you have unselected the Inventory.").func_211708_a(TextFormatting.YELLOW));
        stage4AltInstructions.add(new StringTextComponent("You probably left clicked it again or clicked an empty space on screen.").func_211708_a(TextFormatting.YELLOW));
        stage4AltInstructions.add(new StringTextComponent("No worries though, you can just left click the Inventory again to reselect it.").func_211708_a(TextFormatting.YELLOW));


        //STAGE 5 - Completed
        stage5Instructions.add(new StringTextComponent("You have successfuly completed the tutorial!").func_211708_a(TextFormatting.GRAY));
        stage5Instructions.add(new StringTextComponent("Press Escape to return to the Edit Hud Screen.").func_211708_a(TextFormatting.DARK_GREEN));

        // The guide is added first, before the inventory.
        widgets.add(thurgo);
        widgets.add(inventory);

    }

    @Override
    public void tick() {
        // The flags stay raised from key press to key release, so size changes repeat on every
        // tick while a key is held; if both flags are set, growing wins.
        if (makeBigger) {
            makeBigger();
        } else if (makeSmaller) {
            makeSmaller();
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // Dims the screen with a rectangle from the origin to the MainWindow's two extents, using
        // opaque black and black with alpha 100, at depth -1000 so that it sits behind the
        // highlight and the widgets.
        BuilderUtils.drawRect(-1000, 0.0, 0.0, mc.func_228018_at_().func_198107_o(), mc.func_228018_at_().func_198087_p(), new Color(0, 0, 0, 255).getRGB(), new Color(0, 0, 0, 100).getRGB());
        thurgo.setVisible(true);
        switch (stage) {
            case 0: renderDialogue(stage0Instructions);
            break;
            case 1: renderDialogue(stage1Instructions);
                break;
            case 2: renderDialogue(stage2Instructions);
                break;
            case 3 : renderDialogue(stage3Instructions);
                break;
            // If the inventory is deselected during stage 4, the stage is not rolled back; only
            // the text changes, and selecting again restores the normal instructions.
            case 4: if (selected) {
                renderDialogue(stage4Instructions);
                } else {
                    renderDialogue(stage4AltInstructions);
                }
                break;
            case 5: renderDialogue(stage5Instructions);
        }

        if (selected) {
            //Make the inventory appears highlighted
            int highlightColor = new Color(255,255,255, 90).getRGB();
            // The translucent white fill covers the inventory's bounds at depth -500, between the
            // backdrop and the widgets drawn next.
            BuilderUtils.drawRect(-500, inventory.getLeftSide(), inventory.getTop(), inventory.getRightSide(), inventory.getBottom(), highlightColor, highlightColor);
        }
        renderWidgets();
        hoverDropDown(mouseX, mouseY);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int clickType, double dragX, double dragY) {
        super.mouseDragged(mouseX, mouseY, clickType, dragX, dragY);
        // The parent handler runs first, whatever the outcome; dragging is only allowed from stage
        // 2 and only with the left button while the cursor is over the inventory.
        if (stage >= 2 && inventory.isHovered()) {
            if (clickType == 0) {
                dragged = true;
                dragWidget(inventory);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int clickType) {
        // A new press starts a new gesture. Resetting here means a press and release with no drag
        // in between is treated as a click in mouseReleased.
        dragged = false;
        if (clickType == 1) {
            handleRightClick(mouseX, mouseY);
        }
        // The event is reported as handled for every button, even when nothing acts on it.
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int clickType) {
        // A release that ends a drag unlocks the stage 2 menu and skips the select toggle, so
        // dragging never changes the selection.
        if (dragged) {
            hasDragged = true;
            dragged = false;
        } else if (stage >= 3 && clickType == 0) {
            // Once selected, any left release deselects, even away from the inventory. Selecting
            // needs the cursor over the inventory, and only the first selection moves stage 3 to
            // 4.
            if (selected) {
                selected = false;
            } else if (inventory.isHovered()) {
                selected = true;
                if (stage == 3) {
                    stage = 4;
                }
            }
        }

        if (clickType == 0) {
            // The parent's left-click handling runs for every left release, after the tutorial's
            // own state changes.
            handleLeftClick(mouseX, mouseY);
        }

        return true;
    }

    @Override
    public void handleRightClick(double mouseX, double mouseY) {
        switch (stage) {
            // In stage 0 the menu opens anywhere on screen; later stages require the cursor over
            // the inventory, and stages 3 and 5 open no menu at all.
            case 0: dropDownMenu = new RightClickDropDown(stage0Options, mouseX, mouseY);
            break;
            case 1: {
                if (inventory.isHovered()) {
                    dropDownMenu = new RightClickDropDown(inventory.getEditHudOptions(), mouseX, mouseY);
                }
                break;
            }
            case 2: {
                if (inventory.isHovered() && hasDragged) {
                    dropDownMenu = new RightClickDropDown(inventory.getEditHudOptions(), mouseX, mouseY);
                }
                break;
            }
            case 4: {
                if (inventory.isHovered() && hasResized) {
                    dropDownMenu = new RightClickDropDown(inventory.getEditHudOptions(), mouseX, mouseY);
                }
                break;
            }
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {

        if (stage >= 4) {
            // Exact comparison: with Shift and Control held together, the modifiers equal neither
            // constant, so shift counts as off and the else branch runs.
            if (modifiers == GLFW_MOD_SHIFT) {
                modifierShiftHeld = true;
            } else {
                modifierShiftHeld = false;
            }

            // Control alone resizes one step per key event straight away, bypassing tick. It does
            // not set hasResized, so only the held-key path unlocks the stage 4 menu.
            if (modifiers == GLFW_MOD_CONTROL) {
                if (keyCode == GLFW_KEY_EQUAL) { //EQUAL = PLUS
                    inventory.increaseSize(modifierShiftHeld);
                }
                if (keyCode == GLFW_KEY_MINUS) {
                    inventory.decreaseSize(modifierShiftHeld);
                }
            } else {
                // Plain or Shift presses only raise the flags; tick then steps the size until the
                // key is released.
                if (keyCode == GLFW_KEY_EQUAL) { //EQUAL = PLUS
                    hasResized = true;
                    makeBigger = true;
                }
                if (keyCode == GLFW_KEY_MINUS) {
                    hasResized = true;
                    makeSmaller = true;
                }
            }
        }

        // Before stage 5, Escape only makes the call on the player. At stage 5 it also saves
        // completion and opens a HudEditScreen on the addon's rs hud.
        if (keyCode == GLFW_KEY_ESCAPE) {
            if (stage < 5) {
                mc.field_71439_g.func_71053_j();
            } else if (stage >= 5) {
                mc.field_71439_g.func_71053_j();
                ModConfiguration.CLIENT.hudTutorialCompleted.set(true);
                mc.func_147108_a(new HudEditScreen(MinescapeAddon.getInstance().getRsHud(), new ArrayList<>()));
            }
        }

        return true;
    }

    @Override
    public boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
        // Shift state is refreshed on release too, so dropping Shift while still holding + slows
        // the tick-driven steps without a new press.
        if (stage >= 4) {
            if (modifiers == GLFW_MOD_SHIFT) {
                modifierShiftHeld = true;
            } else {
                modifierShiftHeld = false;
            }
            // Flags are cleared on release whether or not the inventory is selected, as they are
            // raised on press.
            if (keyCode == GLFW_KEY_EQUAL) { //Increase Size
                makeBigger = false;
            }
            if (keyCode == GLFW_KEY_MINUS) { //Decrease Size
                makeSmaller = false;
            }
        }

        return true;
    }

    @Override
    public void renderWidgets() {
        thurgo.render();
        // Stage 0 shows only the guide, so that "Open Inventory" visibly brings in the second
        // widget.
        if (stage > 0) {
            inventory.render();
        }
    }

    private void renderDialogue(List<ITextComponent> dialogueList) {
        MainWindow window = mc.func_228018_at_();
        FontRenderer font = mc.field_71466_p;
        List<String> list = new ArrayList<>();
        // Holds the widest formatted line in FontRenderer units; it sizes both the tooltip's x
        // position and the guide's anchor.
        int lineLength = 0;
        for (ITextComponent instruction : dialogueList) {
            list.add(instruction.func_150254_d());
            if (font.func_78256_a(instruction.func_150254_d()) > lineLength) {
                lineLength = font.func_78256_a(instruction.func_150254_d());
            }
        }
        int spaceWidth = font.func_78256_a(" ");
        // Pad shorter lines with leading spaces so they appear centred
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            int length = font.func_78256_a(s);
            if (length < lineLength) {
                int difference = (lineLength - length) / 2;
                int spaceNeeded = (difference / spaceWidth);
                for (int j = 0; j < spaceNeeded; j++) {
                    s = " " + s;
                    list.set(i, s);
                }
            }
        }

        // The tooltip's x is half the MainWindow's first extent minus half the widest line, at a
        // fixed y of 20.
        renderTooltip(list, (window.func_198107_o() / 2 - (lineLength / 2)), 20);
        // The anchor is a fraction of the first extent. With an extent of 400, a line of 200 and a
        // guide width of 50: (200 + 102.56 + 50) / 400 ≈ 0.88, just to the right of the tooltip.
        thurgo.setRelativeAnchorX(((window.func_198107_o() / 2 + (lineLength / 1.95) + thurgo.getWidgetWidth()) / window.func_198107_o()));
        // Puts the guide's vertical anchor 8 units plus half its height down, as a fraction of the
        // MainWindow's second extent.
        thurgo.setRelativeAnchorY((8d + (double) thurgo.getWidgetHeight() / 2) / window.func_198087_p());
    }

    private void dragWidget(IWidget widget) {
        // The cursor reading from the client is divided by a MainWindow factor, then the drag
        // offset is added; both results are truncated to int before the widget turns them into
        // relative anchors.
        double newX = (mc.field_71417_B.func_198024_e() / mc.func_228018_at_().func_198100_s()) + dragOffsetX;
        double newY = (mc.field_71417_B.func_198026_f() / mc.func_228018_at_().func_198100_s()) + dragOffsetY;
        widget.pixelXToRelativeX((int) newX);
        widget.pixelYToRelativeY((int) newY);
    }

    private void makeBigger() {
        // Sets hasResized again on each tick, so holding + or - always unlocks the stage 4 menu.
        hasResized = true;
        // Without Shift, steps alternate with skipped ticks. In trace, tick 1 grows and sets the
        // flag, tick 2 only clears it, and tick 3 grows again. With Shift, it grows on every tick
        // and passes Shift through to increaseSize.
        if (didJustChangeSize && !modifierShiftHeld) {
            didJustChangeSize = false;
        } else {
            inventory.increaseSize(modifierShiftHeld);
            didJustChangeSize = true;
        }
    }

    private void makeSmaller() {
        hasResized = true;
        // Mirrors makeBigger. Both share didJustChangeSize, so switching directions in the middle
        // of a hold keeps the alternating rhythm rather than restarting it.
        if (didJustChangeSize && !modifierShiftHeld) {
            didJustChangeSize = false;
        } else {
            inventory.decreaseSize(modifierShiftHeld);
            didJustChangeSize = true;
        }
    }
}
