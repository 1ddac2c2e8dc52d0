/*
 * Counts whole seconds since startTimer was last called, and reports idle once that count reaches
 * a given threshold.
 */
package com.evlavan.minescapeaddons.addons.idle;

public class IdleTimer {
	
	private long startTime = 0, seconds = 0;
	
	public IdleTimer() {};
	
	public void startTimer() {
		startTime = System.currentTimeMillis() / 1000;
	}
	
	public int getSeconds() {
		seconds = System.currentTimeMillis() / 1000 - startTime;
		return (int) seconds;
	}
	
	public boolean isIdle(int idleSeconds) {
		seconds = System.currentTimeMillis() / 1000 - startTime;
		// The threshold is inclusive, so isIdle(5) is true at exactly five elapsed seconds.
		if (idleSeconds <= (int) seconds) return true;
		return false;
	}
	
}
