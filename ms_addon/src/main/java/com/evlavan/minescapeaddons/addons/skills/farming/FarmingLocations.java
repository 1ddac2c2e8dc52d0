package com.evlavan.minescapeaddons.addons.skills.farming;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named place that groups nearby patches, as the patch file's LOCATION column names it. A click
 * is first matched to a place, then to one of its patches.
 */
public class FarmingLocations {

    private final String name;
    /** In the order the patch file lists them, so the timers screen shows that order. */
    public final Map<FarmingPatchLocations, FarmingPatch> patches = new LinkedHashMap<>();

    public FarmingLocations(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
