/*
 * Suspends until a step may poll its status, and reports whether it should. It returns true after
 * a fixed five-second wait when the SMS context values are missing, or after counting down the
 * resend-renewal time once no SMS attempts remain. It returns false for non-step states, for steps
 * without CHECK_STATUS, and while attempts remain.
 */
package com.fenretia.wallet.obrovia.domain.interactor

import app.attestation.ActionType
import kotlinx.coroutines.delay
import app.action.model.ScreenState

class DelayAndGetCheckStatusPermissionInteractor {

    suspend operator fun invoke(step: ScreenState, listener: CountdownListener): Boolean {
        if (step !is ScreenState.Content.Step) return false

        val shouldCheckStatus = step.actions.contains(ActionType.CHECK_STATUS)
        if (!shouldCheckStatus) return false

        // If either value is missing from the step context, control goes to the default-delay
        // branch below.
        val remainingSmsAttempts = step.context[REMAINING_SMS_ATTEMPTS]?.toInt()
        val resendSmsRenewalMillis = step.context[RESEND_SMS_RENEWAL]?.toLong()

        when {
            remainingSmsAttempts == null || resendSmsRenewalMillis == null -> {
                delay(DEFAULT_DELAY)
                return true
            }
            // While any SMS attempt is still left, no status check is allowed yet.
            remainingSmsAttempts != 0 -> {
                return false
            }
            resendSmsRenewalMillis > 0 -> {
                // Count down the renewal time second by second, reporting the remaining seconds
                var renewalTime = resendSmsRenewalMillis
                // With 3000 ms this waits three seconds, ticking 2, 1, 0, and then returns true.
                // With 2500 ms it ticks 1, 0, 0, because the remainder goes to -500 and integer
                // division truncates toward zero.
                while (true) {
                    delay(1000L)
                    renewalTime -= 1000
                    listener.onTick(renewalTime / 1000)
                    if (renewalTime <= 0) break
                }
                return true
            }
            else -> {
                // With no attempts left and a zero or negative renewal time, the check is allowed
                // at once, without waiting.
                return true
            }
        }
    }

    companion object {
        private const val REMAINING_SMS_ATTEMPTS = "remainingSmsAttempts"
        private const val RESEND_SMS_RENEWAL = "resendSmsRenewal"
        private const val DEFAULT_DELAY = 5000L
    }

    fun interface CountdownListener {
        fun onTick(totalSeconds: Long)
    }
}
