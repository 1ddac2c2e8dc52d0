/*
 * Defines the addon's client hotkeys, each constant pairing a registered key binding with an
 * action lambda that onPress runs. The actions take three forms: switching the addon HUD's tab
 * holder to a HotbarTabType, making the same Minecraft controller call with ClickType.PICKUP and a
 * fixed pair of numbers, or sending a chat command through the player. Some command actions check
 * MinescapeAddon's inServer flag first, and NEXT_WORLD reads its previousWorld field to pick a
 * target. getKeybind and getKeycode expose each constant's binding to other code.
 */
package com.evlavan.minescapeaddons.addons.hotkeys;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MainSettings;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * Each constant creates and registers its key binding in the constructor, so every binding is
 * registered exactly once, when this enum first loads.
 */
public enum Hotkey {
    /**
     * Passes 27 and 0 with ClickType.PICKUP. QUESTS, PRAYERS, MAGIC_BOOK, FRIENDS, SETTINGS and
     * EMOTES make the same call and differ only in those two numbers.
     */
    COMBAT("Swap Hotbar to Combat Styles", 321, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 27, 0, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    /**
     * Changes the tab holder widget directly instead of making the PICKUP call. INVENTORY and
     * EQUIPMENT follow the same pattern.
     */
    SKILLS("Swap Hotbar to Skills", 325, "MinescapeAddon : Hotkeys", onPress -> {
    	MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().setCurrentTabType(HotbarTabType.SKILLS);
    }),
    QUESTS("Swap Hotbar to Quests", 326, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 1, 0, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    INVENTORY("Swap Hotbar to Inventory", 320, "MinescapeAddon : Hotkeys", onPress -> {
        MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().setCurrentTabType(HotbarTabType.INVENTORY);
    }),
    EQUIPMENT("Swap Hotbar to Equipment", 330, "MinescapeAddon : Hotkeys", onPress -> {
        MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().setCurrentTabType(HotbarTabType.EQUIPMENT);
    }),
    PRAYERS("Swap Hotbar to Prayers", 322, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 4, 0, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    MAGIC_BOOK("Swap Hotbar to Magic Book", 323, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 3, 0, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    /**
     * The command is sent only while inServer is set. The world hop hotkeys below have no such
     * check.
     */
    CLAN("Open Clan in Chat Interface", 327, "MinescapeAddon : Hotkeys", onPress -> { if (MinescapeAddon.getInstance().inServer) Minecraft.func_71410_x().field_71439_g.func_71165_d("/clan"); }),
    FRIENDS("Open Friends Interface", 328, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 2, 0, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    /**
     * Builds a new MainSettings instance on every press rather than reusing one.
     */
    MOD_SETTINGS("Open Main Mod Settings", 331, "MinescapeAddon : Hotkeys", onPress -> Minecraft.func_71410_x().func_147108_a(new MainSettings())),
    /**
     * Like CLAN and MUSIC, sends its command only while inServer is set.
     */
    LOGOUT("Exit to Hub", 333, "MinescapeAddon : Hotkeys", onPress -> { if (MinescapeAddon.getInstance().inServer) Minecraft.func_71410_x().field_71439_g.func_71165_d("/server hub"); }),
    SETTINGS("Open MineScape Settings", 332, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 0, 0, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    /**
     * Shares the 2 with FRIENDS but passes 1 instead of 0, which is all that tells the two apart.
     */
    EMOTES("Open Cosmetics Window", 324, "MinescapeAddon : Hotkeys", onPress ->
    		Minecraft.func_71410_x().field_71442_b.func_187098_a(Minecraft.func_71410_x().field_71439_g.field_71069_bz.field_75152_c, 2, 1, ClickType.PICKUP, Minecraft.func_71410_x().field_71439_g)),
    MUSIC("Open Music in Chat Interface", 329, "MinescapeAddon : Hotkeys", onPress -> { if (MinescapeAddon.getInstance().inServer) Minecraft.func_71410_x().field_71439_g.func_71165_d("/music"); }),
    /**
     * The four fixed-world hotkeys start with key code -1, unlike the others.
     */
    WORLD1("Hop to world 1", -1, "MinescapeAddon : Hotkeys", onPress -> Minecraft.func_71410_x().field_71439_g.func_71165_d("/hop world1")),
    WORLD2("Hop to world 2", -1, "MinescapeAddon : Hotkeys", onPress -> Minecraft.func_71410_x().field_71439_g.func_71165_d("/hop world2")),
    WORLD3("Hop to world 3", -1, "MinescapeAddon : Hotkeys", onPress -> Minecraft.func_71410_x().field_71439_g.func_71165_d("/hop world3")),
    WORLD4("Hop to world 4", -1, "MinescapeAddon : Hotkeys", onPress -> Minecraft.func_71410_x().field_71439_g.func_71165_d("/hop world4")),
    /**
     * Unlike WORLD1 to WORLD4, the target is worked out at press time from MinescapeAddon's
     * previousWorld.
     */
    NEXT_WORLD("Hop to next world", 334, "MinescapeAddon : Hotkeys", onPress -> {
        // Stays 0 when the stripped name has no digit, so the hop goes to world1.
        int worldNumber = 0;
        // Formatting codes are stripped first, and only the first digit counts. "World 3" hops to
        // world4, and "World 12" hops to world2.
        for (char c : TextFormatting.func_110646_a(MinescapeAddon.getInstance().previousWorld).toCharArray()) if (Character.isDigit(c)) {
            worldNumber = Character.getNumericValue(c);
            break;
        }
        worldNumber += 1;
        // Wraps from world 4 back to world 1.
        if (worldNumber > 4) worldNumber = 1;
        // The first digit gives 0 to 9, adding one gives 1 to 10, and the wrap maps anything above
        // 4 to 1, so the command always names world1 to world4. "World 7" gives 8 and hops to
        // world1.
        Minecraft.func_71410_x().field_71439_g.func_71165_d("/hop world" + worldNumber);
    });

    /**
     * Set only in the constructor, so each constant keeps the one binding it registered.
     */
    private KeyBinding keybind;
    /**
     * Holds the lambda given with each constant. The onPress method hands it this constant.
     */
    private IAction onPress;

    /**
     * Prints each description to standard output, one line per constant when the enum loads.
     */
    Hotkey(String description, int keyCode, String category, IAction onPress) {
    	System.out.println(description);
        this.keybind = new KeyBinding(description, keyCode, category);
        ClientRegistry.registerKeyBinding(keybind);
        this.onPress = onPress;
    }

    /**
     * Does not check the key state itself. Whoever calls it decides that a press happened.
     */
    public void onPress() {
        // The action receives the constant it belongs to.
        onPress.onPress(this);
    }

    public KeyBinding getKeybind() {
        return keybind;
    }

    /**
     * Goes through the binding's getKey rather than a saved copy of the constructor's keyCode, so
     * it follows the binding's current key.
     */
    public int getKeycode() {
        return keybind.getKey().func_197937_c();
    }

    /**
     * Lets each constant supply its behaviour as a lambda. None of the shown lambdas uses the
     * Hotkey argument.
     */
    public interface IAction {
        void onPress(Hotkey hotkey);
    }

}
