/*
 * Implements the feedback SDK entry point. `showSurvey` stores the caller's config and initialises
 * the demo flag and the injector component. `startSurvey` and `show` then hand work to objects
 * taken from `CustomerFeedbackInjector.currentComponent`. The getters expose single fields of the
 * stored config through lazy properties. `showSurvey` is the only method here that sets `config`
 * or calls `initComponent`, so it has to run before any of the others.
 */
package app.feedback.data

import android.content.Context
import app.feedback.di.CustomerFeedbackInjector
import app.feedback.domain.CustomerFeedbackConfig
import app.feedback.domain.CustomerFeedbackEligibility
import app.feedback.domain.CustomerFeedbackEligibilityDetails
import app.feedback.domain.CustomerFeedbackError
import app.feedback.domain.CustomerFeedbackResult
import app.feedback.domain.DrawableConfig
import app.feedback.domain.NetworkConfig
import app.feedback.preferences.DemoAppFlag
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType

class CustomerFeedbackSdkImpl : CustomerFeedbackSdk {

    /**
     * Every lazy property below reads this field, so calling any getter before `showSurvey` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var config: CustomerFeedbackConfig

    /**
     * Each getter is renamed on the JVM so that its signature does not clash with the matching
     * `get…` override further down.
     */
    @get:JvmName("lazyNetworkConfig")
    private val networkConfig: NetworkConfig by lazy { config.networkConfig }
    @get:JvmName("lazyTokenProvider")
    private val tokenProvider: suspend () -> String by lazy { config.getAuthToken }
    @get:JvmName("lazyResourceConfig")
    private val resourceConfig: DrawableConfig by lazy { config.drawableConfig }
    @get:JvmName("lazyEligibilityChecker")
    private val eligibilityChecker: (suspend (Boolean) -> CustomerFeedbackResult)? by lazy { config.getAdditionalAuthToken }
    @get:JvmName("lazyEventListener")
    private val eventListener: ((CustomerFeedbackError) -> Unit)? by lazy { config.onError }
    @get:JvmName("lazyRetryLimit")
    private val retryLimit: Int by lazy { config.customThemeResId }

    override fun showSurvey(
        applicationContext: Context,
        config: CustomerFeedbackConfig,
    ) {
        // The config is stored before the component is built, so anything the component reads back
        // through the getters sees this config.
        this.config = config
        DemoAppFlag.initDemoFlag(applicationContext)
        CustomerFeedbackInjector.initComponent(applicationContext)
    }

    override suspend fun startSurvey(
        type: CustomerFeedbackSurveyType,
        callback: suspend (CustomerFeedbackEligibility) -> Unit,
    ) {
        // Eligibility is decided by the component's feedback repository, which passes its answer
        // to `callback`.
        CustomerFeedbackInjector.currentComponent.getFeedbackRepository().launchSurvey(type, callback)
    }

    override fun show(
        context: Context,
        eligibilityDetails: CustomerFeedbackEligibilityDetails,
    ) {
        CustomerFeedbackInjector.currentComponent.getFeedbackStore().show(
            context,
            eligibilityDetails,
        )
    }

    override fun getNetworkConfig(): NetworkConfig {
        return networkConfig
    }

    override fun getTokenProvider(): suspend () -> String {
        return tokenProvider
    }

    override fun getEligibilityChecker(): (suspend (Boolean) -> CustomerFeedbackResult)? {
        return eligibilityChecker
    }

    override fun getResourceConfig(): DrawableConfig {
        return resourceConfig
    }

    override fun getEventListener(): ((CustomerFeedbackError) -> Unit)? {
        return eventListener
    }

    override fun getRetryLimit(): Int {
        return retryLimit
    }
}
