/*
 * Maps armor-stand display names to Blockbench .bbmodel files named in an overrides file under the
 * game directory's minescape_addons/models/mobs folder. Each model is parsed into a bone tree with
 * an embedded texture and rotation-only animations, and each stand gets an idle or walking
 * animation. resolve first calls maybeReload, which checks the overrides file's timestamp at most
 * once per second and, when it changes, rebuilds the name map and empties the model cache. Models
 * then load lazily and are re-read whenever their own file gets newer. All state sits in static
 * HashMaps with no locking, and movement samples are cleared only by forceReload.
 */
package com.evlavan.client.moboverride;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;
import com.evlavan.MinescapeAddon;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.decoration.ArmorStand;

public final class MobOverrideManager {
    private static final String OVERRIDES_FILE = "overrides.txt";
    /**
     * Minimum gap between two timestamp checks of the overrides file, so the disk is stat'ed at
     * most once per second however often resolve is called.
     */
    private static final long RELOAD_INTERVAL_MILLIS = 1000L;
    /**
     * Squared distance threshold; 1.0E-4 means a stand must shift more than 0.01 blocks between
     * two sampled ticks to count as having moved.
     */
    private static final double MOVEMENT_EPSILON_SQUARED = 1.0E-4D;
    /**
     * Ticks after the last detected move during which the stand still reports walking; a stand
     * that moved at tick 100 stays walking through tick 103 and turns idle at 104.
     */
    private static final int MOVEMENT_GRACE_TICKS = 3;

    /**
     * Starting at -1 makes the first maybeReload pass the interval check, since any current time
     * minus -1 exceeds 1000.
     */
    private static long lastReloadCheckMillis = -1L;
    /**
     * Long.MIN_VALUE is the same sentinel lastModified returns for a missing file, so a missing
     * file on the first check counts as unchanged and nothing is parsed.
     */
    private static long lastOverridesModified = Long.MIN_VALUE;
    /**
     * Keys are display names after normalize; values are model file names without the .bbmodel
     * extension.
     */
    private static final Map<String, String> NAME_TO_MODEL = new HashMap<>();
    /**
     * computeIfAbsent stores nothing when loadModel returns null, so a model that fails to load is
     * tried again, and logged again, on every resolve call.
     */
    private static final Map<String, CachedModel> MODEL_CACHE = new HashMap<>();
    /**
     * Keyed by entity id; entries are never removed except by forceReload.
     */
    private static final Map<Integer, MovementSample> MOVEMENT_SAMPLES = new HashMap<>();

    private MobOverrideManager() {
    }

    /**
     * Creates the mobs directory as a side effect of mobsDirectory, then an empty overrides file
     * only when none exists, so an existing file is never overwritten.
     */
    public static void ensureDirectoryExists() {
        Minecraft minecraft = Minecraft.getInstance();
        Path directory = mobsDirectory(minecraft);
        Path overridesPath = directory.resolve(OVERRIDES_FILE);
        if (Files.exists(overridesPath)) {
            return;
        }

        try {
            Files.writeString(overridesPath, "", StandardCharsets.UTF_8);
        } catch (IOException exception) {
            MinescapeAddon.LOGGER.error("Failed to create mob overrides file {}", overridesPath, exception);
        }
    }

    /**
     * Resetting both timestamps to their sentinels makes maybeReload skip the one-second throttle
     * and re-read the file regardless of its modification time. Clearing movement samples makes
     * every stand start out idle again.
     */
    public static void forceReload() {
        ensureDirectoryExists();
        lastReloadCheckMillis = -1L;
        lastOverridesModified = Long.MIN_VALUE;
        NAME_TO_MODEL.clear();
        MODEL_CACHE.clear();
        MOVEMENT_SAMPLES.clear();
        maybeReload();
    }

    /**
     * Returns null when the normalized display name has no mapping or the model failed to load; a
     * non-null result may have just been reloaded from disk by currentModel.
     */
    public static BlockbenchMobModel resolve(ArmorStand stand) {
        maybeReload();

        String normalizedName = normalize(stand.getDisplayName().getString());
        String modelName = NAME_TO_MODEL.get(normalizedName);
        if (modelName == null || modelName.isBlank()) {
            return null;
        }

        CachedModel cached = MODEL_CACHE.computeIfAbsent(modelName, MobOverrideManager::loadModel);
        if (cached == null) {
            return null;
        }

        return cached.currentModel();
    }

