package com.evlavan.minescapeaddons.addons.gui.widgets.screens;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.ModConfiguration;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;
import com.evlavan.minescapeaddons.addons.tutorial.EditHudTutorial;

import java.util.ArrayList;

import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * The mod's settings: one line per Config switch, which a left click flips, and the way into the
 * HUD editor, through its tutorial until that is completed.
 */
public class MainSettings extends ModScreen {

    public MainSettings() {
        super(new StringTextComponent("MinescapeAddon Settings"));
    }

    /** Lays the lines out from the current values, one font line apart from the top left. */
    @Override
    protected void init() {
        widgets.clear();
        for (Config config : Config.values()) {
            addLine(new ClickableOption(new StringTextComponent(config.getDisplayName() + ": ").func_211708_a(TextFormatting.WHITE)
                    .func_150257_a(config.isToggled() ? new StringTextComponent("ON").func_211708_a(TextFormatting.GREEN)
                            : new StringTextComponent("OFF").func_211708_a(TextFormatting.RED))).setClickAction(option -> {
                config.set(!config.isToggled());
                init();
            }));
        }
        addLine(new ClickableOption(new StringTextComponent("Edit Hud").func_211708_a(TextFormatting.YELLOW)).setClickAction(option -> openHudEditor()));
    }

    private void addLine(ClickableOption option) {
        option.setAnchorX(20 + option.getWidgetWidth() / 2);
        option.setAnchorY(20 + widgets.size() * 12);
        widgets.add(option);
    }

    /** Both edit the player's HUD, so neither opens before the hub has built it. */
    private void openHudEditor() {
        if (MinescapeAddon.getInstance().getRsHud() == null) {
            return;
        }
        if (!ModConfiguration.CLIENT.hudTutorialCompleted.get()) {
            minecraft.func_147108_a(new EditHudTutorial());
        } else {
            minecraft.func_147108_a(new HudEditScreen(MinescapeAddon.getInstance().getRsHud(), new ArrayList<>()));
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button == 0) {
            for (IWidget widget : new ArrayList<>(widgets)) {
                ((ClickableOption) widget).onPress();
            }
        }
        return true;
    }
}
