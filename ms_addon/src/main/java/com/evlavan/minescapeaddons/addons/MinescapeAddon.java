/*
 * Sets up the client add-on when the mod loads. It builds the player's skill table and a symbol
 * list that lines up with it, registers four key bindings plus the hotkey enum's, puts the
 * handlers and this object on the Forge event bus, and opens the packet channel. The one instance,
 * reached through getInstance, holds state the handlers share: the player, the inServer, reOpenInv
 * and renderBarriers flags, the HUD, the skill config, the idle checker and the last cursor
 * position. The HUD field stays null until setRsHud is called. At login, onLoggedIn posts
 * EnterHubEvent, loads the farming timers and may open a screen listing crops that finished.
 */
package com.evlavan.minescapeaddons.addons;

import com.evlavan.minescapeaddons.addons.events.EnterHubEvent;
import com.evlavan.minescapeaddons.addons.gui.hud.RSHud;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimerCompletedOnLogin;
import com.evlavan.minescapeaddons.addons.handlers.ClientPacketHandler;
import com.evlavan.minescapeaddons.addons.handlers.ContainerCloseHandler;
import com.evlavan.minescapeaddons.addons.handlers.GuiOpenHandler;
import com.evlavan.minescapeaddons.addons.handlers.KeyInputHandler;
import com.evlavan.minescapeaddons.addons.handlers.RenderGuiHandler;
import com.evlavan.minescapeaddons.addons.handlers.RenderPlayerHandler;
import com.evlavan.minescapeaddons.addons.handlers.ServerJoinHandler;
import com.evlavan.minescapeaddons.addons.hotkeys.Hotkey;
import com.evlavan.minescapeaddons.addons.idle.IdleChecker;
import com.evlavan.minescapeaddons.addons.listeners.BossBarListener;
import com.evlavan.minescapeaddons.addons.proxy.ClientProxy;
import com.evlavan.minescapeaddons.addons.proxy.DedicatedServerProxy;
import com.evlavan.minescapeaddons.addons.proxy.IProxy;
import com.evlavan.minescapeaddons.addons.proxy.packets.PacketHandler;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillConfig;
import com.evlavan.minescapeaddons.addons.skills.SkillType;
import com.evlavan.minescapeaddons.addons.skills.farming.FarmingUtil;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod: FML constructs it once. It registers the key bindings, the handlers and the packet
 * channel, and holds the state they share. The HUD is built when the player joins the hub.
 */
@Mod("ms_addon")
public class MinescapeAddon {
    /**
     * runForDist builds the proxy for the side the game runs on: ClientProxy on a client,
     * DedicatedServerProxy on a dedicated server.
     */
    public static final IProxy PROXY = DistExecutor.runForDist(() -> ClientProxy::new, () -> DedicatedServerProxy::new);
    /**
     * Every binding below is created with this category, so all four are grouped under it in the
     * controls list.
     */
    private static final String KEY_CATEGORY = "MinescapeAddon : Keys";
    /**
     * These bindings are static so handlers can read them without the instance; they stay null
     * until the constructor runs.
     */
    public static KeyBinding settingsKey;
    public static KeyBinding farmTimersKey;
    public static KeyBinding hotkeyBarriers;
    public static KeyBinding heldInventoryKey;
    /** The skills, their boss bar symbols in the same order, and the player's skills by type. */
    public static String[] skillsList = Player.skillsList;
    /**
     * Entry i holds the symbol of skill skillsList[i], so a lookup by index in one array matches
     * the other.
     */
    public static String[] skillsSymbolList;
    public static Map<SkillType, Skill> skills;
    /**
     * Stays null until FML constructs the mod, so getInstance returns null before then.
     */
    private static MinescapeAddon instance;

    public Player player;
    public boolean inServer;
    public boolean reOpenInv;
    public boolean renderBarriers;
    /** The world last played; no world detection sets it yet, so the next world is world 1. */
    public String previousWorld = "";
    private double lastMouseX = -1;
    private double lastMouseY = -1;
    private RSHud rsHud;
    private final SkillConfig skillConfig = new SkillConfig();
    private final IdleChecker idleChecker = new IdleChecker();