    /**
     * Converts ticks to seconds at 20 ticks per second; tickCount 45 with partialTick 0.5 gives
     * 45.5 / 20 = 2.275 seconds.
     */
    public static float animationTimeSeconds(ArmorStand stand, float partialTick) {
        return (stand.tickCount + partialTick) / 20.0F;
    }

    /**
     * The returned names are lowercase to match the keys parseAnimations stores.
     */
    public static String animationName(ArmorStand stand) {
        return isMoving(stand) ? "walking" : "idle";
    }

    /**
     * Compares the stand's position with the last stored sample. The very first call for a stand
     * records a sample whose lastMovingTick is Integer.MIN_VALUE and reports not moving.
     */
    private static boolean isMoving(ArmorStand stand) {
        MovementSample previous = MOVEMENT_SAMPLES.get(stand.getId());
        MovementSample current = new MovementSample(stand.getX(), stand.getY(), stand.getZ(), stand.tickCount, Integer.MIN_VALUE, false);
        if (previous == null) {
            MOVEMENT_SAMPLES.put(stand.getId(), current);
            return false;
        }

        // Several calls within one tick would otherwise see a zero delta on all but the first and
        // flip to idle; reusing the stored answer keeps them consistent.
        if (previous.tickCount == stand.tickCount) {
            return previous.moving;
        }

        double deltaX = stand.getX() - previous.x;
        double deltaY = stand.getY() - previous.y;
        double deltaZ = stand.getZ() - previous.z;
        // Comparing squared lengths avoids a square root; a move of (0.02, 0, 0) gives 0.0004 >
        // 0.0001 and counts.
        boolean movedThisTick = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ > MOVEMENT_EPSILON_SQUARED;
        int lastMovingTick = movedThisTick ? stand.tickCount : previous.lastMovingTick;
        // The long cast keeps the subtraction from overflowing when lastMovingTick is still
        // Integer.MIN_VALUE: tickCount 10 gives 2147483658, well above 3, so the result is false
        // rather than a wrapped negative number that would read as moving.
        boolean moving = (long) stand.tickCount - lastMovingTick <= MOVEMENT_GRACE_TICKS;
        MOVEMENT_SAMPLES.put(stand.getId(), new MovementSample(stand.getX(), stand.getY(), stand.getZ(), stand.tickCount, lastMovingTick, moving));
        return moving;
    }

