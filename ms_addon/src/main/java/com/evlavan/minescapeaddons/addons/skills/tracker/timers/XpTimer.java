/*
 * Returns 3600 divided by elapsed seconds, so after 900 seconds the ratio is 4.
 */
package com.evlavan.minescapeaddons.addons.skills.tracker.timers;

import com.evlavan.minescapeaddons.addons.util.Timer;

public class XpTimer extends Timer {
    private double hourlyRatio;

    public double getHourlyRatio() {
        return 3600.0 / elapsedSeconds;
    }

}
