package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;

/**
 * Base of every widget. The anchor is the widget's centre in GUI pixels: it follows the parent it
 * is anchored to, or else the relative anchor, a fraction of the window's size, kept inside the
 * window. A configurable widget keeps x, y and size in its kind's file.
 */
public abstract class Widget implements IWidget {
    private final String name;
    protected final WidgetType type;
    private final boolean configurable;
    protected Properties config = new Properties();

    protected double anchorX;
    protected double anchorY;
    protected double relativeAnchorX;
    protected double relativeAnchorY;
    protected double widgetWidth;
    protected double widgetHeight;
    /** Width over height; 0 leaves the width to the widget. */
    protected double sizeRatio;
    protected boolean visible = true;
    protected int backgroundColor;

    protected IWidget parent;
    protected AnchorType anchorPointToParent;
    private boolean anchoredToParent;
    protected List<IWidget> children = new ArrayList<>();

    protected List<ClickableOption> editHudOptions = new ArrayList<>();
    protected List<ClickableOption> inventoryOptions = new ArrayList<>();

    public Widget(String name, WidgetType type, boolean configurable) {
        this.name = name;
        this.type = type;
        this.configurable = configurable;
        if (configurable && type.getFile() != null) {
            if (!type.getFile().exists()) {
                loadDefaults();
                saveConfig();
            }
            try (InputStream input = new FileInputStream(type.getFile())) {
                config.load(input);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A widget sized by its ratio. The given anchor and height stand until the config holds x, y
     * and size.
     */
    public Widget(String name, WidgetType type, boolean configurable, double sizeRatio, double relativeAnchorX,
                  double relativeAnchorY, int widgetHeight) {
        this(name, type, configurable);
        this.sizeRatio = sizeRatio;
        this.relativeAnchorX = relativeAnchorX;
        this.relativeAnchorY = relativeAnchorY;
        this.widgetHeight = widgetHeight;
        try {
            this.relativeAnchorX = Double.parseDouble(config.getProperty("x", relativeAnchorX + ""));
            this.relativeAnchorY = Double.parseDouble(config.getProperty("y", relativeAnchorY + ""));
            this.widgetHeight = Double.parseDouble(config.getProperty("size", widgetHeight + ""));
        } catch (NumberFormatException ex) {
            setupConfig(ex);
        }
        this.widgetWidth = this.widgetHeight * sizeRatio;
    }

    /**
     * Called when the config lacks a key or holds a bad value: the bundled defaults replace it and
     * are saved.
     */
    protected void setupConfig(Exception ex) {
        System.out.println(name + ": config replaced by defaults (" + ex + ")");
        config = new Properties();
        loadDefaults();
        saveConfig();
    }

    private void loadDefaults() {
        String defaults = type.getDefaultFile();
        if (defaults == null) {
            return;
        }
        try (InputStream input = getClass().getClassLoader().getResourceAsStream(defaults)) {
            config.load(input);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /** Writes the config to the kind's file; widgets without one keep it in memory. */
    public void saveConfig() {
        File file = type.getFile();
        if (!configurable || file == null) {
            return;
        }
        try (OutputStream output = new FileOutputStream(file)) {
            config.store(output, null);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void render() {
        if (anchoredToParent) {
            anchorToParent(anchorPointToParent);
        } else {
            MainWindow window = Minecraft.func_71410_x().func_228018_at_();
            anchorX = clamp(relativeAnchorX * window.func_198107_o(), widgetWidth / 2, window.func_198107_o() - widgetWidth / 2);
            anchorY = clamp(relativeAnchorY * window.func_198087_p(), widgetHeight / 2, window.func_198087_p() - widgetHeight / 2);
        }
        if (sizeRatio > 0) {
            widgetWidth = widgetHeight * sizeRatio;
        }
    }

    private static double clamp(double value, double min, double max) {
        return min > max ? value : Math.max(min, Math.min(max, value));
    }

    @Override
    public void tick() {
    }

    /** Places this widget's centre at the given point of its parent and keeps it there. */
    public void anchorToParent(AnchorType anchorType) {
        anchoredToParent = true;
        anchorPointToParent = anchorType;
        anchorX = parent.getAnchorX();
        anchorY = parent.getAnchorY();
        switch (anchorType) {
            case LEFT:
                anchorX = parent.getLeftSide() + widgetWidth / 2;
                break;
            case RIGHT:
                anchorX = parent.getRightSide() - widgetWidth / 2;
                break;
            case TOP:
                anchorY = parent.getTop() + widgetHeight / 2;
                break;
            case BOTTOM:
                anchorY = parent.getBottom() - widgetHeight / 2;
                break;
            default:
                break;
        }
    }

    /** Frees the widget from its parent: the relative anchor places it again. */
    public void unAnchor() {
        anchoredToParent = false;
    }

    public void addChild(IWidget child) {
        children.add(child);
    }

    /** Fills the widget's box with backgroundColor. */
    protected void drawBackground() {
        BuilderUtils.drawRect(0, getLeftSide(), getTop(), getRightSide(), getBottom(), backgroundColor, backgroundColor);
    }

    /** The options of this widget's right-click menu in the HUD editor; none unless it adds some. */
    protected void setupEditHudOptions() {
    }

    /** The options of this widget's right-click menu over the inventory screen; none unless it adds some. */
    protected void setupInvOptions() {
    }

    public void addEditHudOption(List<ClickableOption> options) {
        editHudOptions.addAll(options);
    }

    public List<ClickableOption> getEditHudOptions() {
        return editHudOptions;
    }

    public List<ClickableOption> getInventoryOptions() {
        return inventoryOptions;
    }

    /** Whether the cursor is inside the widget's box. */
    @Override
    public boolean isHovered() {
        Minecraft mc = Minecraft.func_71410_x();
        double scale = mc.func_228018_at_().func_198100_s();
        double mouseX = mc.field_71417_B.func_198024_e() / scale;
        double mouseY = mc.field_71417_B.func_198026_f() / scale;
        return mouseX >= getLeftSide() && mouseX <= getRightSide() && mouseY >= getTop() && mouseY <= getBottom();
    }

    public boolean isLeftHalf() {
        return anchorX < Minecraft.func_71410_x().func_228018_at_().func_198107_o() / 2.0;
    }

    public boolean isTopHalf() {
        return anchorY < Minecraft.func_71410_x().func_228018_at_().func_198087_p() / 2.0;
    }

    @Override
    public void pixelXToRelativeX(int pixelX) {
        setRelativeAnchorX((double) pixelX / Minecraft.func_71410_x().func_228018_at_().func_198107_o());
        config.setProperty("x", relativeAnchorX + "");
    }

    @Override
    public void pixelYToRelativeY(int pixelY) {
        setRelativeAnchorY((double) pixelY / Minecraft.func_71410_x().func_228018_at_().func_198087_p());
        config.setProperty("y", relativeAnchorY + "");
    }

    /** One step taller, three with fast; the config keeps the size for saveConfig. */
    public void increaseSize(boolean fast) {
        setWidgetHeight(widgetHeight + (fast ? 3 : 1));
        config.setProperty("size", widgetHeight + "");
    }

    public void decreaseSize(boolean fast) {
        setWidgetHeight(Math.max(1, widgetHeight - (fast ? 3 : 1)));
        config.setProperty("size", widgetHeight + "");
    }

    @Override
    public double getLeftSide() {
        return anchorX - widgetWidth / 2;
    }

    @Override
    public double getRightSide() {
        return anchorX + widgetWidth / 2;
    }

    @Override
    public double getTop() {
        return anchorY - widgetHeight / 2;
    }

    @Override
    public double getBottom() {
        return anchorY + widgetHeight / 2;
    }

    @Override
    public double getAnchorX() {
        return anchorX;
    }

    @Override
    public double getAnchorY() {
        return anchorY;
    }

    public void setAnchorX(double anchorX) {
        this.anchorX = anchorX;
    }

    public void setAnchorY(double anchorY) {
        this.anchorY = anchorY;
    }

    public void setRelativeAnchorX(double relativeAnchorX) {
        this.relativeAnchorX = relativeAnchorX;
    }

    public void setRelativeAnchorY(double relativeAnchorY) {
        this.relativeAnchorY = relativeAnchorY;
    }

    @Override
    public double getWidgetWidth() {
        return widgetWidth;
    }

    @Override
    public double getWidgetHeight() {
        return widgetHeight;
    }

    public void setWidgetHeight(double widgetHeight) {
        this.widgetHeight = widgetHeight;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getName() {
        return name;
    }

    public WidgetType getType() {
        return type;
    }

    public boolean isConfigurable() {
        return configurable;
    }
}
