package com.evlavan.minescapeaddons.addons.config;

import com.evlavan.minescapeaddons.addons.ModConfiguration;

/**
 * The switches of the main settings screen, each stored with the mod's client settings.
 */
public enum Config {
    RENDER_HEALTH("Render Health", true),
    RENDER_HOTBAR("Render Hotbar", true),
    RENDER_EXPERIENCE_BAR("Render Experience Bar", true),
    HEALTHALERT("Health Alert", true),
    USE_CUSTOM_ARMOR("Use Custom Armor", true),
    UNRENDER_FARMING_ARMORSTANDS("Hide Armor Stands in Patches", false),
    /** On shows the OSRS hotbar and tabs, off the Minecraft inventory. */
    TOGGLE_OSRS_AND_MC_INV("OSRS Inventory", true),
    PERSISTENT_MOUSE("Persistent Mouse", true);

    private final String displayName;
    private final ModConfiguration.BooleanValue value;

    Config(String displayName, boolean defaultValue) {
        this.displayName = displayName;
        this.value = new ModConfiguration.BooleanValue(name(), defaultValue);
    }

    public boolean isToggled() {
        return value.get();
    }

    public void set(boolean toggled) {
        value.set(toggled);
    }

    public String getDisplayName() {
        return displayName;
    }
}
