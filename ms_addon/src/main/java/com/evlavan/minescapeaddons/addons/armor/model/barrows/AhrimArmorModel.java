/*
 * Builds a fixed set of boxes for a biped model. The constructor replaces the inherited
 * field_78115_e renderer, hangs one Skirt renderer under it, and hangs 42 cube_r renderers under
 * Skirt. Skirt carries two sets of seven stacked boxes directly, and the 42 children form six more
 * sets of seven. Each child set shares one y value passed to setRotationAngle. Every coordinate is
 * a literal set at construction, and modelSize only reaches the super constructor.
 */
package com.evlavan.minescapeaddons.addons.armor.model.barrows;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Extending BipedModel<LivingEntity> lets an instance be used wherever a biped model for any
 * living entity is expected. It declares no fields of its own, so every part built below is
 * reachable only through the renderer tree under field_78115_e.
 */
public class AhrimArmorModel extends BipedModel<LivingEntity> {

    /**
     * No literal in this constructor depends on modelSize; it is passed straight to BipedModel, so
     * the boxes added here do not change with it.
     */
    public AhrimArmorModel(float modelSize) {
        // The last two arguments set a 64 by 64 texture size, and each ModelRenderer(this) built
        // below picks that size up from this model.
        super(modelSize, 0.0f, 64, 64);

        // Reassigns the inherited field_78115_e to a new, empty renderer. From here on the field
        // no longer points at the one the super constructor built, so anything reading it sees
        // only the Skirt subtree attached below.
        field_78115_e = new ModelRenderer(this);
        field_78115_e.func_78793_a(0.0F, 0.0F, 0.0F);


        // Skirt is the hub of the tree. All 42 cube_r renderers are attached to it rather than to
        // field_78115_e, and since children render through their parent, anything set on Skirt
        // carries to every child set.
        ModelRenderer Skirt = new ModelRenderer(this);
        Skirt.func_78793_a(9.4866F, 16.5977F, -0.5674F);
        // This attachment is the only link from field_78115_e to the geometry; a renderer built
        // but never attached here would not be reached through that field.
        field_78115_e.func_78792_a(Skirt);
        // First direct set of seven boxes; every box in this model uses texture offset (0, 0),
        // 0.49F and false. Top to bottom, the fourth to sixth arguments go 2,1,14 then 2,1,12,
        // 2,2,11, 2,4,10, 1,5,9, 1,7,8 and 1,8,7. The long third value shrinks as the middle one
        // grows, while the second argument steps from 4.5111 down to -9.2316.
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.936F, 4.5111F, -6.6457F, 2.0F, 1.0F, 14.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.7895F, 3.3031F, -5.9222F, 2.0F, 1.0F, 12.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.6577F, 0.6479F, -5.2711F, 2.0F, 2.0F, 11.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.5391F, -2.0138F, -4.6851F, 2.0F, 4.0F, 10.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.4323F, -4.5213F, -4.1577F, 1.0F, 5.0F, 9.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.3362F, -6.8741F, -3.6831F, 1.0F, 7.0F, 8.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-10.2497F, -9.2316F, -3.2559F, 1.0F, 8.0F, 7.0F, 0.49F, false);
        // The second direct set repeats the same seven tiers with the first and third sizes
        // swapped (14,1,2 and so on), at the same second-argument heights, so the two sets lie
        // crosswise. Its rows are not in tier order: the 7-, 8-, 9- and 10-wide rows come last, in
        // that order.
        Skirt.func_78784_a(0, 0).func_228303_a_(-16.6566F, 4.5111F, -0.8463F, 14.0F, 1.0F, 2.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-15.9381F, 3.3031F, -0.7028F, 12.0F, 1.0F, 2.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-15.2914F, 0.6479F, -0.5736F, 11.0F, 2.0F, 2.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-13.2899F, -9.2316F, -0.1739F, 7.0F, 8.0F, 1.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-13.7142F, -6.8741F, -0.2586F, 8.0F, 7.0F, 1.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-14.1856F, -4.5213F, -0.3528F, 9.0F, 5.0F, 1.0F, 0.49F, false);
        Skirt.func_78784_a(0, 0).func_228303_a_(-14.7094F, -2.0138F, -0.4574F, 10.0F, 4.0F, 2.0F, 0.49F, false);

