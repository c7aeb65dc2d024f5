/*
 * Obtains reCAPTCHA tokens, recording an analytics event first on the two standard paths, one
 * returning an Rx Single and one suspending. The enterprise path records no event.
 */
package com.fenretia.wallet.activation.domain.repository

import analytics.AnalyticsTracker
import androidx.annotation.VisibleForTesting
import app.recaptcha.RecaptchaEnterprise
import app.recaptcha.RecaptchaTokenProvider
import com.fenretia.wallet.activation.data.util.RecaptchaCustomAction
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import io.reactivex.Single

class CaptchaRepository(
    private val analyticsTracker: AnalyticsTracker,
    private val recaptchaImpl: RecaptchaTokenProvider,
    private val recaptchaEnterprise: RecaptchaEnterprise
) {
    fun getRecaptchaFlow(): Single<String> {
        // The event is tracked when this method is called, before the Single is subscribed, so it
        // is recorded even if the Single is never subscribed or fails.
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().withName(EVENT_RECAPTCHA_SHOWN).build())
        return recaptchaImpl.createToken()
    }

    suspend fun getRecaptchaToken(): String {
        analyticsTracker.trackEvent(AnalyticsTrackerEvent.Builder().withName(EVENT_RECAPTCHA_SHOWN).build())
        return recaptchaImpl.fetchToken()
    }

    suspend fun getEnterpriseToken(action: RecaptchaCustomAction): String {
        return recaptchaEnterprise.executeAction(action)
    }

    companion object {
        @VisibleForTesting
        const val EVENT_RECAPTCHA_SHOWN = "mobile_recaptcha_shown"
    }
}
