/*
 * Drives MouseControlScreen, which opening the inventory shows, through mouse and key commands
 * aimed at widget anchors read from the live RSHud. open logs in with logs in slot 38 and five
 * coins in slot 39 and fixes the tab; at turns a widget's anchor into the "x y" the commands take.
 * The tests check where the cursor lands on opening, the click types slots send, hotbar buttons in
 * and out of a server, lock, drop, movement and close keys, middle-button look and reopen, and
 * dragging the equipment tab's player model.
 */
package com.evlavan.minescapeaddons.addons;

import static com.evlavan.minescapeaddons.addons.InputHotkeysTest.effects;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.gui.hud.RSHud;
import com.evlavan.minescapeaddons.addons.gui.widgets.HotbarTabButton;
import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.PlayerWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.SlotWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.MouseControlScreen;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** The inventory replaced by MouseControlScreen, its clicks, keys, look and puppet. */
class InputMouseControlTest {
    /** Logged in, MouseControlScreen open on the given tab, one frame drawn. */
    private static RSHud open(HotbarTabType tab) {
        // Key 256 leaves no screen open before the items are placed and the inventory opened.
        Game.run("login", "key 256 press", "slot 38 Logs", "slot 39 5 Coins", "open inventory");
        // The tab left by earlier commands may differ, so the wanted one, or none for null, is set
        // here.
        if (Game.mod().getRsHud().getTabHolderWidget().getCurrentTabType() != tab) {
            Game.mod().getRsHud().getTabHolderWidget().setCurrentTabType(tab);
        }
        // One frame is drawn so the widgets are placed before their anchors are read.
        Game.run("frame");
        return Game.mod().getRsHud();
    }

    /**
     * A widget's anchor as "x y", the form the mouse and move commands take.
     */
    private static String at(IWidget widget) {
        return widget.getAnchorX() + " " + widget.getAnchorY();
    }

    @Test
    void inventoryOpensMouseControlScreenAtTheLastCursor() {
        Game.run("login", "key 256 press");
        RSHud hud = Game.mod().getRsHud();
        // With no RSHud the inventory closes at once instead of showing MouseControlScreen.
        Game.mod().setRsHud(null);
        assertEquals(List.of("screen> closed"), effects(Game.run("open inventory")));
        Game.mod().setRsHud(hud);
        // A remembered cursor of -1, -1 puts the cursor at 427.0 240.0 on opening.
        Game.mod().setLastMouseX(-1);
        Game.mod().setLastMouseY(-1);
        assertTrue(Game.run("open inventory").contains("screen> MouseControlScreen\ncursor> 427.0 240.0"));
        Game.run("key 256 press");
        // A remembered 100, 60 is restored as it stands.
        Game.mod().setLastMouseX(100);
        Game.mod().setLastMouseY(60);
        assertTrue(Game.run("open inventory").contains("cursor> 100.0 60.0"));
        Game.run("key 256 press");
    }

