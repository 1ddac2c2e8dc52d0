/*
 * Declares what other code uses of a widget: ticking and drawing, visibility, a hover test, its
 * anchor and size, the four edges of its box, and setting its position from a pixel coordinate.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

/**
 * What screens, parents and tabs use of a widget.
 */
public interface IWidget {
    void render();

    void tick();

    boolean isVisible();

    void setVisible(boolean visible);

    boolean isHovered();

    double getAnchorX();

    double getAnchorY();

    double getWidgetWidth();

    double getWidgetHeight();

    double getLeftSide();

    double getRightSide();

    double getTop();

    double getBottom();

    void pixelXToRelativeX(int pixelX);

    void pixelYToRelativeY(int pixelY);
}
