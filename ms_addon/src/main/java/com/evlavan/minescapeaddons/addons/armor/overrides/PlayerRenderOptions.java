/*
 * Holds on/off switches for each base body part and its wear layer of a player model; a new object
 * starts with the five base parts on, and chained calls each clear one flag and return the same
 * object.
 */
package com.evlavan.minescapeaddons.addons.armor.overrides;

public class PlayerRenderOptions {
    public boolean renderRightArm;
    public boolean renderLeftArm;
    public boolean renderBody;
    public boolean renderRightLeg;
    public boolean renderLeftLeg;
    /**
     * The five wear flags get no assignment in the constructor, so a new object starts with each
     * of them false by Java's boolean default.
     */
    public boolean renderRightArmWear;
    public boolean renderLeftArmWear;
    public boolean renderBodyWear;
    public boolean renderRightLegWear;
    public boolean renderLeftLegWear;
    public PlayerRenderOptions() {
        renderRightLeg = true;
        renderRightArm = true;
        renderLeftArm = true;
        renderBody = true;
        renderLeftLeg = true;
        renderRightLeg = true;
    }
    /**
     * Each unrender method sets one flag false and returns this, so calls chain: new
     * PlayerRenderOptions().unrenderBody().unrenderLeftArm() leaves three base parts on.
     */
    public PlayerRenderOptions unrenderRightArmWear() {
        renderRightArmWear = false;
        return this;
    }
    public PlayerRenderOptions unrenderLeftArmWear() {
        renderLeftArmWear = false;
        return this;
    }
    public PlayerRenderOptions unrenderBodyWear() {
        renderBodyWear = false;
        return this;
    }
    public PlayerRenderOptions unrenderRightLegWear() {
        renderRightLegWear = false;
        return this;
    }
    public PlayerRenderOptions unrenderLeftLegWear() {
        renderLeftLegWear = false;
        return this;
    }
    /**
     * Base part flags start true, so each call from here down changes a fresh object.
     */
    public PlayerRenderOptions unrenderRightArm() {
        renderRightArm = false;
        return this;
    }
    public PlayerRenderOptions unrenderLeftArm() {
        renderLeftArm = false;
        return this;
    }
    public PlayerRenderOptions unrenderBody() {
        renderBody = false;
        return this;
    }
    public PlayerRenderOptions unrenderRightLeg() {
        renderRightLeg = false;
        return this;
    }
    public PlayerRenderOptions unrenderLeftLeg() {
        renderLeftLeg = false;
        return this;
    }
}
