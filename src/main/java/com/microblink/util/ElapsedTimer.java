package com.microblink.util;

import java.util.Stack;

/**
 * Utility class for tracking elapsed time between method calls
 */
public final class ElapsedTimer {

    /**
     * A stack allows nested timings, and each stop pairs with the most recent unmatched start.
     */
    private static Stack<Long> startTimes = new Stack<>();

    /**
     * Stops timer and returns elapsed time in milliseconds.
     * @return Elapsed time since the timer started or {@code -1} if there is no running timer.
     */
    public static long stop() {
        if (!startTimes.isEmpty()) {
            return System.currentTimeMillis() - startTimes.pop();
        } else {
            return -1;
        }
    }

    /**
     * Starts timer
     */
    public static void start() {
        startTimes.push(System.currentTimeMillis());
    }

}
