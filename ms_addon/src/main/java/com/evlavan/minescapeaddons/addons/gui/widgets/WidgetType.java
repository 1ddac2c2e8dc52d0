package com.evlavan.minescapeaddons.addons.gui.widgets;

import java.io.File;

import net.minecraft.client.Minecraft;

/**
 * Kinds of widgets. A kind with a file name keeps its widget's position and size in that file under
 * the player's minescape/<uuid>/properties/widgets folder, seeded from the bundled
 * configs/widgets/<name>.properties.
 */
public enum WidgetType {
    BASIC(null),
    INVENTORYWIDGET(null),
    MINECRAFTINVENTORYWIDGET("minecraft_inventory"),
    HOTBARWIDGET("hotbar"),
    TABHOLDERWIDGET("tab_holder"),
    HEALTHWIDGET("health"),
    PRAYERWIDGET("prayer"),
    FARMINGBUTTONWIDGET("farming_button"),
    XPDROPWIDGET("xp_drop"),
    XPTRACKERWIDGET("xp_tracker");

    private final String fileName;
    private File file;

    WidgetType(String fileName) {
        this.fileName = fileName;
    }

    /** Points every kind that has a file at the current player's folder, creating the folder. */
    public static void setWidgetFiles() {
        String uuid = Minecraft.func_71410_x().field_71439_g.func_110124_au().toString();
        File widgetDir = new File("minescape/" + uuid + "/properties/widgets");
        if (!widgetDir.exists()) {
            widgetDir.mkdirs();
        }
        for (WidgetType type : values()) {
            if (type.fileName != null) {
                type.file = new File(widgetDir, type.fileName + ".properties");
            }
        }
    }

    /** Null until setWidgetFiles runs, and always for the kinds without a file. */
    public File getFile() {
        return file;
    }

    public String getDefaultFile() {
        return fileName == null ? null : "configs/widgets/" + fileName + ".properties";
    }
}
