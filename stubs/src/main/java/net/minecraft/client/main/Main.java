// Stand-in for the game's launcher and Forge's mod loader (not the game): it builds the client,
// constructs the mod, then plays the game's part for the commands read from standard input, one a
// line ('#' starts a comment). README.md lists the commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.ClientBossInfo;
import net.minecraft.client.gui.screen.inventory.AnvilScreen;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.RepairContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkRegistry;

/**
 * Unlike the game's Main, which parses launch options and runs the render loop, this class drives
 * a client with no real window from text commands, and FML's loading shrinks to one constructor
 * call.
 */
public class Main {
    public static final String PLAYER_NAME = "Steve";
    private static final List<String> DRAWN = new ArrayList<>();
    private static final List<ClientBossInfo> BOSS_BARS = new ArrayList<>();
    private static final Set<Integer> HELD_KEYS = new HashSet<>();
    private static Minecraft mc;
    private static int nextWindowId = 1;

    /** Drawing is recorded; the frame command prints it. */
    public static void draw(String line) {
        DRAWN.add(line);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line);
        }
    }

    /** Builds the client (854 x 480 at GUI scale 2), then constructs the mod as FML does. */
    public static Object start(String modClass) throws Exception {
        // The game takes the window size and GUI scale from its options and the screen; here they
        // are fixed, so GUI coordinates span 427 x 240.
        mc = new Minecraft(new MainWindow(854, 480, 2.0));
        mc.field_71441_e = new ClientWorld();
        mc.field_71439_g = new ClientPlayerEntity(mc, mc.field_71441_e, PLAYER_NAME);
        mc.field_71442_b = new PlayerController();
        Class<?> type = modClass != null ? Class.forName(modClass) : findMod();
        Object mod = type.getConstructor().newInstance();
        System.out.println("loaded> " + type.getName());
        return mod;
    }

    /** The class whose @Mod names the mod id of META-INF/mods.toml, searched where that file lies. */
    private static Class<?> findMod() throws Exception {
        // FML constructs every mod it finds; here only the first modId of the first mods.toml
        // found counts, and the first class whose @Mod value equals it is loaded.
        URL toml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/mods.toml on the class path");
        }
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!id.find()) {
            throw new IllegalStateException("mods.toml names no modId");
        }
        List<String> classes;
        if (toml.getProtocol().equals("jar")) {
            classes = Collections.list(((JarURLConnection) toml.openConnection()).getJarFile().entries()).stream()
                    .map(entry -> entry.getName()).collect(Collectors.toList());
        } else {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(path -> root.relativize(path).toString().replace(File.separatorChar, '/')).collect(Collectors.toList());
            }
        }
        for (String name : classes) {
            if (name.endsWith(".class")) {
                Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id.group(1))) {
                    return type;
                }
            }
        }
        throw new IllegalStateException("No @Mod(\"" + id.group(1) + "\") class");
    }

    /** One command; a failure is printed and the session goes on. */
    public static void run(String line) {
        String command = (line.contains("#") ? line.substring(0, line.indexOf('#')) : line).trim();
        if (command.isEmpty()) {
            return;
        }
        String[] w = command.split("\\s+");
        try {
            execute(command, w);
        } catch (Exception | LinkageError ex) {
            System.out.println("error> " + ex);
            ex.printStackTrace(System.out);
        }
    }

    private static void execute(String command, String[] w) throws Exception {
        ClientPlayerEntity player = mc.field_71439_g;
        long window = mc.func_228018_at_().func_198092_i();
        double scale = mc.func_228018_at_().func_198100_s();
        switch (w[0]) {
            case "slot":
                putItem(Integer.parseInt(w[1]), command.split("\\s+", 3).length > 2 ? command.split("\\s+", 3)[2] : "");
                break;
            case "bind":
                KeyBinding binding = KeyBinding.KEYBIND_ARRAY.get(between(w, 1, w.length - 1));
                if (binding == null) {
                    throw new IllegalArgumentException("No key binding \"" + between(w, 1, w.length - 1) + "\"");
                }
                binding.func_197979_b(new InputMappings.Input(Integer.parseInt(w[w.length - 1])));
                break;
            case "hold":
                player.field_71071_by.field_70461_c = Integer.parseInt(w[1]);
                break;
            case "login":
                MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(player));
                break;
            case "respawn":
                MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.RespawnEvent(player));
                break;
            case "key":
                int key = Integer.parseInt(w[1]);
                int action = w[2].equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE;
                // Only Shift and Control reach the modifier bits, and the scan code passed on is
                // 0; GLFW would also report Alt and Super and give the real scan code.
                int mods = (HELD_KEYS.contains(340) || HELD_KEYS.contains(344) ? GLFW.GLFW_MOD_SHIFT : 0)
                        | (HELD_KEYS.contains(341) || HELD_KEYS.contains(345) ? GLFW.GLFW_MOD_CONTROL : 0);
                if (action == GLFW.GLFW_PRESS) {
                    HELD_KEYS.add(key);
                } else {
                    HELD_KEYS.remove(key);
                }
                mc.field_195559_v.func_197961_a(window, key, 0, action, mods);
                break;
            case "mouse":
                mc.field_71417_B.func_198022_b(window, Double.parseDouble(w[1]) * scale, Double.parseDouble(w[2]) * scale);
                mc.field_71417_B.func_198023_a(window, Integer.parseInt(w[3]), w[4].equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
                break;
            case "move":
                mc.field_71417_B.func_198022_b(window, Double.parseDouble(w[1]) * scale, Double.parseDouble(w[2]) * scale);
                break;
            case "scroll":
                mc.field_71417_B.func_198022_b(window, Double.parseDouble(w[1]) * scale, Double.parseDouble(w[2]) * scale);
                mc.field_71417_B.func_198020_a(window, 0, Double.parseDouble(w[3]));
                break;
            case "open":
                open(w);
                break;
            case "bossbar":
                BOSS_BARS.add(new ClientBossInfo(new StringTextComponent(command.substring("bossbar".length()).trim())));
                break;
            case "frame":
                frame();
                break;
            case "tick":
                if (mc.field_71462_r != null) {
                    mc.field_71462_r.tick();
                }
                break;
            case "packet":
                byte[] payload = new byte[w[1].length() / 2];
                for (int i = 0; i < payload.length; i++) {
                    payload[i] = (byte) Integer.parseInt(w[1].substring(2 * i, 2 * i + 2), 16);
                }
                NetworkRegistry.CHANNELS.get(new ResourceLocation("ms_addon", "mod_api")).receive(payload);
                break;
            case "render":
                renderPlayer();
                break;
            case "armorstand":
                String name = between(w, 1, w.length - 3);
                ArmorStandEntity stand = new ArmorStandEntity(mc.field_71441_e, name, Double.parseDouble(w[w.length - 3]),
                        Double.parseDouble(w[w.length - 2]), Double.parseDouble(w[w.length - 1]));
                boolean hidden = MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(stand, new LivingRenderer<>(null)));
                System.out.println("armorstand> " + name + (hidden ? " cancelled" : " rendered"));
                break;
            case "useblock":
                BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                mc.field_71442_b.func_217292_a(player, mc.field_71441_e, Hand.MAIN_HAND, new BlockRayTraceResult(Direction.UP, pos));
                // A right click swings the arm; here the swing lasts until the next frame ends.
                player.func_184609_a(Hand.MAIN_HAND);
                break;
            case "sleep":
                Thread.sleep(Long.parseLong(w[1]));
                break;
            default:
                throw new IllegalArgumentException("Unknown command: " + w[0]);
        }
    }

    private static String between(String[] words, int from, int to) {
        return String.join(" ", Arrays.copyOfRange(words, from, to));
    }

    /** "[COUNT] NAME | LORE | ..." into slot N of the open chest or anvil, else of the player's container. */
    private static void putItem(int slot, String spec) {
        ItemStack stack = ItemStack.field_190927_a;
        if (!spec.isEmpty()) {
            String[] parts = spec.split("\\|");
            String[] first = parts[0].trim().split("\\s+", 2);
            boolean counted = first.length > 1 && first[0].matches("\\d+");
            stack = new ItemStack(Items.field_151121_aF, counted ? Integer.parseInt(first[0]) : 1);
            stack.func_200302_a(new StringTextComponent(counted ? first[1] : parts[0].trim()));
            for (int i = 1; i < parts.length; i++) {
                stack.getLore().add(new StringTextComponent(parts[i].trim()));
            }
        }
        mc.field_71439_g.field_71070_bA.func_75139_a(slot).func_75215_d(stack);
    }

    private static void open(String[] w) {
        ClientPlayerEntity player = mc.field_71439_g;
        if (w[1].equals("inventory")) {
            mc.func_147108_a(new InventoryScreen(player));
        } else if (w[1].equals("chest")) {
            int rows = Integer.parseInt(w[w.length - 1]);
            ChestContainer chest = new ChestContainer(nextWindowId++, player.field_71071_by, new Inventory(rows * 9), rows);
            player.field_71070_bA = chest;
            mc.func_147108_a(new ChestScreen(chest, player.field_71071_by, new StringTextComponent(between(w, 2, w.length - 1))));
        } else if (w[1].equals("anvil")) {
            RepairContainer anvil = new RepairContainer(nextWindowId++, player.field_71071_by);
            player.field_71070_bA = anvil;
            mc.func_147108_a(new AnvilScreen(anvil, player.field_71071_by, new StringTextComponent("Repair & Name")));
        } else {
            throw new IllegalArgumentException("open inventory, open chest TITLE ROWS or open anvil");
        }
    }

    /** One render pass: the HUD's elements, the boss bars, chat, then the open screen. */
    private static void frame() {
        DRAWN.clear();
        mc.field_71441_e.barrierTicks = 0;
        List<String> cancelled = new ArrayList<>();
        for (RenderGameOverlayEvent.ElementType type : new RenderGameOverlayEvent.ElementType[] {RenderGameOverlayEvent.ElementType.ALL,
                RenderGameOverlayEvent.ElementType.HEALTH, RenderGameOverlayEvent.ElementType.HOTBAR, RenderGameOverlayEvent.ElementType.EXPERIENCE}) {
            post(new RenderGameOverlayEvent.Pre(type), type.name(), cancelled);
        }
        int y = 12;
        for (ClientBossInfo bar : BOSS_BARS) {
            if (!post(new RenderGameOverlayEvent.BossInfo(bar, 427 / 2 - 91, y, 19), "BOSSINFO", cancelled)) {
                String name = bar.func_186744_e().func_150254_d();
                mc.field_71466_p.func_175063_a(name, 427 / 2f - mc.field_71466_p.func_78256_a(name) / 2f, y - 9, 16777215);
            }
            y += 19;
        }
        post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.CHAT), "CHAT", cancelled);
        if (mc.field_71462_r != null) {
            double scale = mc.func_228018_at_().func_198100_s();
            mc.field_71462_r.render((int) (mc.field_71417_B.func_198024_e() / scale), (int) (mc.field_71417_B.func_198026_f() / scale), 0.0F);
        }
        mc.field_71439_g.field_82175_bq = false;
        DRAWN.forEach(System.out::println);
        if (mc.field_71441_e.barrierTicks > 0) {
            System.out.println("particles> " + mc.field_71441_e.barrierTicks + " barrier ticks around " + (int) Math.floor(mc.field_71439_g.func_226277_ct_())
                    + " " + (int) Math.floor(mc.field_71439_g.func_226278_cu_()) + " " + (int) Math.floor(mc.field_71439_g.func_226281_cx_()));
        }
        System.out.println("cancelled> " + String.join(" ", cancelled));
    }

    private static boolean post(Event event, String name, List<String> cancelled) {
        boolean wasCancelled = MinecraftForge.EVENT_BUS.post(event);
        if (wasCancelled) {
            cancelled.add(name);
        }
        return wasCancelled;
    }

    /** The renderer shows every part, Forge's Pre event may change that, then the model draws. */
    private static void renderPlayer() {
        DRAWN.clear();
        PlayerRenderer renderer = (PlayerRenderer) mc.func_175598_ae().func_78713_a(mc.field_71439_g);
        PlayerModel<?> model = renderer.func_217764_d();
        ModelRenderer[] parts = {model.field_78116_c, model.field_78115_e, model.field_178723_h, model.field_178724_i, model.field_178721_j,
                model.field_178722_k, model.field_178730_v, model.field_178732_b, model.field_178734_a, model.field_178733_c, model.field_178731_d};
        String[] names = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg", "body_wear", "right_arm_wear", "left_arm_wear",
                "right_leg_wear", "left_leg_wear"};
        for (ModelRenderer part : parts) {
            part.field_78806_j = true;
        }
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(mc.field_71439_g, renderer))) {
            System.out.println("player> cancelled");
            return;
        }
        DRAWN.forEach(System.out::println);
        StringBuilder shown = new StringBuilder("player> shown:");
        StringBuilder hiddenParts = new StringBuilder(" hidden:");
        for (int i = 0; i < parts.length; i++) {
            (parts[i].field_78806_j ? shown : hiddenParts).append(' ').append(names[i]);
        }
        System.out.println(shown.toString() + hiddenParts);
    }
}
