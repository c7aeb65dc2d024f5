/*
 * Builds the feedback SDK configuration from the injected providers and passes it to the shared
 * SDK instance through showSurvey. initialize() combines the base URL, a 30-second timeout, the
 * headers from buildHeaders(), the icon and theme resources, and a token lambda. The lambda reads
 * the session token each time it is invoked, not once when initialize() runs.
 */
package com.fenretia.wallet.customerfeedback

import android.content.Context
import app.auth.SessionTokenProvider as AuthenticationFacade
import com.fenretia.wallet.gui.components.R
import app.feedback.domain.CustomerFeedbackConfig
import app.feedback.domain.DrawableConfig
import app.feedback.domain.NetworkConfig
import app.errors.HeaderKey.HEADER_MOBILE_ACCEPT_LANGUAGE
import app.errors.HeaderKey.HEADER_MOBILE_APP_VERSION
import session.StringLabels as AppLanguageProvider
import session.ThreeStringSource as AppVersionProvider
import session.IdentifierSource as PlatformUrlProvider

class CustomerFeedbackConfigurator(
    private val applicationContext: Context,
    private val platformUrlProvider: PlatformUrlProvider,
    private val authenticationFacade: AuthenticationFacade,
    private val appLanguageProvider: AppLanguageProvider,
    private val appVersionProvider: AppVersionProvider,
) {

    /**
     * The language and version values are copied into the map when it is built, so later provider
     * changes are not seen until initialize() runs again.
     */
    private fun buildHeaders(): Map<String, String> {
        return mapOf(
            HEADER_MOBILE_ACCEPT_LANGUAGE.key to appLanguageProvider.getMessage(),
            HEADER_MOBILE_APP_VERSION.key to appVersionProvider.getFooter()
        )
    }

    /**
     * Each call builds a new config and calls showSurvey again on the instance that getInstance()
     * creates lazily.
     */
    fun initialize() {
        CustomerFeedbackSdk.getInstance().showSurvey(
            applicationContext = applicationContext,
            config = CustomerFeedbackConfig(
                networkConfig = NetworkConfig(
                    baseUrl = platformUrlProvider.getIdentifier(),
                    timeoutInSeconds = 30,
                    mandatoryHeaders = buildHeaders()
                ),
                drawableConfig = DrawableConfig(
                    screenIcon = R.drawable.ic_il_help,
                    closeButtonIcon = R.drawable.ic_ui_close,
                    successScreenIconConfig = ResultScreenIconConfig(
                        R.drawable.ic_il_success,
                        ResultScreenIconConfig.IconShape.SQUARE
                    ),
                    failureScreenIconConfig = ResultScreenIconConfig(
                        R.drawable.ic_mascot_trn_failure,
                        ResultScreenIconConfig.IconShape.RECTANGLE
                    )
                ),
                getAuthToken = {
                    "Bearer ${authenticationFacade.getSessionToken()}"
                },
                customThemeResId = R.style.Theme_Bain
            )
        )
    }

    companion object
}
