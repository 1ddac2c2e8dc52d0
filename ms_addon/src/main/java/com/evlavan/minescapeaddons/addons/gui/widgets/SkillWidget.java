/*
 * Draws one skill tile in a stats tab: three textured tile pieces, the skill icon and the level
 * text. It picks a full or a compact layout from the tab holder widget's height, which is read
 * again on every render. The constructor resolves every texture once and fills the inherited
 * option list with pin, unpin and reset actions that reach the XP tracker widget and the skill's
 * tracker. The TOTAL tile uses the black tiles and the static total level, and gets extra options
 * that loop over every skill type. Hovering sets the skill's level-up flag.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class SkillWidget extends Widget {

    private Minecraft mc = Minecraft.func_71410_x();
    public static final FontRenderer customFontRenderer = Minecraft.func_71410_x().func_211500_ak().func_211504_a(new ResourceLocation("ms_addon","default_not"));

    private Skill skill;
    private ResourceLocation skillIcon;

    /**
     * These are relative names; the constructor prefixes each with textures/gui/resource_vanilla/
     * in the ms_addon namespace to build the matching ResourceLocation below.
     */
    private String tileHalfLeftFile = "stats/tile_half_left.png";
    private String tileHalfRightFile = "stats/tile_half_right.png";
    private String tileHalfRight_SlashFile = "stats/tile_half_right_with_slash.png";
    private String tileHalfLeftSelectedFile = "stats/tile_half_left_selected.png";
    private String tileHalfRightSelectedFile = "stats/tile_half_right_selected.png";
    private String tileHalfRight_SlashSelectedFile = "stats/tile_half_right_with_slash_selected.png";
    private String tileHalfLeftBlackFile = "stats/tile_half_left_black.png";
    private String tileHalfRightBlackFile = "stats/tile_half_right_black.png";
    private ResourceLocation tileHalfLeft;
    private ResourceLocation tileHalfRight;
    private ResourceLocation tileHalfRight_Slash;
    private ResourceLocation tileHalfLeftSelected;
    private ResourceLocation tileHalfRightSelected;
    private ResourceLocation tileHalfRight_SlashSelected;
    private ResourceLocation tileHalfLeftBlack;
    private ResourceLocation tileHalfRightBlack;

    /**
     * The skill must be assigned before setupInvOptions runs, because the option labels read
     * skill.getName() and the TOTAL check reads skill.getType(). The icon path comes from the
     * lowercased enum name, so TOTAL maps to skill/total.png.
     */
    public SkillWidget(Skill skill, double anchorX, double anchorY, double widgetWidth, double widgetHeight) {
        super("SkillWidget",WidgetType.BASIC,false);
        this.skill = skill;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;

        // The icon location is fixed here. A later setSkill call does not change it; only
        // setSkillIcon does.
        this.skillIcon = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/skill/" + this.skill.getType().name().toLowerCase() + ".png");
        this.tileHalfLeft = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfLeftFile);
        this.tileHalfRight = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfRightFile);
        this.tileHalfRight_Slash = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfRight_SlashFile);
        this.tileHalfLeftSelected = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfLeftSelectedFile);
        this.tileHalfRightSelected = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfRightSelectedFile);
        this.tileHalfRight_SlashSelected = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfRight_SlashSelectedFile);
        this.tileHalfLeftBlack = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfLeftBlackFile);
        this.tileHalfRightBlack = new ResourceLocation("ms_addon","textures/gui/resource_vanilla/" + tileHalfRightBlackFile);

        setupInvOptions();
        setupEditHudOptions();
    }
    @Override
    public void render() {
        double moduleWidth = widgetWidth / 2;
        double moduleHeight = widgetHeight;
        double parentHeight = MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().getWidgetHeight();
        // The scale is relative to a 234-unit-high tab holder: 234 gives 1.0 and 117 gives 0.5.
        // Heights above 180, which is a scale above about 0.77, use the full layout. Anything else
        // uses the compact one.
        double scale = parentHeight / 234.0;
        if(parentHeight > 180.0) {
            //build skill boxes
            this.drawSkillBoxes(moduleWidth,moduleHeight);

            //render skill icons
            this.drawSkillIcons(scale);

            //render levels inside
            this.drawSkillLevels(scale);
        }
        else {
            //build skill boxes
            this.drawAltSkillBoxes(moduleWidth,moduleHeight);

            //render skill icons
            if(skill.getType() == SkillType.TOTAL) {
                // The TOTAL tile keeps the full-layout icon position even in the compact layout.
                this.drawSkillIcons(scale);
            }
            else {
                this.drawAltSkillIcons(scale);
            }



            //render levels inside
            this.drawAltSkillLevels((float) scale);
        }
    }
    /**
     * The left piece starts at the left edge, the middle piece is centred on anchorX, and the
     * right piece ends at the right edge. For normal skills the right piece is the slashed
     * texture, which divides the two numbers drawn by drawSkillLevels.
     */
    private void drawSkillBoxes(double moduleWidth, double moduleHeight) {
        if(skill.getType() == SkillType.TOTAL) {
            BuilderUtils.rectangle(getLeftSide(), getTop(), moduleWidth, moduleHeight, tileHalfLeftBlack, 0);
            BuilderUtils.rectangle(anchorX-(moduleWidth / 2), getTop(), moduleWidth, moduleHeight, tileHalfRightBlack, 0);
            BuilderUtils.rectangle(getRightSide()-moduleWidth, getTop(), moduleWidth, moduleHeight, tileHalfRightBlack, 0);
        }
        else {
            BuilderUtils.rectangle(getLeftSide(), getTop(), moduleWidth, moduleHeight, tileHalfLeft, 0);
            BuilderUtils.rectangle(anchorX-(moduleWidth / 2), getTop(), moduleWidth, moduleHeight, tileHalfRight, 0);
            BuilderUtils.rectangle(getRightSide()-moduleWidth, getTop(), moduleWidth, moduleHeight, tileHalfRight_Slash, 0);
        }
    }
    private void drawSkillLevels(double fontScale) {
        FontRenderer font = mc.field_71466_p;

        //set to minimum scale 1
        if (fontScale < 1) {
            fontScale = 1;
        }


        // Each coordinate below is divided by fontScale so it lands at the intended screen
        // position after scaling. With fontScale 2, x 100 is passed as 50 and drawn at 100.
        // popMatrix keeps the scale from leaking into later drawing.
        RenderSystem.pushMatrix();
        RenderSystem.scaled(fontScale, fontScale, fontScale);
        {
            //draw total level
            if (skill.getType() == SkillType.TOTAL) {
                // The width of the text is subtracted so the total ends 10% of the widget width in
                // from the right edge. Its baseline sits 65% of the height above the bottom.
                font.func_175063_a(Skill.getTotalLevel() + "", ((float) getRightSide() - font.func_78256_a(Skill.getTotalLevel() + "") - (float) (widgetWidth * .1)) / (float) fontScale, ((float) getBottom() - (float) (widgetHeight * .65)) / (float) fontScale, 0xdbdb00);
            } else {
                //draw effective level first
                int level = skill.getLevel();

                // For hitpoints and prayer the upper number is the player's current health or
                // prayer. For other skills both numbers are the same level.
                if(skill.getType() == SkillType.HITPOINTS) {
                    level = MinescapeAddon.getInstance().player.getHealth();
                }
                else if(skill.getType() == SkillType.PRAYER) {
                    level = MinescapeAddon.getInstance().player.getPrayer();
                }

                // The upper number is right-aligned to end 32% of the width in from the right. The
                // real level below starts 27.78% in from the right, on the other side of the
                // slash.
                font.func_175063_a(level + "", ((float) getRightSide() - font.func_78256_a(level + "") - (float) (widgetWidth * .32)) / (float) fontScale, ((float) getBottom() - (float) (widgetHeight * .764286)) / (float) fontScale, 0xdbdb00);
                //draw real level next
                font.func_175063_a(skill.getLevel() + "", ((float) getRightSide() - (float) (widgetWidth * .2778)) / (float) fontScale, ((float) getBottom() - (float) (widgetHeight * .4286)) / (float) fontScale, 0xdbdb00);
            }
        }
        RenderSystem.popMatrix();
    }
    private void drawSkillIcons(double scale) {
        RenderSystem.pushMatrix();
        RenderSystem.scaled(scale, scale, scale);
        // The icon is 20 by 20 in scaled units, so on screen it is 20 times the scale, for example
        // 10 pixels at scale 0.5. It is offset by 17.86% of the widget height from the left and
        // top, and that offset is divided by the scale to undo the matrix.
        BuilderUtils.rectangle((getLeftSide()+(getWidgetHeight() * .1786))/scale,(getTop()+(getWidgetHeight() * .1786))/scale,20,20,getSkillIcon(),0);
        RenderSystem.popMatrix();
    }
    /**
     * This matches drawSkillBoxes except that normal skills get the plain right piece, with no
     * slash.
     */
    private void drawAltSkillBoxes(double moduleWidth, double moduleHeight) {
        //build skill boxes
        if(skill.getType() == SkillType.TOTAL) {
            BuilderUtils.rectangle(getLeftSide(), getTop(), moduleWidth, moduleHeight, tileHalfLeftBlack, 0);
            BuilderUtils.rectangle(anchorX-(moduleWidth / 2), getTop(), moduleWidth, moduleHeight, tileHalfRightBlack, 0);
            BuilderUtils.rectangle(getRightSide()-moduleWidth, getTop(), moduleWidth, moduleHeight, tileHalfRightBlack, 0);
        }
        else {
            BuilderUtils.rectangle(getLeftSide(), getTop(), moduleWidth, moduleHeight, tileHalfLeft, 0);
            BuilderUtils.rectangle(anchorX-(moduleWidth / 2), getTop(), moduleWidth, moduleHeight, tileHalfRight, 0);
            BuilderUtils.rectangle(getRightSide()-moduleWidth, getTop(), moduleWidth, moduleHeight, tileHalfRight, 0);
        }
    }
    private void drawAltSkillLevels(float fontScale) {
        FontRenderer font = mc.field_71466_p;
        //draw background +1 inwards
        int color = new Color(0,0,0,80).getRGB();
        // A translucent black overlay with alpha 80 is inset 1 pixel on the left, top and right,
        // but not on the bottom.
        BuilderUtils.drawRect(0,getLeftSide() + 1,getTop() + 1,getRightSide() - 1,getBottom(),color,color);

        //set to minimum scale 1
        if (fontScale < 1.0f) {
            fontScale = 1.0f;
        }

        RenderSystem.pushMatrix();

        RenderSystem.scaled(fontScale, fontScale, fontScale);

        // The upper number is anchored top-left, one eighth of the width and height in from the
        // edges.
        float positionXUpper = ((float) getLeftSide() + (float) (widgetWidth/8)) / fontScale;
        float positionYUpper = ((float) getTop() + (float) (widgetHeight/8)) / fontScale;

        // The real level is right-aligned using the width of that same text, which is the one
        // drawn at the lower position below.
        float positionXLower = ((float) getRightSide() - font.func_78256_a(skill.getLevel() + "") - (float) (widgetWidth/8)) / fontScale;
        // 9 is the font line height
        float positionYLower = ((float) getBottom() - 9.0F - (float) (widgetHeight/15)) / fontScale;

        //draw total level
        if(skill.getType() == SkillType.TOTAL) {
            font.func_175063_a(Skill.getTotalLevel()+"",((float) getRightSide() - font.func_78256_a(Skill.getTotalLevel()+"") - (float) (widgetWidth * .1))/fontScale,((float)getBottom() - (float)(widgetHeight * .65))/fontScale,0xdbdb00);
        }
        else {
            //draw upper level
            int level = skill.getLevel();

            if(skill.getType() == SkillType.HITPOINTS) {
                level = MinescapeAddon.getInstance().player.getHealth();
            }
            else if(skill.getType() == SkillType.PRAYER) {
                level = MinescapeAddon.getInstance().player.getPrayer();
            }

            font.func_175063_a(level + "", positionXUpper, positionYUpper, 0xdbdb00);

            //draw lower level
            if (MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().getWidgetHeight() > 120) {
                font.func_175063_a(skill.getLevel() + "", positionXLower, positionYLower, 0xdbdb00);
            }
        }
        RenderSystem.popMatrix();
    }
    private void drawAltSkillIcons(double scale) {
        RenderSystem.pushMatrix();

        RenderSystem.scaled(scale, scale, scale);

        // The x position is anchorX divided by the scale, minus 20 times the scale over 1.5. With
        // scale 0.5 and anchorX 100 this gives 200 − 6.67 = 193.33 scaled units, which is about
        // 96.7 on screen.
        double positionX = (((anchorX / scale) - ((20 * scale) / 1.5)));
        double positionY = (getTop() + (widgetHeight * 0.1)) / scale;
        BuilderUtils.rectangle(positionX, positionY, 20, 20, getSkillIcon(), 0);
        RenderSystem.popMatrix();
    }

    public void handleClick() {

    }

    /**
     * This sets the skill's level-up flag to true the first time it is hovered. Once the flag is
     * set, further hovers change nothing.
     */
    public void handleHover() {

        if(!skill.hasCheckedLevelUp()) {
            skill.setHasCheckedLevelUp(true);
        }
    }

    /**
     * This runs from the constructor and appends to the inherited inventoryOptions: pin, unpin and
     * reset, then three more for the TOTAL tile. The labels capture the skill name at
     * construction. The click actions read the skill field when clicked, so they follow any later
     * setSkill.
     */
    @Override
    protected void setupInvOptions() {
        //pin options act on the xp tracker hud
        ClickableOption pinSkill = new ClickableOption(new StringTextComponent("Pin ").func_211708_a(TextFormatting.GRAY).func_150257_a(new StringTextComponent(skill.getName()).func_211708_a(TextFormatting.YELLOW))).setClickAction((action) -> {
            // Pin and unpin act on the XP tracker widget through this skill's type. Reset clears
            // only this skill's own tracker.
            MinescapeAddon.getInstance().getRsHud().getXpTrackerWidget().addOrb(skill.getType());
        });

        ClickableOption unpinSkill = new ClickableOption(new StringTextComponent("Unpin ").func_211708_a(TextFormatting.GRAY).func_150257_a(new StringTextComponent(skill.getName()).func_211708_a(TextFormatting.YELLOW))).setClickAction((action) -> {
            MinescapeAddon.getInstance().getRsHud().getXpTrackerWidget().removeOrb(skill.getType());
        });

        ClickableOption resetTracker = new ClickableOption(new StringTextComponent("Reset Tracker").func_211708_a(TextFormatting.DARK_RED)).setClickAction((action) -> {
            skill.getTracker().resetTracker();
        });

        this.inventoryOptions.add(pinSkill);
        this.inventoryOptions.add(unpinSkill);
        this.inventoryOptions.add(resetTracker);

        // The all-skill actions loop over every SkillType value, TOTAL included. Reset looks up
        // each type in the player's skills map at click time.
        if(skill.getType() == SkillType.TOTAL) {
            ClickableOption pinAllSkills = new ClickableOption(new StringTextComponent("Pin All Skills ").func_211708_a(TextFormatting.GRAY)).setClickAction((action) -> {
                for(SkillType skillType : SkillType.values()) {
                    MinescapeAddon.getInstance().getRsHud().getXpTrackerWidget().addOrb(skillType);
                }
            });
            ClickableOption unpinAllSkills = new ClickableOption(new StringTextComponent("Unpin All Skills ").func_211708_a(TextFormatting.GRAY)).setClickAction((action) -> {
                for(SkillType skillType : SkillType.values()) {
                    MinescapeAddon.getInstance().getRsHud().getXpTrackerWidget().removeOrb(skillType);
                }
            });
            ClickableOption resetAllTrackers = new ClickableOption(new StringTextComponent("Reset All Trackers").func_211708_a(TextFormatting.DARK_RED)).setClickAction((action) -> {
                for(SkillType skillType : SkillType.values()) {
                    MinescapeAddon.getInstance().player.getSkills().get(skillType).getTracker().resetTracker();
                }
            });
            this.inventoryOptions.add(pinAllSkills);
            this.inventoryOptions.add(unpinAllSkills);
            this.inventoryOptions.add(resetAllTrackers);
        }
    }


    public Skill getSkill() {
        return skill;
    }

    /**
     * Replacing the skill changes the text and the option actions from the next render or click
     * on. The icon and the option labels keep the constructor's skill.
     */
    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    public ResourceLocation getSkillIcon() {
        return skillIcon;
    }

    /**
     * Both drawSkillIcons and drawAltSkillIcons draw whichever icon is set here.
     */
    public void setSkillIcon(ResourceLocation skillIcon) {
        this.skillIcon = skillIcon;
    }
}
