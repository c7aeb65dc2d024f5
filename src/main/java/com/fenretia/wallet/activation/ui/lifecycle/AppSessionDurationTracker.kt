package com.fenretia.wallet.activation.ui.lifecycle

import session.Clock as ClockWrapper

class AppSessionDurationTracker(
    private val systemClockProvider: ClockWrapper
) {

    /**
     * Zero means "not started", so getSessionDuration() returns 0 instead of a bogus difference.
     */
    private var startTime = 0L

    /**
     * Returns the elapsed session duration in milliseconds. If session not started, returns 0.
     */
    fun getSessionDuration(): Long =
        if (startTime == 0L) {
            0L
        } else {
            // Both readings come from elapsedRealtime(), so start and end use the same clock.
            systemClockProvider.elapsedRealtime() - startTime
        }

    /**
     * Starts tracking session time using elapsed real-time.
     */
    fun startSession() {
        startTime = systemClockProvider.elapsedRealtime()
    }

    /**
     * Resets the session timer.
     */
    fun resetSession() {
        startTime = 0L
    }

}
