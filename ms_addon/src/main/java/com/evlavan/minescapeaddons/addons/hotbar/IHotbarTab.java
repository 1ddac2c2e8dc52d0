/*
 * Contract for a hotbar tab: which tab type it fills and which widgets it shows.
 */
package com.evlavan.minescapeaddons.addons.hotbar;

import com.evlavan.minescapeaddons.addons.gui.widgets.IWidget;

import java.util.List;

public interface IHotbarTab {
    HotbarTabType getTabType();

    List<IWidget> getWidgets();
}