    public MinescapeAddon() {
        // This is set before any handler is registered, so a handler that calls getInstance during
        // an event gets this object.
        instance = this;
        player = new Player();
        skills = Player.getSkills();
        skillsSymbolList = new String[skillsList.length];
        for (int i = 0; i < skillsList.length; i++) {
            // Each name in skillsList must equal a SkillType constant once upper-cased, or valueOf
            // throws IllegalArgumentException and the mod fails to construct.
            skillsSymbolList[i] = SkillType.valueOf(skillsList[i].toUpperCase()).symbol;
        }

        // The number is the binding's default key code; the player can rebind it in the controls
        // screen.
        settingsKey = new KeyBinding("Open Mod Settings", 79, KEY_CATEGORY);
        farmTimersKey = new KeyBinding("Open Farming Timers", 75, KEY_CATEGORY);
        hotkeyBarriers = new KeyBinding("Toggle Barrier Rendering", 66, KEY_CATEGORY);
        heldInventoryKey = new KeyBinding("Hold Inventory", 342, KEY_CATEGORY);
        ClientRegistry.registerKeyBinding(settingsKey);
        ClientRegistry.registerKeyBinding(farmTimersKey);
        ClientRegistry.registerKeyBinding(hotkeyBarriers);
        ClientRegistry.registerKeyBinding(heldInventoryKey);
        // Loading the enum registers each hotkey's binding.
        Hotkey.values();

        MinecraftForge.EVENT_BUS.register(new KeyInputHandler());
        MinecraftForge.EVENT_BUS.register(new GuiOpenHandler());
        // Before RenderGuiHandler, which blanks an xp drop's text once it has counted it.
        MinecraftForge.EVENT_BUS.register(new BossBarListener());
        MinecraftForge.EVENT_BUS.register(new RenderGuiHandler());
        MinecraftForge.EVENT_BUS.register(new RenderPlayerHandler());
        MinecraftForge.EVENT_BUS.register(new ContainerCloseHandler());
        MinecraftForge.EVENT_BUS.register(new ClientPacketHandler());
        MinecraftForge.EVENT_BUS.register(new ServerJoinHandler());
        // Registering the class rather than an instance subscribes only its static event methods.
        MinecraftForge.EVENT_BUS.register(FarmingUtil.class);
        // Subscribes onLoggedIn below.
        MinecraftForge.EVENT_BUS.register(this);
        PacketHandler.registerMessages();
    }

    public static MinescapeAddon getInstance() {
        return instance;
    }

    /** Joining the hub builds the HUD, then shows the farming timers that finished meanwhile. */
    @SubscribeEvent
    public void onLoggedIn(ClientPlayerNetworkEvent.LoggedInEvent e) {
        // Forge posts the event synchronously, so every EnterHubEvent listener has run before the
        // timers are loaded.
        MinecraftForge.EVENT_BUS.post(new EnterHubEvent().hubJoin());
        FarmingUtil.loadTimers();
        // This check reads the timers loaded on the line above, so loadTimers must come first.
        if (FarmingUtil.hasFinishedWhileAway()) {
            Minecraft.func_71410_x().func_147108_a(new FarmingTimerCompletedOnLogin());
        }
    }

    public RSHud getRsHud() {
        return rsHud;
    }

    /**
     * Replaces the HUD that getRsHud hands out; until the first call, getRsHud returns null.
     */
    public void setRsHud(RSHud rsHud) {
        this.rsHud = rsHud;
    }

    public SkillConfig getSkillConfig() {
        return skillConfig;
    }

    public IdleChecker getIdleChecker() {
        return idleChecker;
    }

    /** The cursor where MouseControlScreen last closed, in window pixels; -1 until then. */
    public double getLastMouseX() {
        return lastMouseX;
    }

    public void setLastMouseX(double lastMouseX) {
        this.lastMouseX = lastMouseX;
    }

    public double getLastMouseY() {
        return lastMouseY;
    }

    public void setLastMouseY(double lastMouseY) {
        this.lastMouseY = lastMouseY;
    }
}
