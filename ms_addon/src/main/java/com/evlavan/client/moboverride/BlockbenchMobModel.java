/*
 * Draws a custom mob model from a tree of bones, each holding cubes positioned in pixel units,
 * using a texture registered under an identifier derived from the model name. Rendering takes one
 * of two paths, fixed at construction. In the per-face path, submit walks the bone tree on every
 * call and emits one textured quad per cube face. In the other path, the constructor bakes the
 * same tree once into game model parts, and RuntimeModel.setupAnim poses them on every submit.
 * Both paths resolve an animation by name and use sampleRotation to blend keyframed rotations that
 * are added on top of each bone's static rotation.
 */
package com.evlavan.client.moboverride;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public final class BlockbenchMobModel {
    /**
     * Keys into each cube's faces map. A face with no entry under its key is skipped, so that side
     * of the cube is not drawn.
     */
    private static final String NORTH = "north";
    private static final String EAST = "east";
    private static final String SOUTH = "south";
    private static final String WEST = "west";
    private static final String UP = "up";
    private static final String DOWN = "down";

    /**
     * Null in per-face mode, which never reads it.
     */
    private final RuntimeModel model;
    private final String modelName;
    private final Identifier textureId;
    private final Animations animations;
    private final boolean usePerFaceRendering;
    /**
     * Top-level bones only; their children are reached recursively. The per-face path reads this
     * list on every submit, and the baked path reads it once.
     */
    private final List<MobOverrideManager.BoneData> bones;
    /**
     * In per-face mode these divide pixel UVs into the 0..1 range. In baked mode they are the
     * texture size of the layer definition.
     */
    private final int textureWidth;
    private final int textureHeight;

    BlockbenchMobModel(
            String modelName,
            int textureWidth,
            int textureHeight,
            NativeImage texture,
            List<MobOverrideManager.BoneData> bones,
            Animations animations,
            boolean usePerFaceRendering
    ) {
        this.modelName = modelName;
        // Replacing null with EMPTY lets every later resolve call go through the field without a
        // null check.
        this.animations = animations == null ? Animations.EMPTY : animations;
        this.bones = bones;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        this.usePerFaceRendering = usePerFaceRendering;

        // The path is the lower-cased name with every character outside a-z, 0-9, '/', '_' and '-'
        // replaced by '_'. For example, "Giant Spider" becomes "mob_override/giant_spider". Names
        // that differ only in case or in replaced characters therefore get the same identifier.
        Identifier dynamicTextureId = Identifier.fromNamespaceAndPath(
                "minescapeaddon",
                "mob_override/" + modelName.toLowerCase().replaceAll("[^a-z0-9/_-]", "_")
        );
        DynamicTexture dynamicTexture = new DynamicTexture(() -> modelName, texture);
        // Registration happens on each construction, before either render path can run.
        Minecraft.getInstance().getTextureManager().register(dynamicTextureId, dynamicTexture);
        this.textureId = dynamicTextureId;

        // Per-face rendering draws the bones directly and needs no baked model.
        if (usePerFaceRendering) {
            this.model = null;
        } else {
            // Baking happens once here, so changes to the bone list after construction do not
            // reach the baked path.
            BuildResult buildResult = buildRoot(textureWidth, textureHeight, bones);
            this.model = new RuntimeModel(buildResult.root(), buildResult.bonePartNames(), this.animations);
        }
    }

    /**
     * Sends the model to the collector for one frame. The outline color is passed on only in baked
     * mode.
     */
    public void submit(
            PoseStack poseStack,
            SubmitNodeCollector collector,
            int packedLight,
            int outlineColor,
            String animationName,
            float animationTimeSeconds
    ) {
        if (usePerFaceRendering) {
            AnimationData animation = animations.resolve(animationName);
            float sampleTime = animationTimeSeconds;
            // Turns elapsed time into a point inside the clip. With a 2.0 s length, a looping clip
            // at 5.5 s samples 1.5 s, while a non-looping one holds at 2.0 s. A length of zero
            // passes the raw time through.
            if (animation.lengthSeconds() > 0.0F) {
                sampleTime = animation.loop()
                        ? animationTimeSeconds % animation.lengthSeconds()
                        : Math.min(animationTimeSeconds, animation.lengthSeconds());
            }

            // Per-face mode uses a cutout, no-cull render type, while the baked path below uses
            // entity translucent.
            RenderType renderType = RenderTypes.armorCutoutNoCull(textureId);
            // Top-level bones get a zero parent origin, so their translation is their absolute
            // origin.
            for (MobOverrideManager.BoneData bone : bones) {
                renderBoneSubmitted(
                        bone,
                        MobOverrideManager.Vec3f.ZERO,
                        poseStack,
                        collector,
                        renderType,
                        packedLight,
                        animation,
                        sampleTime
                );
            }
        } else {
            collector.submitModel(
                    model,
                    new RuntimeState(animationName, animationTimeSeconds),
                    poseStack,
                    RenderTypes.entityTranslucent(textureId),
                    packedLight,
                    OverlayTexture.NO_OVERLAY,
                    outlineColor,
                    null
            );
        }
    }

    /**
     * Recursively emits one bone and its subtree. It pushes a pose, moves to the bone origin
     * relative to its parent, and rotates. It then submits the direct cubes and the rotated cubes
     * and recurses into the children, so those inherit this transform. Finally it pops the pose.
     */
    private void renderBoneSubmitted(
            MobOverrideManager.BoneData bone,
            MobOverrideManager.Vec3f parentOrigin,
            PoseStack poseStack,
            SubmitNodeCollector collector,
            RenderType renderType,
            int packedLight,
            AnimationData animation,
            float animationTimeSeconds
    ) {
        poseStack.pushPose();

        // Dividing by 16 converts pixels to blocks. For example, origin (0,24,0) under a parent at
        // (0,12,0) translates by (0,0.75,0).
        MobOverrideManager.Vec3f relativeOrigin = bone.origin.subtract(parentOrigin);
        poseStack.translate(
                relativeOrigin.x() / 16.0F,
                relativeOrigin.y() / 16.0F,
                relativeOrigin.z() / 16.0F
        );

        // A bone with no keyframes in this clip gets a null list, which sampleRotation turns into
        // a zero rotation.
        MobOverrideManager.Vec3f animationRotation = sampleRotation(
                animation.rotationsByBone().get(bone.name),
                animationTimeSeconds,
                animation.lengthSeconds(),
                animation.loop()
        );
        applyRotation(
                poseStack,
                bone.rotationDegrees.x() + animationRotation.x(),
                bone.rotationDegrees.y() + animationRotation.y(),
                bone.rotationDegrees.z() + animationRotation.z()
        );

        for (MobOverrideManager.ElementData cube : bone.directCubes) {
            // The pose now sits at the bone origin, so the cube corners are taken relative to it.
            MobOverrideManager.Vec3f localFrom = cube.from.subtract(bone.origin);
            MobOverrideManager.Vec3f localTo = cube.to.subtract(bone.origin);
            // The lambda draws with this snapshot of the pose, not with its own pose argument.
            // Later pushes, pops and rotations on the shared stack therefore cannot move this
            // cube, whenever the callback runs.
            PoseStack.Pose cubePose = poseStack.last().copy();
            collector.submitCustomGeometry(poseStack, renderType, (pose, vertexConsumer) ->
                    renderCube(cubePose, vertexConsumer, packedLight, localFrom, localTo, cube));
        }

        for (MobOverrideManager.ElementData cube : bone.rotatedCubes) {
            // Each rotated cube pivots around its own origin, so it gets its own push and pop. The
            // pop returns the stack to the bone transform before the next cube.
            poseStack.pushPose();
            MobOverrideManager.Vec3f relativeCubeOrigin = cube.origin.subtract(bone.origin);
            poseStack.translate(
                    relativeCubeOrigin.x() / 16.0F,
                    relativeCubeOrigin.y() / 16.0F,
                    relativeCubeOrigin.z() / 16.0F
            );
            applyRotation(poseStack, cube.rotationDegrees.x(), cube.rotationDegrees.y(), cube.rotationDegrees.z());

            PoseStack.Pose cubePose = poseStack.last().copy();
            MobOverrideManager.Vec3f localFrom = cube.from.subtract(cube.origin);
            MobOverrideManager.Vec3f localTo = cube.to.subtract(cube.origin);
            collector.submitCustomGeometry(poseStack, renderType, (pose, vertexConsumer) ->
                    renderCube(cubePose, vertexConsumer, packedLight, localFrom, localTo, cube));
            poseStack.popPose();
        }

        for (MobOverrideManager.BoneData child : bone.children) {
            // The child receives this bone's origin because the stack is already translated there.
            renderBoneSubmitted(
                    child,
                    bone.origin,
                    poseStack,
                    collector,
                    renderType,
                    packedLight,
                    animation,
                    animationTimeSeconds
            );
        }

        // Balances the push at the top, so the caller's pose is unchanged afterwards.
        poseStack.popPose();
    }

    /**
     * Converts the pixel corners to blocks and emits the six faces. Each face lists four corners
     * with the two top (y2) corners first, together with its outward axis normal.
     */
    private void renderCube(
            PoseStack.Pose pose,
            VertexConsumer vertexConsumer,
            int packedLight,
            MobOverrideManager.Vec3f localFrom,
            MobOverrideManager.Vec3f localTo,
            MobOverrideManager.ElementData cube
    ) {
        float x1 = localFrom.x() / 16.0F;
        float y1 = localFrom.y() / 16.0F;
        float z1 = localFrom.z() / 16.0F;
        float x2 = localTo.x() / 16.0F;
        float y2 = localTo.y() / 16.0F;
        float z2 = localTo.z() / 16.0F;

        submitFace(pose, vertexConsumer, packedLight, x2, y2, z1, x1, y2, z1, x1, y1, z1, x2, y1, z1, 0.0F, 0.0F, -1.0F, cube.faces.get(NORTH));
        submitFace(pose, vertexConsumer, packedLight, x2, y2, z2, x2, y2, z1, x2, y1, z1, x2, y1, z2, 1.0F, 0.0F, 0.0F, cube.faces.get(EAST));
        submitFace(pose, vertexConsumer, packedLight, x1, y2, z2, x2, y2, z2, x2, y1, z2, x1, y1, z2, 0.0F, 0.0F, 1.0F, cube.faces.get(SOUTH));
        submitFace(pose, vertexConsumer, packedLight, x1, y2, z1, x1, y2, z2, x1, y1, z2, x1, y1, z1, -1.0F, 0.0F, 0.0F, cube.faces.get(WEST));
        submitFace(pose, vertexConsumer, packedLight, x2, y2, z2, x1, y2, z2, x1, y2, z1, x2, y2, z1, 0.0F, 1.0F, 0.0F, cube.faces.get(UP));
        submitFace(pose, vertexConsumer, packedLight, x2, y1, z1, x1, y1, z1, x1, y1, z2, x2, y1, z2, 0.0F, -1.0F, 0.0F, cube.faces.get(DOWN));
    }

    private void submitFace(
            PoseStack.Pose pose,
            VertexConsumer vertexConsumer,
            int packedLight,
            float x1,
            float y1,
            float z1,
            float x2,
            float y2,
            float z2,
            float x3,
            float y3,
            float z3,
            float x4,
            float y4,
            float z4,
            float nx,
            float ny,
            float nz,
            MobOverrideManager.FaceData face
    ) {
        // A null face means the cube has no entry for that side, so nothing is emitted.
        if (face == null) {
            return;
        }

        // Face UVs are in pixels. For example, u1 = 16 on a 64-wide texture gives 0.25.
        float minU = face.u1 / (float) textureWidth;
        float minV = face.v1 / (float) textureHeight;
        float maxU = face.u2 / (float) textureWidth;
        float maxV = face.v2 / (float) textureHeight;
        // Corner i of the quad takes us[i] and vs[i]. Corners 0 and 1 share minV, so the top edge
        // of the quad maps to the top of the UV rectangle before rotation.
        float[] us = {maxU, minU, minU, maxU};
        float[] vs = {minV, minV, maxV, maxV};
        rotateUvs(face.rotationDegrees, us, vs);

        submitVertex(pose, vertexConsumer, packedLight, x1, y1, z1, us[0], vs[0], nx, ny, nz);
        submitVertex(pose, vertexConsumer, packedLight, x2, y2, z2, us[1], vs[1], nx, ny, nz);
        submitVertex(pose, vertexConsumer, packedLight, x3, y3, z3, us[2], vs[2], nx, ny, nz);
        submitVertex(pose, vertexConsumer, packedLight, x4, y4, z4, us[3], vs[3], nx, ny, nz);
    }

    private static void submitVertex(
            PoseStack.Pose pose,
            VertexConsumer vertexConsumer,
            int packedLight,
            float x,
            float y,
            float z,
            float u,
            float v,
            float nx,
            float ny,
            float nz
    ) {
        vertexConsumer.addVertex(pose, x, y, z)
                .setColor(255, 255, 255, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight)
                .setNormal(pose, nx, ny, nz);
    }

    // Shifts the UV corners by one position per 90 degrees of face rotation.
    private static void rotateUvs(int rotationDegrees, float[] us, float[] vs) {
        // Integer division drops partial turns, and floorMod folds the result into 0..3. So 45
        // gives 0 steps, 270 gives 3, 450 gives 1, and -90 gives 3.
        int steps = Math.floorMod(rotationDegrees / 90, 4);
        for (int step = 0; step < steps; step++) {
            // One step moves the last corner's UV to the front. For example, corners [a,b,c,d]
            // become [d,a,b,c].
            float lastU = us[3];
            float lastV = vs[3];
            for (int index = 3; index > 0; index--) {
                us[index] = us[index - 1];
                vs[index] = vs[index - 1];
            }
            us[0] = lastU;
            vs[0] = lastV;
        }
    }

    /**
     * The rotations are composed as Z, then Y, then X on the stack, so a vertex is turned about X
     * first, then Y, then Z. Zero angles are skipped.
     */
    private static void applyRotation(PoseStack poseStack, float xDegrees, float yDegrees, float zDegrees) {
        if (zDegrees != 0.0F) {
            poseStack.mulPose(Axis.ZP.rotation(radians(zDegrees)));
        }
        if (yDegrees != 0.0F) {
            poseStack.mulPose(Axis.YP.rotation(radians(yDegrees)));
        }
        if (xDegrees != 0.0F) {
            poseStack.mulPose(Axis.XP.rotation(radians(xDegrees)));
        }
    }

    /**
     * Bakes the bone tree into a model-part root. It also returns a map from bone name to part
     * name, which setupAnim uses to find the parts that animations target.
     */
    private static BuildResult buildRoot(int textureWidth, int textureHeight, List<MobOverrideManager.BoneData> bones) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        Map<String, String> bonePartNames = new LinkedHashMap<>();
        for (MobOverrideManager.BoneData bone : bones) {
            buildBone(root, bone, MobOverrideManager.Vec3f.ZERO, bonePartNames);
        }
        // Map.copyOf rejects null keys and values, so a bone with a null name or part name fails
        // here.
        return new BuildResult(LayerDefinition.create(mesh, textureWidth, textureHeight).bakeRoot(), Map.copyOf(bonePartNames));
    }

    /**
     * Adds one bone as a child part, then recurses into its children. Offsets stay in pixels here,
     * unlike the /16 step in the per-face path.
     */
    private static void buildBone(
            PartDefinition parent,
            MobOverrideManager.BoneData bone,
            MobOverrideManager.Vec3f parentOrigin,
            Map<String, String> bonePartNames
    ) {
        CubeListBuilder builder = CubeListBuilder.create();
        for (MobOverrideManager.ElementData cube : bone.directCubes) {
            addCube(builder, cube, bone.origin);
        }

        // If two bones share a name, the later one's part name wins.
        bonePartNames.put(bone.name, bone.partName);
        MobOverrideManager.Vec3f relativeOrigin = bone.origin.subtract(parentOrigin);
        // A sibling that already uses the same part name is replaced.
        PartDefinition current = parent.addOrReplaceChild(
                bone.partName,
                builder,
                PartPose.offsetAndRotation(
                        relativeOrigin.x(),
                        relativeOrigin.y(),
                        relativeOrigin.z(),
                        radians(bone.rotationDegrees.x()),
                        radians(bone.rotationDegrees.y()),
                        radians(bone.rotationDegrees.z())
                )
        );

        // Each rotated cube gets its own child part so it can pivot around its own origin.
        int rotatedIndex = 0;
        // Names restart at cube_0 for each bone. partsByName is keyed by name alone, so a part
        // name that repeats anywhere in the tree resolves to whichever part was indexed last.
        for (MobOverrideManager.ElementData cube : bone.rotatedCubes) {
            CubeListBuilder rotatedBuilder = CubeListBuilder.create();
            addCube(rotatedBuilder, cube, cube.origin);
            MobOverrideManager.Vec3f cubeRelativeOrigin = cube.origin.subtract(bone.origin);
            current.addOrReplaceChild(
                    "cube_" + rotatedIndex++,
                    rotatedBuilder,
                    PartPose.offsetAndRotation(
                            cubeRelativeOrigin.x(),
                            cubeRelativeOrigin.y(),
                            cubeRelativeOrigin.z(),
                            radians(cube.rotationDegrees.x()),
                            radians(cube.rotationDegrees.y()),
                            radians(cube.rotationDegrees.z())
                    )
            );
        }

        // Children are offset from this bone's origin, matching the translation applied to this
        // part.
        for (MobOverrideManager.BoneData child : bone.children) {
            buildBone(current, child, bone.origin, bonePartNames);
        }
    }

    /**
     * Places a box relative to a pivot, with its UVs laid out from uvX and uvY rather than from
     * the face UVs. For example, from (-4,0,-2) to (4,12,2) with pivot (0,0,0) gives offset
     * (-4,0,-2) and size (8,12,4).
     */
    private static void addCube(CubeListBuilder builder, MobOverrideManager.ElementData cube, MobOverrideManager.Vec3f pivot) {
        MobOverrideManager.Vec3f offset = cube.from.subtract(pivot);
        MobOverrideManager.Vec3f size = cube.to.subtract(cube.from);
        builder.texOffs(cube.uvX, cube.uvY)
                .mirror(cube.mirror)
                .addBox(
                        offset.x(),
                        offset.y(),
                        offset.z(),
                        size.x(),
                        size.y(),
                        size.z(),
                        CubeDeformation.NONE
                );
    }

    private static float radians(float degrees) {
        return (float) Math.toRadians(degrees);
    }

    /**
     * Time is in seconds and rotation in degrees. sampleRotation expects each list sorted by
     * ascending time.
     */
    public record Keyframe(float time, MobOverrideManager.Vec3f rotationDegrees) {
    }

    /**
     * rotationsByBone is keyed by bone name, not by part name. EMPTY has zero length, so the baked
     * path leaves every part at its base pose.
     */
    public record AnimationData(float lengthSeconds, boolean loop, Map<String, List<Keyframe>> rotationsByBone) {
        static final AnimationData EMPTY = new AnimationData(0.0F, false, Map.of());
    }

    public record Animations(Map<String, AnimationData> byName, AnimationData fallback) {
        static final Animations EMPTY = new Animations(Map.of(), AnimationData.EMPTY);

        /**
         * A null or blank name selects the fallback. Other names are lower-cased before lookup, so
         * "Walk" finds the key "walk", and keys that are not lower case are never matched.
         */
        AnimationData resolve(String animationName) {
            if (animationName == null || animationName.isBlank()) {
                return fallback;
            }
            return byName.getOrDefault(animationName.toLowerCase(), fallback);
        }
    }

    private record RuntimeState(String animationName, float animationTimeSeconds) {
    }

    private record BuildResult(ModelPart root, Map<String, String> bonePartNames) {
    }

    /**
     * A game model whose parts are indexed once at construction, then re-posed from the animation
     * state on each submit.
     */
    private static final class RuntimeModel extends Model<RuntimeState> {
        private final Animations animations;
        private final Map<String, String> bonePartNames;
        private final Map<String, ModelPart> partsByName = new HashMap<>();
        /**
         * Holds the initial pose of each part. Animated rotations are added to these values, so
         * they never build up from one frame to the next.
         */
        private final Map<String, PartPose> basePoses = new HashMap<>();

        private RuntimeModel(ModelPart root, Map<String, String> bonePartNames, Animations animations) {
            super(root, RenderTypes::entityTranslucent);
            this.bonePartNames = bonePartNames;
            this.animations = animations;
            indexBones();
        }

        @Override
        public void setupAnim(RuntimeState state) {
            // Restores every part to its initial pose first. Bones the current clip does not
            // animate therefore lose rotations set on earlier frames.
            this.resetPose();
            AnimationData animation = this.animations.resolve(state.animationName());
            // A clip with no length or no tracks leaves the model in its base pose. The per-face
            // path, by contrast, still samples keyframes when the length is zero.
            if (animation.lengthSeconds() <= 0.0F || animation.rotationsByBone().isEmpty()) {
                return;
            }

            float animationTime = state.animationTimeSeconds();
            float sampleTime = animation.loop()
                    ? animationTime % animation.lengthSeconds()
                    : Math.min(animationTime, animation.lengthSeconds());

            for (Map.Entry<String, List<Keyframe>> entry : animation.rotationsByBone().entrySet()) {
                // Two lookups, bone name to part name and part name to part. Tracks for unknown
                // bones are skipped.
                String partName = this.bonePartNames.get(entry.getKey());
                if (partName == null) {
                    continue;
                }

                ModelPart bone = this.partsByName.get(partName);
                if (bone == null) {
                    continue;
                }

                MobOverrideManager.Vec3f rotation = sampleRotation(
                        entry.getValue(),
                        sampleTime,
                        animation.lengthSeconds(),
                        animation.loop()
                );
                PartPose basePose = this.basePoses.get(partName);
                // Only rotation is animated; offsets keep their baked values.
                bone.xRot = basePose.xRot() + radians(rotation.x());
                bone.yRot = basePose.yRot() + radians(rotation.y());
                bone.zRot = basePose.zRot() + radians(rotation.z());
            }
        }

        private void indexBones() {
            indexRecursive(this.root);
        }

        /**
         * Walks the tree depth first and records every descendant, including the cube_N parts, but
         * not the root itself.
         */
        private void indexRecursive(ModelPart part) {
            Map<String, ModelPart> children = extractChildren(part);
            for (Map.Entry<String, ModelPart> entry : children.entrySet()) {
                this.partsByName.put(entry.getKey(), entry.getValue());
                this.basePoses.put(entry.getKey(), entry.getValue().getInitialPose());
                indexRecursive(entry.getValue());
            }
        }

        // ModelPart keeps its children private, so they are read via reflection.
        private static Map<String, ModelPart> extractChildren(ModelPart part) {
            try {
                Field field = ModelPart.class.getDeclaredField("children");
                field.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<String, ModelPart> children = (Map<String, ModelPart>) field.get(part);
                return children;
            } catch (ReflectiveOperationException ignored) {
                // If the field cannot be read, nothing is indexed and animations have no visible
                // effect.
                return Map.of();
            }
        }
    }

    /**
     * Finds the last keyframe at or before the time (previous) and the first one at or after it
     * (next), then blends linearly between them. For example, with 0° at 0 s and 90° at 1 s in a 2
     * s loop, a time of 0.5 s gives 45°, and a time of 1.5 s wraps back towards 0° and also gives
     * 45°.
     */
    private static MobOverrideManager.Vec3f sampleRotation(
            List<Keyframe> keyframes,
            float time,
            float length,
            boolean loop
    ) {
        if (keyframes == null || keyframes.isEmpty()) {
            return MobOverrideManager.Vec3f.ZERO;
        }
        // A single keyframe holds its value for the whole clip.
        if (keyframes.size() == 1) {
            return keyframes.get(0).rotationDegrees();
        }

        Keyframe previous = keyframes.get(0);
        Keyframe next = keyframes.get(0);
        for (int index = 0; index < keyframes.size(); index++) {
            Keyframe current = keyframes.get(index);
            if (current.time() <= time) {
                previous = current;
            }
            if (current.time() >= time) {
                next = current;
                break;
            }
            // Keeping next in step with the loop means that, if no keyframe is at or after the
            // time, next ends equal to previous, both being the last keyframe.
            next = current;
        }

        // They are equal when the time falls on a keyframe, after the last keyframe, or before the
        // first one. Before the first, previous is still keyframe 0, so the blend progress comes
        // out negative and is clamped to keyframe 0's value.
        if (next == previous) {
            // Past the last keyframe: a looping animation blends back towards the first one.
            if (loop) {
                next = keyframes.get(0);
                // The span is the gap from the last keyframe to the end of the clip plus the gap
                // from the start to the first keyframe.
                float wrappedSpan = length - previous.time() + next.time();
                float wrappedProgress = wrappedSpan <= 0.0F ? 0.0F : (time - previous.time()) / wrappedSpan;
                return lerp(previous.rotationDegrees(), next.rotationDegrees(), wrappedProgress);
            }
            return previous.rotationDegrees();
        }

        float span = next.time() - previous.time();
        // Keyframes with equal times give a zero span; progress 0 then returns the earlier
        // keyframe's value.
        float progress = span <= 0.0F ? 0.0F : (time - previous.time()) / span;
        return lerp(previous.rotationDegrees(), next.rotationDegrees(), progress);
    }

    private static MobOverrideManager.Vec3f lerp(MobOverrideManager.Vec3f left, MobOverrideManager.Vec3f right, float progress) {
        // Clamping keeps the result between the two keyframes. Degrees are blended as plain
        // numbers, so going from 350 to 10 at 0.5 gives 180.
        float clamped = Math.clamp(progress, 0.0F, 1.0F);
        return new MobOverrideManager.Vec3f(
                left.x() + ((right.x() - left.x()) * clamped),
                left.y() + ((right.y() - left.y()) * clamped),
                left.z() + ((right.z() - left.z()) * clamped)
        );
    }
}