    private static void maybeReload() {
        Minecraft minecraft = Minecraft.getInstance();
        long now = System.currentTimeMillis();
        if (now - lastReloadCheckMillis < RELOAD_INTERVAL_MILLIS) {
            return;
        }
        lastReloadCheckMillis = now;

        Path overridesPath = overridesPath(minecraft);
        long overridesModified = lastModified(overridesPath);
        // An unchanged timestamp leaves both maps as they are, so no parsing happens.
        if (overridesModified == lastOverridesModified) {
            return;
        }

        lastOverridesModified = overridesModified;
        // Clearing the model cache means every model is re-read from disk on its next resolve
        // after any edit to the overrides file.
        NAME_TO_MODEL.clear();
        MODEL_CACHE.clear();

        // A missing or unreadable overrides file leaves both maps empty, so every stand resolves
        // to null.
        if (overridesModified == Long.MIN_VALUE) {
            return;
        }

        try {
            // Each line has the form model:name; the model name is the text before the first
            // colon, so later colons stay part of the name.
            for (String line : Files.readAllLines(overridesPath, StandardCharsets.UTF_8)) {
                String trimmed = line == null ? "" : line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }

                int separator = trimmed.indexOf(':');
                // Rejects lines whose colon is first or last, such as ":rat" or "rat:", and lines
                // without any colon (separator -1).
                if (separator <= 0 || separator >= trimmed.length() - 1) {
                    MinescapeAddon.LOGGER.warn("Ignoring invalid mob override line: {}", trimmed);
                    continue;
                }

                String modelName = trimmed.substring(0, separator).trim();
                // The armor-stand side is normalized the same way resolve normalizes display
                // names; a duplicate name on a later line overwrites the earlier mapping.
                String armorStandName = normalize(trimmed.substring(separator + 1));
                if (!modelName.isEmpty() && !armorStandName.isEmpty()) {
                    NAME_TO_MODEL.put(armorStandName, modelName);
                }
            }
        } catch (IOException exception) {
            MinescapeAddon.LOGGER.error("Failed to load mob overrides from {}", overridesPath, exception);
        }
    }

    /**
     * Wraps loadModelUnchecked so that any exception, including Gson parse or cast errors, is
     * logged and becomes null, which computeIfAbsent then leaves uncached.
     */
    private static CachedModel loadModel(String modelName) {
        try {
            BlockbenchMobModel model = loadModelUnchecked(modelName);
            return new CachedModel(modelPath(Minecraft.getInstance(), modelName), model);
        } catch (Exception exception) {
            MinescapeAddon.LOGGER.error("Failed to load Blockbench mob override {}", modelName, exception);
            return null;
        }
    }

    /**
     * Reads the whole .bbmodel JSON, decodes its first texture, indexes cubes by uuid, builds the
     * bone tree and animations. Throws IOException for missing or non-embedded textures; malformed
     * JSON surfaces as Gson runtime exceptions.
     */
    private static BlockbenchMobModel loadModelUnchecked(String modelName) throws IOException {
        Path modelPath = modelPath(Minecraft.getInstance(), modelName);
        JsonObject root = JsonParser.parseString(Files.readString(modelPath, StandardCharsets.UTF_8)).getAsJsonObject();
        String modelFormat = stringValue(root.getAsJsonObject("meta"), "model_format");
        // Box UV counts only when the meta object exists, has box_uv and that value is true; any
        // missing piece means false.
        boolean boxUv = root.getAsJsonObject("meta") != null && root.getAsJsonObject("meta").has("box_uv") && root.getAsJsonObject("meta").get("box_uv").getAsBoolean();

        JsonArray textures = root.getAsJsonArray("textures");
        if (textures == null || textures.isEmpty()) {
            throw new IOException("No textures found in " + modelPath);
        }

        // Only the first texture is used; any further textures in the file are ignored.
        JsonObject texture = textures.get(0).getAsJsonObject();
        String textureSource = stringValue(texture, "source");
        // Textures that refer to external files instead of a data: URI are rejected, since only
        // embedded bytes are decoded.
        if (textureSource == null || !textureSource.startsWith("data:image")) {
            throw new IOException("First texture in " + modelPath + " is not an embedded data URI");
        }

        int base64Start = textureSource.indexOf("base64,");
        if (base64Start < 0) {
            throw new IOException("Unsupported embedded texture format in " + modelPath);
        }

        // Everything after the "base64," marker is decoded and handed to NativeImage.read.
        byte[] textureBytes = Base64.getDecoder().decode(textureSource.substring(base64Start + "base64,".length()));
        NativeImage image = NativeImage.read(new ByteArrayInputStream(textureBytes));
        // Texture size is taken from the texture's uv_width, else the root resolution width, else
        // the decoded image width; with no uv_width and resolution width 64, a 128-pixel image
        // still yields 64.
        int textureWidth = intValue(texture, "uv_width", intValue(root.getAsJsonObject("resolution"), "width", image.getWidth()));
        int textureHeight = intValue(texture, "uv_height", intValue(root.getAsJsonObject("resolution"), "height", image.getHeight()));

        Map<String, ElementData> elementsByUuid = new HashMap<>();
        // Elements without a uuid are dropped because bones can only reference cubes by uuid; a
        // repeated uuid keeps the later element.
        JsonArray elements = root.getAsJsonArray("elements");
        if (elements != null) {
            for (JsonElement element : elements) {
                JsonObject elementJson = element.getAsJsonObject();
                String uuid = stringValue(elementJson, "uuid");
                if (uuid != null) {
                    elementsByUuid.put(uuid, ElementData.fromJson(elementJson));
                }
            }
        }

        List<BoneData> rootBones = BoneData.fromModel(root.getAsJsonArray("groups"), root.getAsJsonArray("outliner"), elementsByUuid);
        BlockbenchMobModel.Animations animations = parseAnimations(root.getAsJsonArray("animations"));
        // Per-face rendering is chosen only for a bedrock model format without box UV; "bedrock"
        // with box_uv true, or a non-bedrock format, gives false.
        boolean usePerFaceRendering = modelFormat != null
            && modelFormat.toLowerCase(Locale.ROOT).contains("bedrock")
            && !boxUv;
        return new BlockbenchMobModel(modelName, textureWidth, textureHeight, image, rootBones, animations, usePerFaceRendering);
    }

    /**
     * Builds an immutable map of animations keyed by lowercase name and picks a default: the idle
     * entry, else walking, else the first valid animation parsed.
     */
    private static BlockbenchMobModel.Animations parseAnimations(JsonArray animationsJson) {
        if (animationsJson == null || animationsJson.isEmpty()) {
            return BlockbenchMobModel.Animations.EMPTY;
        }

        Map<String, BlockbenchMobModel.AnimationData> animations = new LinkedHashMap<>();
        BlockbenchMobModel.AnimationData fallback = null;
        for (JsonElement element : animationsJson) {
            if (!element.isJsonObject()) {
                continue;
            }

            JsonObject animationJson = element.getAsJsonObject();
            String name = stringValue(animationJson, "name");
            if (name == null || name.isBlank()) {
                continue;
            }

            float length = floatValue(animationJson, "length", 0.0F);
            // Only the exact loop mode "loop" (any case) makes the animation loop; any other value
            // or a missing key gives false.
            boolean loop = "loop".equalsIgnoreCase(stringValue(animationJson, "loop"));
            Map<String, List<BlockbenchMobModel.Keyframe>> boneRotations = new HashMap<>();

            JsonObject animators = animationJson.getAsJsonObject("animators");
            if (animators != null) {
                // Animators are re-keyed by bone name, so two bone animators naming the same bone
                // leave only the later one's keyframes.
                for (Map.Entry<String, JsonElement> animatorEntry : animators.entrySet()) {
                    JsonObject animator = animatorEntry.getValue().getAsJsonObject();
                    if (!"bone".equalsIgnoreCase(stringValue(animator, "type"))) {
                        continue;
                    }

                    String boneName = stringValue(animator, "name");
                    if (boneName == null || boneName.isBlank()) {
                        continue;
                    }

                    JsonArray keyframes = animator.getAsJsonArray("keyframes");
                    if (keyframes == null || keyframes.isEmpty()) {
                        continue;
                    }

                    // Only rotation-channel keyframes survive; those without data points become
                    // null and are filtered out, and the rest are ordered by time for
                    // interpolation lookups.
                    List<BlockbenchMobModel.Keyframe> rotationFrames = keyframes.asList().stream()
                            .map(JsonElement::getAsJsonObject)
                            .filter(keyframe -> "rotation".equalsIgnoreCase(stringValue(keyframe, "channel")))
                            .map(MobOverrideManager::parseRotationKeyframe)
                            .filter(Objects::nonNull)
                            .sorted((first, second) -> Float.compare(first.time(), second.time()))
                            .toList();

                    // Bones without rotation keyframes get no entry rather than an empty list.
                    if (!rotationFrames.isEmpty()) {
                        boneRotations.put(boneName, rotationFrames);
                    }
                }
            }

            // An animation is kept even when no bone has rotations, so its name and length still
            // exist for lookup.
            BlockbenchMobModel.AnimationData animation = new BlockbenchMobModel.AnimationData(length, loop, boneRotations);
            if (fallback == null) {
                fallback = animation;
            }
            // Two animations whose names differ only in case collide here and the later wins,
            // while fallback stays the first one parsed.
            animations.put(name.toLowerCase(Locale.ROOT), animation);
        }

        if (animations.isEmpty()) {
            return BlockbenchMobModel.Animations.EMPTY;
        }

        // Map.copyOf yields an unmodifiable map and does not keep the LinkedHashMap's insertion
        // order.
        return new BlockbenchMobModel.Animations(Map.copyOf(animations), animations.getOrDefault("idle", animations.getOrDefault("walking", fallback)));
    }

    /**
     * Uses only the first data point of a keyframe; a keyframe without data points returns null so
     * the caller's filter drops it.
     */
    private static BlockbenchMobModel.Keyframe parseRotationKeyframe(JsonObject keyframe) {
        JsonArray dataPoints = keyframe.getAsJsonArray("data_points");
        if (dataPoints == null || dataPoints.isEmpty()) {
            return null;
        }

        JsonObject point = dataPoints.get(0).getAsJsonObject();
        return new BlockbenchMobModel.Keyframe(
                floatValue(keyframe, "time", 0.0F),
                new Vec3f(
                        parseNumericString(point, "x"),
                        parseNumericString(point, "y"),
                        parseNumericString(point, "z")
                )
        );
    }

    /**
     * Reads the value as a string before parsing so both JSON numbers and numeric strings like
     * "12.5" work; absent keys and text that is not a plain float yield 0.
     */
    private static float parseNumericString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null) {
            return 0.0F;
        }

        try {
            return Float.parseFloat(element.getAsString());
        } catch (NumberFormatException ignored) {
            return 0.0F;
        }
    }

    private static Path overridesPath(Minecraft minecraft) {
        return mobsDirectory(minecraft).resolve(OVERRIDES_FILE);
    }

    private static Path modelPath(Minecraft minecraft, String modelName) {
        return mobsDirectory(minecraft).resolve(modelName + ".bbmodel");
    }

    /**
     * Called by every path helper, so the directory is recreated on each overrides check and model
     * load; a creation failure is logged and the path is still returned.
     */
    private static Path mobsDirectory(Minecraft minecraft) {
        Path mobsDirectory = minecraft.gameDirectory.toPath()
                .resolve("minescape_addons")
                .resolve("models")
                .resolve("mobs");
        try {
            Files.createDirectories(mobsDirectory);
        } catch (IOException exception) {
            MinescapeAddon.LOGGER.error("Failed to create mob override directory {}", mobsDirectory, exception);
        }
        return mobsDirectory;
    }

    /**
     * Long.MIN_VALUE marks a missing or unreadable file, and both maybeReload and CachedModel
     * treat that value as "no file".
     */
    private static long lastModified(Path path) {
        try {
            return Files.exists(path) ? Files.getLastModifiedTime(path).toMillis() : Long.MIN_VALUE;
        } catch (IOException exception) {
            return Long.MIN_VALUE;
        }
    }

    /**
     * Example: "  [Lvl 12] Giant-Rat!! " becomes "[lvl 12] giant-rat!!", then " giant-rat!!", then
     * " giant rat ", and finally "giant rat". Letters outside a-z, such as accented ones, are
     * turned into spaces as well. Null input maps to "".
     */
    private static String normalize(String input) {
        if (input == null) {
            return "";
        }

        // Drop bracketed segments, then collapse everything non-alphanumeric into single spaces.
        String normalized = input.trim().toLowerCase(Locale.ROOT);
        normalized = normalized.replaceAll("\\[[^\\]]*\\]", " ");
        normalized = normalized.replaceAll("[^a-z0-9]+", " ");
        normalized = normalized.replaceAll("\\s+", " ").trim();
        return normalized;
    }

    /**
     * Returns null for a null object, a missing key or an explicit JSON null; numeric values come
     * back as their text.
     */
    private static String stringValue(JsonObject object, String key) {
        if (object == null) {
            return null;
        }

        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() ? element.getAsString() : null;
    }

    /**
     * Rounds fractional numbers to the nearest int, so 63.6 becomes 64; a null object, missing key
     * or JSON null gives the fallback.
     */
    private static int intValue(JsonObject object, String key, int fallback) {
        if (object == null) {
            return fallback;
        }

        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() ? Math.round(element.getAsFloat()) : fallback;
    }

    private static float floatValue(JsonObject object, String key, float fallback) {
        if (object == null) {
            return fallback;
        }

        JsonElement element = object.get(key);
        return element != null && !element.isJsonNull() ? element.getAsFloat() : fallback;
    }

    /**
     * Three-float vector for positions, pivots and rotation angles in degrees.
     */
    public record Vec3f(float x, float y, float z) {
        static final Vec3f ZERO = new Vec3f(0.0F, 0.0F, 0.0F);

        /**
         * Missing trailing components default to 0, so [1, 2] becomes (1, 2, 0), and a null or
         * empty array returns the shared ZERO instance.
         */
        static Vec3f fromArray(JsonArray array) {
            if (array == null || array.isEmpty()) {
                return ZERO;
            }

            return new Vec3f(
                    array.size() > 0 ? array.get(0).getAsFloat() : 0.0F,
                    array.size() > 1 ? array.get(1).getAsFloat() : 0.0F,
                    array.size() > 2 ? array.get(2).getAsFloat() : 0.0F
            );
        }

        Vec3f subtract(Vec3f other) {
            return new Vec3f(this.x - other.x, this.y - other.y, this.z - other.z);
        }
    }

    /**
     * One cube of the model: its from and to corners, pivot origin, own rotation in degrees,
     * box-UV offset, mirror flag and optional per-face UV rectangles.
     */
    static final class ElementData {
        final String name;
        final Vec3f from;
        final Vec3f to;
        final Vec3f origin;
        final Vec3f rotationDegrees;
        final int uvX;
        final int uvY;
        final boolean mirror;
        final Map<String, FaceData> faces;

        ElementData(String name, Vec3f from, Vec3f to, Vec3f origin, Vec3f rotationDegrees, int uvX, int uvY, boolean mirror, Map<String, FaceData> faces) {
            this.name = name;
            this.from = from;
            this.to = to;
            this.origin = origin;
            this.rotationDegrees = rotationDegrees;
            this.uvX = uvX;
            this.uvY = uvY;
            this.mirror = mirror;
            this.faces = faces;
        }

        static ElementData fromJson(JsonObject json) {
            JsonArray uvOffset = json.getAsJsonArray("uv_offset");
            // A missing uv_offset gives (0, 0); a single-entry array sets only X, and values are
            // rounded to whole texels.
            int offsetX = uvOffset == null || uvOffset.isEmpty() ? 0 : Math.round(uvOffset.get(0).getAsFloat());
            int offsetY = uvOffset == null || uvOffset.size() <= 1 ? 0 : Math.round(uvOffset.get(1).getAsFloat());

            return new ElementData(
                    stringValue(json, "name"),
                    Vec3f.fromArray(json.getAsJsonArray("from")),
                    Vec3f.fromArray(json.getAsJsonArray("to")),
                    Vec3f.fromArray(json.getAsJsonArray("origin")),
                    Vec3f.fromArray(json.getAsJsonArray("rotation")),
                    offsetX,
                    offsetY,
                    json.has("mirror_uv") && json.get("mirror_uv").getAsBoolean(),
                    parseFaces(json.getAsJsonObject("faces"))
            );
        }

        /**
         * True when any axis is non-zero; parseBone uses this to sort cubes into rotatedCubes or
         * directCubes.
         */
        boolean hasRotation() {
            return this.rotationDegrees.x != 0.0F || this.rotationDegrees.y != 0.0F || this.rotationDegrees.z != 0.0F;
        }

        boolean hasFaceUvs() {
            return !this.faces.isEmpty();
        }

        /**
         * Faces whose value is not an object or whose uv array has fewer than four numbers are
         * skipped; keys are lowercased and face rotation is rounded with a default of 0. The
         * result is unmodifiable.
         */
        private static Map<String, FaceData> parseFaces(JsonObject facesJson) {
            if (facesJson == null || facesJson.isEmpty()) {
                return Map.of();
            }

            Map<String, FaceData> faces = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : facesJson.entrySet()) {
                if (!entry.getValue().isJsonObject()) {
                    continue;
                }

                JsonObject faceJson = entry.getValue().getAsJsonObject();
                JsonArray uv = faceJson.getAsJsonArray("uv");
                if (uv == null || uv.size() < 4) {
                    continue;
                }

                faces.put(entry.getKey().toLowerCase(Locale.ROOT), new FaceData(
                        uv.get(0).getAsFloat(),
                        uv.get(1).getAsFloat(),
                        uv.get(2).getAsFloat(),
                        uv.get(3).getAsFloat(),
                        intValue(faceJson, "rotation", 0)
                ));
            }

            return Map.copyOf(faces);
        }
    }

    /**
     * UV rectangle of one face given by two corners, plus the face's rotation in degrees.
     */
    static final class FaceData {
        final float u1;
        final float v1;
        final float u2;
        final float v2;
        final int rotationDegrees;

        FaceData(float u1, float v1, float u2, float v2, int rotationDegrees) {
            this.u1 = u1;
            this.v1 = v1;
            this.u2 = u2;
            this.v2 = v2;
            this.rotationDegrees = rotationDegrees;
        }
    }

    /**
     * A lastMovingTick of Integer.MIN_VALUE means the stand has not yet been seen moving.
     */
    private record MovementSample(double x, double y, double z, int tickCount, int lastMovingTick, boolean moving) {
    }

    /**
     * One node of the bone tree built from a group: its pivot and rotation, its cubes split by
     * whether they carry their own rotation, and child bones. partName combines the sanitized name
     * with the uuid so that bones sharing a name still get distinct part names.
     */
    static final class BoneData {
        final String name;
        final String partName;
        final Vec3f origin;
        final Vec3f rotationDegrees;
        final List<ElementData> directCubes;
        final List<ElementData> rotatedCubes;
        final List<BoneData> children;

        BoneData(String name, String partName, Vec3f origin, Vec3f rotationDegrees, List<ElementData> directCubes, List<ElementData> rotatedCubes, List<BoneData> children) {
            this.name = name;
            this.partName = partName;
            this.origin = origin;
            this.rotationDegrees = rotationDegrees;
            this.directCubes = directCubes;
            this.rotatedCubes = rotatedCubes;
            this.children = children;
        }

        /**
         * Roots come from the outliner, while group names, pivots and rotations come from the
         * groups array; without groups every group lookup fails and the result is empty. A missing
         * or empty outliner also yields an empty list.
         */
        static List<BoneData> fromModel(JsonArray groupsArray, JsonArray outliner, Map<String, ElementData> elementsByUuid) {
            if (outliner == null || outliner.isEmpty()) {
                return Collections.emptyList();
            }

            Map<String, GroupData> groups = GroupData.fromJson(groupsArray);
            List<BoneData> roots = new ArrayList<>();
            for (JsonElement entry : outliner) {
                BoneData bone = parseBone(entry, groups, elementsByUuid);
                if (bone != null) {
                    roots.add(bone);
                }
            }

            return roots;
        }

        /**
         * An entry may be a bare uuid string or an object carrying a uuid and children. Entries
         * with no uuid, an unknown group or a blank group name return null and are left out by the
         * caller.
         */
        private static BoneData parseBone(JsonElement entry, Map<String, GroupData> groups, Map<String, ElementData> elementsByUuid) {
            String groupUuid = entry.isJsonPrimitive() ? entry.getAsString() : stringValue(entry.getAsJsonObject(), "uuid");
            if (groupUuid == null || groupUuid.isBlank()) {
                return null;
            }

            GroupData group = groups.get(groupUuid);
            if (group == null) {
                return null;
            }

            String boneName = group.name;
            if (boneName == null || boneName.isBlank()) {
                return null;
            }

            // Example: name "Left Arm" with uuid "ab-cd" gives "left_arm_ab_cd".
            String partName = sanitizeName(boneName) + "_" + (groupUuid == null ? Integer.toHexString(boneName.hashCode()) : groupUuid.replace('-', '_'));
            Vec3f origin = group.origin;
            Vec3f rotation = group.rotationDegrees;
            List<ElementData> directCubes = new ArrayList<>();
            List<ElementData> rotatedCubes = new ArrayList<>();
            List<BoneData> children = new ArrayList<>();

            // Children listed on the outliner object take precedence; the group's own children
            // array is used only when the outliner gives none.
            JsonArray childArray = entry.isJsonObject() ? entry.getAsJsonObject().getAsJsonArray("children") : null;
            if ((childArray == null || childArray.isEmpty()) && group.children != null) {
                childArray = group.children;
            }

            if (childArray != null) {
                for (JsonElement childEntry : childArray) {
                    // A bare string child is first looked up as a cube uuid and, when no cube
                    // matches, treated as a group uuid and parsed as a nested bone.
                    if (childEntry.isJsonPrimitive()) {
                        String childUuid = childEntry.getAsString();
                        ElementData cube = elementsByUuid.get(childUuid);
                        if (cube != null) {
                            if (cube.hasRotation()) {
                                rotatedCubes.add(cube);
                            } else {
                                directCubes.add(cube);
                            }
                        } else {
                            BoneData child = parseBone(childEntry, groups, elementsByUuid);
                            if (child != null) {
                                children.add(child);
                            }
                        }
                    } else if (childEntry.isJsonObject()) {
                        BoneData child = parseBone(childEntry, groups, elementsByUuid);
                        if (child != null) {
                            children.add(child);
                        }
                    }
                }
            }

            // Lists are copied as unmodifiable so the finished tree cannot be altered by later
            // parsing.
            return new BoneData(boneName, partName, origin, rotation, List.copyOf(directCubes), List.copyOf(rotatedCubes), List.copyOf(children));
        }

        /**
         * Letters and digits are lowercased and every other character becomes '_', so "Head.Top"
         * turns into "head_top"; unlike normalize, non-ASCII letters are kept.
         */
        private static String sanitizeName(String value) {
            StringBuilder builder = new StringBuilder(value.length());
            for (int index = 0; index < value.length(); index++) {
                char character = value.charAt(index);
                builder.append(Character.isLetterOrDigit(character) ? Character.toLowerCase(character) : '_');
            }
            return builder.toString();
        }

        /**
         * True when any cube anywhere in this bone's subtree has per-face UVs, checking this
         * bone's cubes before descending into children.
         */
        boolean usesPerFaceUvsRecursive() {
            if (this.directCubes.stream().anyMatch(ElementData::hasFaceUvs) || this.rotatedCubes.stream().anyMatch(ElementData::hasFaceUvs)) {
                return true;
            }

            return this.children.stream().anyMatch(BoneData::usesPerFaceUvsRecursive);
        }
    }

    /**
     * Raw group entry from the model's groups array; children stay as raw JSON so parseBone can
     * interpret each as a cube or a nested group.
     */
    private static final class GroupData {
        private final String name;
        private final Vec3f origin;
        private final Vec3f rotationDegrees;
        private final JsonArray children;

        private GroupData(String name, Vec3f origin, Vec3f rotationDegrees, JsonArray children) {
            this.name = name;
            this.origin = origin;
            this.rotationDegrees = rotationDegrees;
            this.children = children;
        }

        /**
         * Non-object entries and those without a uuid are skipped; a repeated uuid keeps the later
         * group.
         */
        private static Map<String, GroupData> fromJson(JsonArray groupsArray) {
            if (groupsArray == null || groupsArray.isEmpty()) {
                return Map.of();
            }

            Map<String, GroupData> groups = new HashMap<>();
            for (JsonElement entry : groupsArray) {
                if (!entry.isJsonObject()) {
                    continue;
                }

                JsonObject groupJson = entry.getAsJsonObject();
                String uuid = stringValue(groupJson, "uuid");
                if (uuid == null || uuid.isBlank()) {
                    continue;
                }

                groups.put(uuid, new GroupData(
                        stringValue(groupJson, "name"),
                        Vec3f.fromArray(groupJson.getAsJsonArray("origin")),
                        Vec3f.fromArray(groupJson.getAsJsonArray("rotation")),
                        groupJson.getAsJsonArray("children")
                ));
            }

            return groups;
        }
    }

    /**
     * Holds one loaded model together with the file timestamp it was loaded at, so each use can
     * detect a newer file on disk.
     */
    private static final class CachedModel {
        private final Path path;
        private BlockbenchMobModel model;
        private long lastModified;

        private CachedModel(Path path, BlockbenchMobModel model) {
            this.path = path;
            this.model = model;
            // The timestamp is read after parsing, so an edit made while parsing may carry the
            // same time and not trigger another reload.
            this.lastModified = lastModified(path);
        }

        /**
         * Re-parses only when the file exists and its timestamp is newer. A missing file or a
         * failed reload keeps the previous model, and a failure leaves the timestamp unchanged so
         * the reload is tried and logged again on each call.
         */
        private BlockbenchMobModel currentModel() {
            long modified = lastModified(this.path);
            if (modified != Long.MIN_VALUE && modified > this.lastModified) {
                try {
                    String fileName = this.path.getFileName().toString();
                    // Strips the 8-character ".bbmodel" suffix because loadModelUnchecked appends
                    // it again when building the path.
                    String modelName = fileName.endsWith(".bbmodel") ? fileName.substring(0, fileName.length() - 8) : fileName;
                    this.model = loadModelUnchecked(modelName);
                    this.lastModified = modified;
                } catch (Exception exception) {
                    MinescapeAddon.LOGGER.error("Failed to reload Blockbench mob override {}", this.path, exception);
                }
            }

            return this.model;
        }
    }
}
