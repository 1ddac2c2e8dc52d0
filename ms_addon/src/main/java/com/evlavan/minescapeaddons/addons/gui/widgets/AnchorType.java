/*
 * Lists where a widget can be anchored: one of four sides or the centre.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

public enum AnchorType
{
    LEFT, TOP, RIGHT, BOTTOM, CENTER
}
