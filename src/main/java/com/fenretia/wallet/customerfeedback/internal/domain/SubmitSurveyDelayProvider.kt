/*
 * Computes the earliest time the next survey may be submitted by adding a fixed gap to a given
 * time.
 */
package com.fenretia.wallet.customerfeedback.internal.domain

import androidx.annotation.VisibleForTesting
import java.util.concurrent.TimeUnit

internal class SubmitSurveyDelayProvider {

    fun addSubmitDelay(currentTimeInMillis: Long): Long {
        val delay = TimeUnit.DAYS.toMillis(DELAY_IN_DAYS) // 14 days gap to wait before next survey submission
        // For example, a time of 0 gives 1209600000 milliseconds.
        return currentTimeInMillis + delay
    }

    companion object {
        @VisibleForTesting
        const val DELAY_IN_DAYS = 14L
    }
}