        // cube_r1 to cube_r7 form one set. Each child follows the same steps: create with this,
        // call func_78793_a, attach to Skirt, call setRotationAngle, then add a single box. The
        // boxes reuse the crosswise tier sizes from 7,8,1 up to 14,1,2.
        ModelRenderer cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-6.2835F, -0.8489F, 1.9173F);
        Skirt.func_78792_a(cube_r1);
        // All seven in this set get y = -0.3927, with x and z left at 0.0F.
        setRotationAngle(cube_r1, 0.0F, -0.3927F, 0.0F);
        cube_r1.func_78784_a(0, 0).func_228303_a_(-7.2701F, -8.3826F, -0.7653F, 7.0F, 8.0F, 1.0F, 0.49F, false);

        ModelRenderer cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(-5.9293F, -0.0489F, 2.0649F);
        Skirt.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -0.3927F, 0.0F);
        cube_r2.func_78784_a(0, 0).func_228303_a_(-8.0779F, -6.8252F, -0.8503F, 8.0F, 7.0F, 1.0F, 0.49F, false);

        ModelRenderer cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-5.5357F, 0.7511F, 2.2289F);
        Skirt.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.0F, -0.3927F, 0.0F);
        cube_r3.func_78784_a(0, 0).func_228303_a_(-8.9754F, -5.2724F, -0.9448F, 9.0F, 5.0F, 1.0F, 0.49F, false);

        ModelRenderer cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-5.0985F, 1.7111F, 2.4111F);
        Skirt.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.0F, -0.3927F, 0.0F);
        cube_r4.func_78784_a(0, 0).func_228303_a_(-9.9727F, -3.7249F, -1.0498F, 10.0F, 4.0F, 2.0F, 0.49F, false);

        ModelRenderer cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-4.6126F, 2.8311F, 2.6136F);
        Skirt.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 0.0F, -0.3927F, 0.0F);
        cube_r5.func_78784_a(0, 0).func_228303_a_(-11.0808F, -2.1832F, -1.1664F, 11.0F, 2.0F, 2.0F, 0.49F, false);

        ModelRenderer cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-4.0727F, 3.9511F, 2.8386F);
        Skirt.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0F, -0.3927F, 0.0F);
        cube_r6.func_78784_a(0, 0).func_228303_a_(-12.312F, -0.648F, -1.296F, 12.0F, 1.0F, 2.0F, 0.49F, false);

        // Within a set, the first two func_78793_a values move with the tier: here they run from
        // -6.2835, -0.8489 for cube_r1 to -3.4729, 5.2311 for cube_r7.
        ModelRenderer cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(-3.4729F, 5.2311F, 3.0886F);
        Skirt.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 0.0F, -0.3927F, 0.0F);
        cube_r7.func_78784_a(0, 0).func_228303_a_(-13.68F, -0.72F, -1.44F, 14.0F, 1.0F, 2.0F, 0.49F, false);

        // cube_r8 to cube_r14 mirror the set above. Each cube_r(n+7) copies cube_rn's first two
        // func_78793_a values and every box argument, and flips the sign of y. The third
        // func_78793_a value becomes negative, e.g. 2.0649 for cube_r2 against -0.8815 for
        // cube_r9.
        ModelRenderer cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-6.2835F, -0.8489F, -0.7345F);
        Skirt.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.0F, 0.3927F, 0.0F);
        cube_r8.func_78784_a(0, 0).func_228303_a_(-7.2701F, -8.3826F, -0.7653F, 7.0F, 8.0F, 1.0F, 0.49F, false);

        ModelRenderer cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-5.9293F, -0.0489F, -0.8815F);
        Skirt.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, 0.0F, 0.3927F, 0.0F);
        cube_r9.func_78784_a(0, 0).func_228303_a_(-8.0779F, -6.8252F, -0.8503F, 8.0F, 7.0F, 1.0F, 0.49F, false);

        ModelRenderer cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-5.5357F, 0.7511F, -1.0449F);
        Skirt.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.0F, 0.3927F, 0.0F);
        cube_r10.func_78784_a(0, 0).func_228303_a_(-8.9754F, -5.2724F, -0.9448F, 9.0F, 5.0F, 1.0F, 0.49F, false);

        ModelRenderer cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-5.0985F, 1.7111F, -1.2264F);
        Skirt.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, 0.0F, 0.3927F, 0.0F);
        cube_r11.func_78784_a(0, 0).func_228303_a_(-9.9727F, -3.7249F, -1.0498F, 10.0F, 4.0F, 2.0F, 0.49F, false);

        ModelRenderer cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-4.6126F, 2.8311F, -1.4281F);
        Skirt.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, 0.0F, 0.3927F, 0.0F);
        cube_r12.func_78784_a(0, 0).func_228303_a_(-11.0808F, -2.1832F, -1.1664F, 11.0F, 2.0F, 2.0F, 0.49F, false);

        ModelRenderer cube_r13 = new ModelRenderer(this);
        cube_r13.func_78793_a(-4.0727F, 3.9511F, -1.6522F);
        Skirt.func_78792_a(cube_r13);
        setRotationAngle(cube_r13, 0.0F, 0.3927F, 0.0F);
        cube_r13.func_78784_a(0, 0).func_228303_a_(-12.312F, -0.648F, -1.296F, 12.0F, 1.0F, 2.0F, 0.49F, false);

        ModelRenderer cube_r14 = new ModelRenderer(this);
        cube_r14.func_78793_a(-3.4729F, 5.2311F, -1.9012F);
        Skirt.func_78792_a(cube_r14);
        setRotationAngle(cube_r14, 0.0F, 0.3927F, 0.0F);
        cube_r14.func_78784_a(0, 0).func_228303_a_(-13.68F, -0.72F, -1.44F, 14.0F, 1.0F, 2.0F, 0.49F, false);

        // cube_r15 to cube_r21 use the other tier orientation (1,8,7 up to 2,1,14) and y = 0.7854,
        // exactly twice 0.3927. Their box offsets swap the first and third arguments of cube_r1's
        // box: -7.2701, -8.3826, -0.7653 becomes -0.7653, -8.3826, -7.2701.
        ModelRenderer cube_r15 = new ModelRenderer(this);
        cube_r15.func_78793_a(-7.0345F, -0.8489F, 3.0413F);
        Skirt.func_78792_a(cube_r15);
        setRotationAngle(cube_r15, 0.0F, 0.7854F, 0.0F);
        cube_r15.func_78784_a(0, 0).func_228303_a_(-0.7653F, -8.3826F, -7.2701F, 1.0F, 8.0F, 7.0F, 0.49F, false);

        ModelRenderer cube_r16 = new ModelRenderer(this);
        cube_r16.func_78793_a(-6.7638F, -0.0489F, 3.3138F);
        Skirt.func_78792_a(cube_r16);
        setRotationAngle(cube_r16, 0.0F, 0.7854F, 0.0F);
        cube_r16.func_78784_a(0, 0).func_228303_a_(-0.8503F, -6.8252F, -8.0779F, 1.0F, 7.0F, 8.0F, 0.49F, false);

        ModelRenderer cube_r17 = new ModelRenderer(this);
        cube_r17.func_78793_a(-6.463F, 0.7511F, 3.6166F);
        Skirt.func_78792_a(cube_r17);
        setRotationAngle(cube_r17, 0.0F, 0.7854F, 0.0F);
        cube_r17.func_78784_a(0, 0).func_228303_a_(-0.9448F, -5.2724F, -8.9754F, 1.0F, 5.0F, 9.0F, 0.49F, false);

        ModelRenderer cube_r18 = new ModelRenderer(this);
        cube_r18.func_78793_a(-6.1287F, 1.7111F, 3.953F);
        Skirt.func_78792_a(cube_r18);
        setRotationAngle(cube_r18, 0.0F, 0.7854F, 0.0F);
        cube_r18.func_78784_a(0, 0).func_228303_a_(-1.0498F, -3.7249F, -9.9727F, 2.0F, 4.0F, 10.0F, 0.49F, false);

        ModelRenderer cube_r19 = new ModelRenderer(this);
        cube_r19.func_78793_a(-5.7573F, 2.8311F, 4.3268F);
        Skirt.func_78792_a(cube_r19);
        setRotationAngle(cube_r19, 0.0F, 0.7854F, 0.0F);
        cube_r19.func_78784_a(0, 0).func_228303_a_(-1.1664F, -2.1832F, -11.0808F, 2.0F, 2.0F, 11.0F, 0.49F, false);

        ModelRenderer cube_r20 = new ModelRenderer(this);
        cube_r20.func_78793_a(-5.3446F, 3.9511F, 4.7421F);
        Skirt.func_78792_a(cube_r20);
        setRotationAngle(cube_r20, 0.0F, 0.7854F, 0.0F);
        cube_r20.func_78784_a(0, 0).func_228303_a_(-1.296F, -0.648F, -12.312F, 2.0F, 1.0F, 12.0F, 0.49F, false);

        ModelRenderer cube_r21 = new ModelRenderer(this);
        cube_r21.func_78793_a(-4.8861F, 5.2311F, 5.2036F);
        Skirt.func_78792_a(cube_r21);
        setRotationAngle(cube_r21, 0.0F, 0.7854F, 0.0F);
        cube_r21.func_78784_a(0, 0).func_228303_a_(-1.44F, -0.72F, -13.68F, 2.0F, 1.0F, 14.0F, 0.49F, false);

        // Pairs with cube_r15 to cube_r21 under y = -0.7854, keeping the same first two
        // func_78793_a values and box sizes. The box's third argument is small here (-0.3826
        // against -7.2701 for cube_r15), and the third func_78793_a value is negative.
        ModelRenderer cube_r22 = new ModelRenderer(this);
        cube_r22.func_78793_a(-7.0345F, -0.8489F, -1.8585F);
        Skirt.func_78792_a(cube_r22);
        setRotationAngle(cube_r22, 0.0F, -0.7854F, 0.0F);
        cube_r22.func_78784_a(0, 0).func_228303_a_(-0.7653F, -8.3826F, -0.3826F, 1.0F, 8.0F, 7.0F, 0.49F, false);

        ModelRenderer cube_r23 = new ModelRenderer(this);
        cube_r23.func_78793_a(-6.7638F, -0.0489F, -2.1304F);
        Skirt.func_78792_a(cube_r23);
        setRotationAngle(cube_r23, 0.0F, -0.7854F, 0.0F);
        cube_r23.func_78784_a(0, 0).func_228303_a_(-0.8503F, -6.8252F, -0.4252F, 1.0F, 7.0F, 8.0F, 0.49F, false);

        ModelRenderer cube_r24 = new ModelRenderer(this);
        cube_r24.func_78793_a(-6.463F, 0.7511F, -2.4325F);
        Skirt.func_78792_a(cube_r24);
        setRotationAngle(cube_r24, 0.0F, -0.7854F, 0.0F);
        cube_r24.func_78784_a(0, 0).func_228303_a_(-0.9448F, -5.2724F, -0.4724F, 1.0F, 5.0F, 9.0F, 0.49F, false);

        ModelRenderer cube_r25 = new ModelRenderer(this);
        cube_r25.func_78793_a(-6.1287F, 1.7111F, -2.7682F);
        Skirt.func_78792_a(cube_r25);
        setRotationAngle(cube_r25, 0.0F, -0.7854F, 0.0F);
        cube_r25.func_78784_a(0, 0).func_228303_a_(-1.0498F, -3.7249F, -0.5249F, 2.0F, 4.0F, 10.0F, 0.49F, false);

        ModelRenderer cube_r26 = new ModelRenderer(this);
        cube_r26.func_78793_a(-5.7573F, 2.8311F, -3.1412F);
        Skirt.func_78792_a(cube_r26);
        setRotationAngle(cube_r26, 0.0F, -0.7854F, 0.0F);
        cube_r26.func_78784_a(0, 0).func_228303_a_(-1.1664F, -2.1832F, -0.5832F, 2.0F, 2.0F, 11.0F, 0.49F, false);

        ModelRenderer cube_r27 = new ModelRenderer(this);
        cube_r27.func_78793_a(-5.3446F, 3.9511F, -3.5557F);
        Skirt.func_78792_a(cube_r27);
        setRotationAngle(cube_r27, 0.0F, -0.7854F, 0.0F);
        cube_r27.func_78784_a(0, 0).func_228303_a_(-1.296F, -0.648F, -0.648F, 2.0F, 1.0F, 12.0F, 0.49F, false);

        ModelRenderer cube_r28 = new ModelRenderer(this);
        cube_r28.func_78793_a(-4.8861F, 5.2311F, -4.0162F);
        Skirt.func_78792_a(cube_r28);
        setRotationAngle(cube_r28, 0.0F, -0.7854F, 0.0F);
        cube_r28.func_78784_a(0, 0).func_228303_a_(-1.44F, -0.72F, -0.72F, 2.0F, 1.0F, 14.0F, 0.49F, false);

        // cube_r29 to cube_r35 reuse cube_r15's box arguments under y = +0.3927, with a first
        // func_78793_a value of -8.1586 against -7.0345. Their third values run positive, from
        // 3.7923 up to 6.6168.
        ModelRenderer cube_r29 = new ModelRenderer(this);
        cube_r29.func_78793_a(-8.1586F, -0.8489F, 3.7923F);
        Skirt.func_78792_a(cube_r29);
        setRotationAngle(cube_r29, 0.0F, 0.3927F, 0.0F);
        cube_r29.func_78784_a(0, 0).func_228303_a_(-0.7653F, -8.3826F, -7.2701F, 1.0F, 8.0F, 7.0F, 0.49F, false);

        ModelRenderer cube_r30 = new ModelRenderer(this);
        cube_r30.func_78793_a(-8.0127F, -0.0489F, 4.1483F);
        Skirt.func_78792_a(cube_r30);
        setRotationAngle(cube_r30, 0.0F, 0.3927F, 0.0F);
        cube_r30.func_78784_a(0, 0).func_228303_a_(-0.8503F, -6.8252F, -8.0779F, 1.0F, 7.0F, 8.0F, 0.49F, false);

        ModelRenderer cube_r31 = new ModelRenderer(this);
        cube_r31.func_78793_a(-7.8506F, 0.7511F, 4.5438F);
        Skirt.func_78792_a(cube_r31);
        setRotationAngle(cube_r31, 0.0F, 0.3927F, 0.0F);
        cube_r31.func_78784_a(0, 0).func_228303_a_(-0.9448F, -5.2724F, -8.9754F, 1.0F, 5.0F, 9.0F, 0.49F, false);

        ModelRenderer cube_r32 = new ModelRenderer(this);
        cube_r32.func_78793_a(-7.6706F, 1.7111F, 4.9832F);
        Skirt.func_78792_a(cube_r32);
        setRotationAngle(cube_r32, 0.0F, 0.3927F, 0.0F);
        cube_r32.func_78784_a(0, 0).func_228303_a_(-1.0498F, -3.7249F, -9.9727F, 2.0F, 4.0F, 10.0F, 0.49F, false);

        ModelRenderer cube_r33 = new ModelRenderer(this);
        cube_r33.func_78793_a(-7.4705F, 2.8311F, 5.4715F);
        Skirt.func_78792_a(cube_r33);
        setRotationAngle(cube_r33, 0.0F, 0.3927F, 0.0F);
        cube_r33.func_78784_a(0, 0).func_228303_a_(-1.1664F, -2.1832F, -11.0808F, 2.0F, 2.0F, 11.0F, 0.49F, false);

        ModelRenderer cube_r34 = new ModelRenderer(this);
        cube_r34.func_78793_a(-7.2482F, 3.9511F, 6.014F);
        Skirt.func_78792_a(cube_r34);
        setRotationAngle(cube_r34, 0.0F, 0.3927F, 0.0F);
        cube_r34.func_78784_a(0, 0).func_228303_a_(-1.296F, -0.648F, -12.312F, 2.0F, 1.0F, 12.0F, 0.49F, false);

        ModelRenderer cube_r35 = new ModelRenderer(this);
        cube_r35.func_78793_a(-7.0012F, 5.2311F, 6.6168F);
        Skirt.func_78792_a(cube_r35);
        setRotationAngle(cube_r35, 0.0F, 0.3927F, 0.0F);
        cube_r35.func_78784_a(0, 0).func_228303_a_(-1.44F, -0.72F, -13.68F, 2.0F, 1.0F, 14.0F, 0.49F, false);

        // cube_r36 to cube_r42 mirror the set above with y = -0.3927, negative third func_78793_a
        // values, and the same box arguments as cube_r22 to cube_r28.
        ModelRenderer cube_r36 = new ModelRenderer(this);
        cube_r36.func_78793_a(-8.1586F, -0.8489F, -2.6095F);
        Skirt.func_78792_a(cube_r36);
        setRotationAngle(cube_r36, 0.0F, -0.3927F, 0.0F);
        cube_r36.func_78784_a(0, 0).func_228303_a_(-0.7653F, -8.3826F, -0.3826F, 1.0F, 8.0F, 7.0F, 0.49F, false);

        ModelRenderer cube_r37 = new ModelRenderer(this);
        cube_r37.func_78793_a(-8.0127F, -0.0489F, -2.9649F);
        Skirt.func_78792_a(cube_r37);
        setRotationAngle(cube_r37, 0.0F, -0.3927F, 0.0F);
        cube_r37.func_78784_a(0, 0).func_228303_a_(-0.8503F, -6.8252F, -0.4252F, 1.0F, 7.0F, 8.0F, 0.49F, false);

        ModelRenderer cube_r38 = new ModelRenderer(this);
        cube_r38.func_78793_a(-7.8506F, 0.7511F, -3.3598F);
        Skirt.func_78792_a(cube_r38);
        setRotationAngle(cube_r38, 0.0F, -0.3927F, 0.0F);
        cube_r38.func_78784_a(0, 0).func_228303_a_(-0.9448F, -5.2724F, -0.4724F, 1.0F, 5.0F, 9.0F, 0.49F, false);

        ModelRenderer cube_r39 = new ModelRenderer(this);
        cube_r39.func_78793_a(-7.6706F, 1.7111F, -3.7985F);
        Skirt.func_78792_a(cube_r39);
        setRotationAngle(cube_r39, 0.0F, -0.3927F, 0.0F);
        cube_r39.func_78784_a(0, 0).func_228303_a_(-1.0498F, -3.7249F, -0.5249F, 2.0F, 4.0F, 10.0F, 0.49F, false);

        ModelRenderer cube_r40 = new ModelRenderer(this);
        cube_r40.func_78793_a(-7.4705F, 2.8311F, -4.286F);
        Skirt.func_78792_a(cube_r40);
        setRotationAngle(cube_r40, 0.0F, -0.3927F, 0.0F);
        cube_r40.func_78784_a(0, 0).func_228303_a_(-1.1664F, -2.1832F, -0.5832F, 2.0F, 2.0F, 11.0F, 0.49F, false);

        ModelRenderer cube_r41 = new ModelRenderer(this);
        cube_r41.func_78793_a(-7.2482F, 3.9511F, -4.8276F);
        Skirt.func_78792_a(cube_r41);
        setRotationAngle(cube_r41, 0.0F, -0.3927F, 0.0F);
        cube_r41.func_78784_a(0, 0).func_228303_a_(-1.296F, -0.648F, -0.648F, 2.0F, 1.0F, 12.0F, 0.49F, false);

        ModelRenderer cube_r42 = new ModelRenderer(this);
        cube_r42.func_78793_a(-7.0012F, 5.2311F, -5.4294F);
        Skirt.func_78792_a(cube_r42);
        setRotationAngle(cube_r42, 0.0F, -0.3927F, 0.0F);
        // This is the last box. No part except field_78115_e is kept in a field, so later changes
        // must go through that field and its children.
        cube_r42.func_78784_a(0, 0).func_228303_a_(-1.44F, -0.72F, -0.72F, 2.0F, 1.0F, 14.0F, 0.49F, false);
    }

    /**
     * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h of the given renderer,
     * overwriting all three, so each call replaces earlier values rather than adding to them. For
     * example, setRotationAngle(cube_r15, 0.0F, 0.7854F, 0.0F) leaves field_78796_g at 0.7854 and
     * the other two at 0. A null renderer throws NullPointerException at the first write.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}
