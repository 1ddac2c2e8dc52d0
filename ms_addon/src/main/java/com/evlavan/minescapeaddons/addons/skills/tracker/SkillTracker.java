package com.evlavan.minescapeaddons.addons.skills.tracker;

import com.evlavan.minescapeaddons.addons.skills.tracker.timers.XpTimer;

/**
 * Experience gained in one skill since the tracker started, and the rate per hour. The timer starts
 * with the first drop.
 */
public class SkillTracker {
    private final XpTimer timer = new XpTimer();
    private long xpGained;

    public void addXp(long xp) {
        if (!timer.hasStarted()) {
            timer.startTimer();
        }
        xpGained += xp;
    }

    public void resetTracker() {
        xpGained = 0;
        timer.reset();
    }

    public long getXpGained() {
        return xpGained;
    }

    /** The xp gained scaled to an hour; 0 until a whole second has passed. */
    public long getXpPerHour() {
        timer.getElapsedTime();
        double ratio = timer.getHourlyRatio();
        return Double.isInfinite(ratio) ? 0 : (long) (xpGained * ratio);
    }

    public XpTimer getTimer() {
        return timer;
    }
}
