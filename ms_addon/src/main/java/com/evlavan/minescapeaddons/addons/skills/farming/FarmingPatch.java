package com.evlavan.minescapeaddons.addons.skills.farming;

/**
 * One patch: the block box it covers, the seed growing in it and when it was planted, and what the
 * player has already been alerted about. Stage 0 is the moment of planting; the stage equals the
 * seed's stage count once the crop is grown.
 */
public class FarmingPatch {

    private final FarmingPatchLocations location;
    // Inclusive corners, ordered so that min <= max whichever way round the file gave them.
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /** Null while nothing is planted. */
    private SeedType seed;
    private long plantTime;
    /** The stage the player last saw, so a higher current stage means news. */
    private int checkedStage;
    private boolean finishChecked;

    public FarmingPatch(FarmingPatchLocations location, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.location = location;
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public FarmingPatchLocations getLocation() {
        return location;
    }

    /** The constant's name as words, e.g. NORTH_CATHERBY_HERB gives "North Catherby Herb". */
    public String getDisplayName() {
        StringBuilder name = new StringBuilder();
        for (String word : location.name().split("_")) {
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return name.toString();
    }

    public boolean contains(int x, int y, int z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }

    /** A new planting: the timer starts now and nothing about it has been seen yet. */
    public void setSeed(SeedType seed) {
        restore(seed, System.currentTimeMillis(), 0, false);
    }

    /**
     * Puts back a timer read from disk; a null seed empties the patch. Package-private because only
     * FarmingUtil's loading needs to set a past plant time.
     */
    void restore(SeedType seed, long plantTime, int checkedStage, boolean finishChecked) {
        this.seed = seed;
        this.plantTime = seed == null ? 0L : plantTime;
        this.checkedStage = seed == null ? 0 : checkedStage;
        this.finishChecked = seed != null && finishChecked;
    }

    public SeedType getSeed() {
        return seed;
    }

    public boolean isPlanted() {
        return seed != null;
    }

    public long getPlantTime() {
        return plantTime;
    }

    /** Milliseconds until grown, never below 0; 0 when nothing is planted. */
    public long getTimeLeft() {
        if (seed == null) {
            return 0L;
        }
        return Math.max(0L, plantTime + seed.getTotalGrowthMillis() - System.currentTimeMillis());
    }

    /** Stages grown so far, from 0 up to the seed's stage count; 0 when nothing is planted. */
    public int getStage() {
        if (seed == null) {
            return 0;
        }
        // A clock set back before the plant time would give a negative elapsed time.
        long elapsed = Math.max(0L, System.currentTimeMillis() - plantTime);
        return (int) Math.min(seed.stages, elapsed / seed.getStageMillis());
    }

    public boolean isFinished() {
        return seed != null && getStage() >= seed.stages;
    }

    public int getCheckedStage() {
        return checkedStage;
    }

    public boolean isFinishChecked() {
        return finishChecked;
    }

    /** The player has seen this patch as it is now: its current stage, and its finish if grown. */
    public void setChecked() {
        if (seed == null) {
            return;
        }
        checkedStage = getStage();
        if (isFinished()) {
            finishChecked = true;
        }
    }
}
