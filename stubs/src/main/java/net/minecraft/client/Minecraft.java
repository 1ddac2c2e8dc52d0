// Stand-in for the Minecraft client (not the game): the one instance, its window, input, player,
// world and the screen on display.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.fonts.FontResourceManager;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    private final MainWindow window;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public final MouseHelper field_71417_B;
    public final KeyboardListener field_195559_v;
    public final GameRenderer field_71460_t = new GameRenderer();
    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    public PlayerController field_71442_b;
    public Screen field_71462_r;
    public RayTraceResult field_71476_x;
    private final ClientPlayNetHandler connection = new ClientPlayNetHandler();
    private final FontResourceManager fontResourceManager = new FontResourceManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRendererManager renderManager = new EntityRendererManager();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();

    public Minecraft(MainWindow window) {
        instance = this;
        this.window = window;
        this.field_71417_B = new MouseHelper(this);
        this.field_195559_v = new KeyboardListener(this);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Shows a screen (null closes it): Forge may swap or cancel it first. */
    public void func_147108_a(Screen screen) {
        // A null screen just closes here. Minecraft instead shows the main menu when no world is
        // loaded, or the death screen when the player should be dead, before posting this event.
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        screen = event.getGui();
        if (field_71462_r != null && field_71462_r != screen) {
            field_71462_r.removed();
        }
        field_71462_r = screen;
        // Prints each change as a "screen>" line, which Minecraft does not do. The tests look for
        // the screen's class name in it.
        System.out.println("screen> " + (screen == null ? "closed" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.init(this, window.func_198107_o(), window.func_198087_p());
        }
    }

    public MainWindow func_228018_at_() {
        return window;
    }

    public ClientPlayNetHandler func_147114_u() {
        return connection;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public FontResourceManager func_211500_ak() {
        return fontResourceManager;
    }

    public ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    public EntityRendererManager func_175598_ae() {
        return renderManager;
    }

    public RenderTypeBuffers func_228019_au_() {
        return renderTypeBuffers;
    }
}
