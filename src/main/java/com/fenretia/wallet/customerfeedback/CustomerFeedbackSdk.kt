package com.fenretia.wallet.customerfeedback

import android.content.Context
import annotations.MethodMarker
import app.feedback.data.CustomerFeedbackSdkImpl
import app.feedback.domain.CustomerFeedbackConfig
import app.feedback.domain.CustomerFeedbackEligibility
import app.feedback.domain.CustomerFeedbackEligibilityDetails
import app.feedback.domain.CustomerFeedbackError
import app.feedback.domain.CustomerFeedbackResult
import app.feedback.domain.DrawableConfig
import app.feedback.domain.NetworkConfig
import kotlin.jvm.Volatile

/**
 * Only showSurvey receives the configuration. The getters expose what the implementation holds.
 */
public interface CustomerFeedbackSdk {

    /**
     * * The survey feedback SDK can be used to show surveys
     * using the public methods available in this module.
     * @param surveyType: A [CustomerFeedbackSurveyType]
     * which indicates which type of survey should be shown.
     * @param callback: A callback with the result of eligibilityCheck result.
     */
    public suspend fun startSurvey(
        surveyType: CustomerFeedbackSurveyType,
        callback: suspend (eligibilityResult: CustomerFeedbackEligibility) -> Unit
    )

    /**
     * * The survey feedback SDK can be used to show surveys
     * using the public methods available in this module.
     * @param context: The application context
     * @param eligibilityDetails A [CustomerFeedbackEligibilityDetails]
     * which provides access to the various attributes required to determine
     * CustomerFeedback real eligibility scenario.
     */
    public fun show(
        context: Context,
        eligibilityDetails: CustomerFeedbackEligibilityDetails
    )

    /**
     * * A suspend lambda function that takes
     * [eligibilityResult] as input & will provide the [CustomerFeedbackResult]
     * for the eligibilityCheck represented
     * by a [CustomerFeedbackResult].
     */
    public fun getEligibilityChecker(): (suspend (eligibilityResult: Boolean) -> CustomerFeedbackResult)?

    /**
     * * Network specific configuration can be passed here.
     */
    public fun getNetworkConfig(): NetworkConfig

    /**
     * * Retry Limit for network calls
     */
    public fun getRetryLimit(): Int

    /**
     * * Drawable specific configuration, which are used for the customizing the icons
     * used in the SDK view
     */
    public fun getResourceConfig(): DrawableConfig

    /**
     * * A suspend lambda function that takes [Unit] as input and
     *  returns the [String] representing
     * the token to be used for the APIs.
     */
    public fun getTokenProvider(): suspend () -> String

    /**
     * * A lambda function that is invoked with a [CustomerFeedbackError].
     */
    public fun getEventListener(): ((error: CustomerFeedbackError) -> Unit)?

    public fun showSurvey(
        applicationContext: Context,
        config: CustomerFeedbackConfig
    )

    public companion object {

        // Volatile lets threads that skip the lock see an instance another thread has already
        // assigned.
        @Volatile
        private var instance: CustomerFeedbackSdk? = null

        // The second null check inside the lock stops two racing threads from each creating a
        // CustomerFeedbackSdkImpl. Once set, the unlocked first check returns without
        // synchronising.
        private fun resolveInstance(): CustomerFeedbackSdk {
            return instance ?: synchronized(this) {
                instance ?: CustomerFeedbackSdkImpl().also { instance = it }
            }
        }

        @MethodMarker
        public fun clearInstance() {
            // The next getInstance call builds a new CustomerFeedbackSdkImpl. Callers must call
            // showSurvey again to configure it.
            instance = null
        }

        @MethodMarker
        public fun getInstance(): CustomerFeedbackSdk {
            return resolveInstance()
        }
    }
}
