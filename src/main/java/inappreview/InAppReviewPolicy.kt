/*
 * Decides when an in-app review prompt may be shown and records this as a pending flag in shared
 * preferences. Eligibility needs an account age of at least the remote minLifespan in days and,
 * unless never shown, a cooldown of at least nextPrompt days. Callers run refreshEligibility, read
 * wasShown, then call markShown after showing the prompt.
 */
package inappreview

import session.Clock
import session.SessionStorage

import com.fenretia.wallet.deposit.ui.success.inappreview.InAppReviewRemoteConfig
import com.fenretia.wallet.deposit.ui.success.inappreview.InAppReviewSharedPreferences

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class InAppReviewPolicy(
    private val remoteConfigRepository: InAppReviewRemoteConfig,
    private val inAppReviewSharedPreferences: InAppReviewSharedPreferences,
    private val sessionStorage: SessionStorage,
    private val systemClockProvider: Clock
) {

    /**
     * toDays truncates, so 47 elapsed hours counts as 1 day.
     */
    private fun daysSince(lastShownTime: Long): Long =
        TimeUnit.MILLISECONDS.toDays(systemClockProvider.getCurrentTimeMillis() - lastShownTime)

    /**
     * A null date yields 0, which passes only when minLifespan is 0 or less.
     */
    private fun daysSinceRegistration(registrationDate: Date?): Long {
        return if (registrationDate != null) {
            // Reads the device clock here, not the injected Clock used by daysSince.
            val now = Calendar.getInstance().time.time
            TimeUnit.MILLISECONDS.toDays(now - registrationDate.time)
        } else {
            0
        }
    }

    private fun isCooldownPassed(): Boolean {
        // A stored time of 0 means never shown, so the cooldown is skipped.
        return inAppReviewSharedPreferences.lastShownTime == 0L ||
                daysSince(inAppReviewSharedPreferences.lastShownTime) >= remoteConfigRepository.nextPrompt
    }

    private fun isSessionThresholdMet(): Boolean {
        return daysSinceRegistration(sessionStorage.sessionExpiry) >= remoteConfigRepository.minLifespan
    }

    /**
     * Clears the pending flag so the prompt is not offered again until a later refresh passes.
     */
    fun markShown() {
        inAppReviewSharedPreferences.setLastShownTime(systemClockProvider.getCurrentTimeMillis())
        inAppReviewSharedPreferences.setPendingPrompt(false)
    }

    fun refreshEligibility() {
        val isEligible = isSessionThresholdMet() && isCooldownPassed()
        inAppReviewSharedPreferences.setPendingPrompt(isEligible)
    }

    /**
     * True between a refresh that found the user eligible and the next markShown.
     */
    val wasShown: Boolean
        get() = inAppReviewSharedPreferences.hasPendingPrompt
}