    @Test
    void slotClicksAndClosing() {
        List<SlotWidget> slots = open(HotbarTabType.INVENTORY).getInventoryWidget().getSlots();
        String logs = at(slots.get(0)), coins = at(slots.get(1));
        // A left click on the logs gives PICKUP_ALL, a right click PICKUP with button 1, a left
        // click with key 340 held gives QUICK_MOVE on the coins, and the middle button sends
        // nothing.
        assertEquals(List.of("click> window 0 slot 38 button 0 PICKUP_ALL", "click> window 0 slot 38 button 1 PICKUP",
                "click> window 0 slot 39 button 0 QUICK_MOVE"),
                effects(Game.run("mouse " + logs + " 0 press", "mouse " + logs + " 0 release", "mouse " + logs + " 1 press",
                        "mouse " + logs + " 1 release", "key 340 press", "mouse " + coins + " 0 press", "mouse " + coins + " 0 release",
                        "key 340 release", "mouse " + coins + " 2 press", "mouse " + coins + " 2 release")));
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof MouseControlScreen);
        // Key 256 sends a close-window packet for window 0 before the screen closes.
        assertTrue(Game.run("move 100 50", "key 256 press").contains("packet> CCloseWindowPacket window 0\nscreen> closed"));
        // After a move to 100 50 the remembered cursor is 200, 100, twice the command's
        // coordinates.
        assertEquals(200, Game.mod().getLastMouseX());
        assertEquals(100, Game.mod().getLastMouseY());
    }

    @Test
    void hotbarButtonsAndFarmingButton() {
        RSHud hud = open(null);
        // Out of a server each hotbar button except MOD_SETTINGS is clicked in turn; the seven
        // slot clicks match the hotkey test, and SKILLS and INVENTORY select their tab.
        Game.mod().inServer = false;
        List<String> clicks = new ArrayList<>();
        for (HotbarTabButton button : hud.getHotbar().getHotbarButtons()) {
            if (button.getTabType() != HotbarTabType.MOD_SETTINGS) {
                clicks.addAll(effects(Game.run("mouse " + at(button) + " 0 press", "mouse " + at(button) + " 0 release")));
            }
            if (button.getTabType() == HotbarTabType.SKILLS || button.getTabType() == HotbarTabType.INVENTORY) {
                assertEquals(button.getTabType(), hud.getTabHolderWidget().getCurrentTabType());
            }
        }
        assertEquals(List.of("click> window 0 slot 27 button 0 PICKUP", "click> window 0 slot 1 button 0 PICKUP",
                "click> window 0 slot 4 button 0 PICKUP", "click> window 0 slot 3 button 0 PICKUP", "click> window 0 slot 2 button 0 PICKUP",
                "click> window 0 slot 0 button 0 PICKUP", "click> window 0 slot 2 button 1 PICKUP"), clicks);
        // The loop ends on the equipment tab; clicking its button again clears the tab and hides
        // the holder.
        assertEquals(HotbarTabType.EQUIPMENT, hud.getTabHolderWidget().getCurrentTabType());
        String equipment = at(hud.getHotbar().getHotbarButtons().get(4));
        Game.run("mouse " + equipment + " 0 press", "mouse " + equipment + " 0 release");
        assertNull(hud.getTabHolderWidget().getCurrentTabType());
        assertFalse(hud.getTabHolderWidget().isVisible());

        // In a server, buttons 7, 10 and 13 send chat commands, a right click on the skills button
        // clicks slot 1 with button 1, and a press on button 9 opens MainSettings.
        Game.mod().inServer = true;
        String skills = at(hud.getHotbar().getHotbarButtons().get(1));
        List<String> sent = new ArrayList<>();
        for (int position : new int[] {7, 10, 13}) {
            String button = at(hud.getHotbar().getHotbarButtons().get(position));
            sent.addAll(effects(Game.run("mouse " + button + " 0 press", "mouse " + button + " 0 release")));
        }
        sent.addAll(effects(Game.run("mouse " + skills + " 1 press", "mouse " + skills + " 1 release")));
        sent.addAll(effects(Game.run("mouse " + at(hud.getHotbar().getHotbarButtons().get(9)) + " 0 press")));
        assertEquals(List.of("chat> /clan", "chat> /server hub", "chat> /music", "click> window 0 slot 1 button 1 PICKUP",
                "screen> MainSettings"), sent);
        // MainSettings replaced MouseControlScreen, so open runs again before the farming button
        // is pressed.
        open(null);
        assertEquals(List.of("screen> FarmingTimersScreen"), effects(Game.run("mouse " + at(hud.getFarmingBttn()) + " 0 press")));
        Game.run("key 256 press");
    }

    @Test
    void keysLockDropMoveAndClose() {
        RSHud hud = open(HotbarTabType.INVENTORY);
        SlotWidget logs = hud.getInventoryWidget().getSlots().get(0);
        // Key 76 over a slot toggles its lock, and a locked slot ignores key 81.
        Game.run("move " + at(logs), "key 76 press");
        assertTrue(logs.isLocked());
        assertEquals(List.of(), effects(Game.run("key 81 press")));
        Game.run("key 76 press");
        assertFalse(logs.isLocked());
        // Unlocked, key 81 throws the logs with button 0, and with key 340 held throws the coins
        // with button 1.
        assertEquals(List.of("click> window 0 slot 38 button 0 THROW", "click> window 0 slot 39 button 1 THROW"),
                effects(Game.run("key 81 press", "move " + at(hud.getInventoryWidget().getSlots().get(1)), "key 340 press", "key 81 press",
                        "key 340 release")));
        MouseControlScreen screen = (MouseControlScreen) Minecraft.func_71410_x().field_71462_r;
        // Keys 87 and 32 set the screen's forward and jump flags, each cleared only by its own
        // release.
        Game.run("key 87 press", "key 32 press");
        assertTrue(screen.isForwardPressed && screen.isJumpPressed);
        Game.run("key 87 release");
        assertFalse(screen.isForwardPressed);
        assertTrue(screen.isJumpPressed);
        Game.run("key 32 release");
        // Pressing and releasing key 342 closes the screen.
        assertEquals(List.of("screen> closed"), effects(Game.run("key 342 press", "key 342 release")));
    }

    @Test
    void middleButtonLooksAndReopens() {
        open(null);
        // A middle press prints two closes and sets reOpenInv, so the release brings the screen
        // back.
        assertEquals(List.of("screen> closed", "screen> closed"), effects(Game.run("mouse 150 90 2 press")));
        assertTrue(Game.mod().reOpenInv);
        String reopened = Game.run("mouse 150 90 2 release");
        // The reopened screen puts the cursor at 300.0 180.0, twice the press position, and clears
        // reOpenInv.
        assertTrue(reopened.contains("screen> MouseControlScreen\ncursor> 300.0 180.0"), reopened);
        assertFalse(Game.mod().reOpenInv);
        Game.run("key 256 press");
        // With reOpenInv cleared and no screen open, another middle release does nothing.
        assertEquals(List.of(), effects(Game.run("mouse 150 90 2 release")));
    }

    @Test
    void puppetYawFollowsTheDrag() {
        PlayerWidget puppet = open(HotbarTabType.EQUIPMENT).getEquipmentWidget().getPlayerWidget();
        float yaw = puppet.puppetYaw;
        // A drag that starts away from the model leaves puppetYaw alone.
        Game.run("mouse 100 100 0 press", "move 140 100", "mouse 140 100 0 release");
        assertEquals(yaw, puppet.puppetYaw);
        double x = puppet.getAnchorX(), y = puppet.getAnchorY();
        Game.run("mouse " + x + " " + y + " 0 press", "move " + (x + 20) + " " + y);
        // Dragging 20 to the right from the anchor lowers the yaw by 20, and the rendered entity
        // takes that yaw.
        assertEquals(yaw - 20, puppet.puppetYaw);
        assertTrue(Game.run("frame").contains("entity> ClientPlayerEntity yaw " + (yaw - 20)));
        // Releasing and moving back keeps the new yaw.
        Game.run("mouse " + (x + 20) + " " + y + " 0 release", "move " + x + " " + y, "key 256 press");
        assertEquals(yaw - 20, puppet.puppetYaw);
    }
}
