package com.fenretia.wallet.activation.ui.obrovia

import analytics.Logger2
import app.errors.HeaderKey
import app.messaging.PushTokenFetcher
import app.recaptcha.RecaptchaEnterprise
import com.fenretia.wallet.activation.data.util.RecaptchaCustomAction
import com.fenretia.wallet.activation.domain.repository.DeviceProfileAndroidHelper
import com.google.firebase.FirebaseApp
import resource.ids.SignupConfigHolder
import session.IdentifierSource
import session.StringLabels
import session.ThreeStringSource

/**
 * Sets up the ObroVia registration SDK once per process: where its API is, the headers it sends,
 * and the app services it calls back into (reCAPTCHA, device profiling, push token, error logging,
 * the FAQ screen). The SDK builds its own Dagger component (ObroViaInjector) when a screen needs it.
 */
class ObroViaConfiguratorAndroidHelper(
    private val platformUrlProvider: IdentifierSource,
    private val appLanguageProvider: StringLabels,
    private val appVersionProvider: ThreeStringSource,
    private val recaptchaEnterprise: RecaptchaEnterprise,
    private val deviceProfileHelper: DeviceProfileAndroidHelper,
    private val crashTracker: Logger2,
) {

    private val pushTokenFetcher = PushTokenFetcher(crashTracker)

    /**
     * Base URL, headers and cloud project number are read once here; the providers run each time
     * the SDK calls them.
     */
    fun initialize() {
        SignupConfigHolder.initialize(
            networkConfig = SignupConfigHolder.NetworkConfig(
                baseUrl = platformUrlProvider.getIdentifier(),
                timeout = 30,
                headers = buildHeaders(),
            ),
            securityConfig = SignupConfigHolder.SecurityConfig(
                cloudProjectNumber = readCloudProjectNumber(),
            ),
            recaptchaTokenProvider = { action ->
                recaptchaEnterprise.executeAction(RecaptchaCustomAction.mapToEnum(action))
            },
            deviceFingerprintProvider = { isMandatory ->
                // A mandatory session waits until profiling has produced an id; otherwise the
                // current profile is used, which may still hold the blank default.
                val profile = if (isMandatory) {
                    deviceProfileHelper.loadDeviceProfile()
                } else {
                    deviceProfileHelper.getCurrentDeviceProfile()
                }
                SignupConfigHolder.FingerprintSession { profile.sessionId }
            },
            // An empty token means the request failed; the SDK then sends no token header.
            pushNotificationTokenProvider = { pushTokenFetcher.fetchToken().ifEmpty { null } },
            onError = { error ->
                crashTracker.logError(IllegalStateException("ObroVia error ${error.code}: ${error.message}"))
            },
            startFaq = { context, faqOption -> ObroViaFaqActivity.start(context, faqOption) },
        )
    }

    private fun buildHeaders() = mapOf(
        HeaderKey.HEADER_MOBILE_ACCEPT_LANGUAGE.key to appLanguageProvider.getMessage(),
        HeaderKey.HEADER_MOBILE_APP_VERSION.key to appVersionProvider.getFooter(),
    )

    /**
     * The Firebase sender id is the Google Cloud project number, as PlayIntegrityHelper reads it;
     * without an initialised Firebase app the fixed number is used.
     */
    private fun readCloudProjectNumber(): Long =
        runCatching { FirebaseApp.getInstance().options.gcmSenderId?.toLong() }.getOrNull()
            ?: DEFAULT_CLOUD_PROJECT_NUMBER

    private companion object {
        const val DEFAULT_CLOUD_PROJECT_NUMBER = 249180507365L
    }
}
