package com.evlavan.minescapeaddons.addons.gui.hud;

import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of widgets that screens show and edit; empty until a subclass fills it.
 */
public class Hud {
    protected final List<IWidget> widgets = new ArrayList<>();

    public List<IWidget> getWidgets() {
        return widgets;
    }
}
