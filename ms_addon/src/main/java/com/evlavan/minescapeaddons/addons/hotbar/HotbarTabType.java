/*
 * Maps each of the fourteen hotbar tabs to a fixed position and an icon texture under the ms_addon
 * resource_vanilla folder; setIcon can later point an icon at another base path while keeping the
 * same per-tab file suffix.
 */
package com.evlavan.minescapeaddons.addons.hotbar;

import java.io.File;

import net.minecraft.util.ResourceLocation;

public enum HotbarTabType {
	COMBAT_STYLES(0, "/tab/combat.png"),
	SKILLS(1, "/tab/stats.png"),
	QUESTS(2, "/tab/quests.png"),
    INVENTORY(3, "/tab/inventory.png"),
    EQUIPMENT(4, "/tab/equipment.png"),
    PRAYERS(5, "/tab/prayer.png"),
    MAGIC_BOOK(6, "/tab/magic.png"),
    CLAN_CHAT(7, "/tab/clan_chat.png"),
    FRIENDS_LIST(8, "/tab/friends.png"),
    MOD_SETTINGS(9, "/tab/account_management.png"),
    LOGOUT(10, "/tab/logout.png"),
    SETTINGS(11, "/tab/options.png"),
    EMOTES(12, "/tab/emotes.png"),
    MUSIC(13, "/tab/music.png");
    
    private int position;
    private String resourceLoc;
    public ResourceLocation icon = new ResourceLocation("ms_addon", "textures/gui/lock.png");

    HotbarTabType(int position, String resourceLoc) {
        this.position = position;
        this.resourceLoc = resourceLoc;
        // Replaces the lock default above; for COMBAT_STYLES this yields
        // ms_addon:textures/gui/resource_vanilla/tab/combat.png, since each suffix begins with a
        // slash.
        icon = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla" + resourceLoc);
    }
    
    public ResourceLocation getIcon() {
        return this.icon;
    }
    
    public int getPosition() {
        return this.position;
    }

    public void setIcon(File fileLocation) {
    	// With only one argument, the namespace falls to the ResourceLocation default instead of
    	// ms_addon.
    	this.icon = new ResourceLocation(fileLocation.getPath() + resourceLoc);
    }
    
}
