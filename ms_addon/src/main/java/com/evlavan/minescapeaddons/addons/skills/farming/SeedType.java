package com.evlavan.minescapeaddons.addons.skills.farming;

/**
 * The seeds whose planting starts a timer. Stage counts and minutes per stage are Old School
 * RuneScape's published growth data; the display name is the seed item's name as the server shows
 * it, which is how a held item is recognised as a seed.
 */
public enum SeedType {
    // Allotment seeds
    POTATO("Potato seed", 4, 10),
    ONION("Onion seed", 4, 10),
    CABBAGE("Cabbage seed", 4, 10),
    TOMATO("Tomato seed", 4, 10),
    SWEETCORN("Sweetcorn seed", 6, 10),
    STRAWBERRY("Strawberry seed", 6, 10),
    WATERMELON("Watermelon seed", 8, 10),

    // Herb seeds
    GUAM("Guam seed", 4, 20),
    MARRENTILL("Marrentill seed", 4, 20),
    TARROMIN("Tarromin seed", 4, 20),
    HARRALANDER("Harralander seed", 4, 20),
    RANARR("Ranarr seed", 4, 20),
    TOADFLAX("Toadflax seed", 4, 20),
    IRIT("Irit seed", 4, 20),
    AVANTOE("Avantoe seed", 4, 20),
    KWUARM("Kwuarm seed", 4, 20),
    SNAPDRAGON("Snapdragon seed", 4, 20),
    CADANTINE("Cadantine seed", 4, 20),
    LANTADYME("Lantadyme seed", 4, 20),
    DWARF_WEED("Dwarf weed seed", 4, 20),
    TORSTOL("Torstol seed", 4, 20),

    // Flower seeds
    MARIGOLD("Marigold seed", 4, 5),
    ROSEMARY("Rosemary seed", 4, 5),
    NASTURTIUM("Nasturtium seed", 4, 5),
    WOAD("Woad seed", 4, 5),
    LIMPWURT("Limpwurt seed", 4, 5),
    WHITE_LILY("White lily seed", 4, 5),

    // Tree seeds
    ACORN("Acorn", 4, 40),
    WILLOW("Willow seed", 6, 40),
    MAPLE("Maple seed", 8, 40),
    YEW("Yew seed", 10, 40),
    MAGIC("Magic seed", 12, 40);

    /** The seed item's name without formatting codes, e.g. "Potato seed". */
    public final String displayName;
    /** Growth stages from planting until the crop is grown. */
    public final int stages;
    public final int minutesPerStage;

    SeedType(String displayName, int stages, int minutesPerStage) {
        this.displayName = displayName;
        this.stages = stages;
        this.minutesPerStage = minutesPerStage;
    }

    public long getStageMillis() {
        return minutesPerStage * 60_000L;
    }

    /** Time from planting until fully grown, e.g. 4 stages of 20 minutes give 4,800,000. */
    public long getTotalGrowthMillis() {
        return stages * getStageMillis();
    }
}
