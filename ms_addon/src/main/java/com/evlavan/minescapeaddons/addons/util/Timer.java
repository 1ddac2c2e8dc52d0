package com.evlavan.minescapeaddons.addons.util;

/**
 * Wall-clock stopwatch in milliseconds. It reads 0 until startTimer runs, and reset stops it again.
 */
public class Timer {
    private long startTime;
    private boolean started;
    /** Whole seconds as of the last getElapsedTime call; XpTimer reads it. */
    protected long elapsedSeconds;

    public void startTimer() {
        startTime = System.currentTimeMillis();
        started = true;
    }

    public boolean hasStarted() {
        return started;
    }

    public void reset() {
        started = false;
        startTime = 0;
        elapsedSeconds = 0;
    }

    public long getElapsedTime() {
        long elapsed = started ? System.currentTimeMillis() - startTime : 0;
        elapsedSeconds = elapsed / 1000;
        return elapsed;
    }

    /** Elapsed time as h:mm:ss, e.g. 3725 seconds gives "1:02:05". */
    @Override
    public String toString() {
        long seconds = getElapsedTime() / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
