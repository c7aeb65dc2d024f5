/*
 * Builds the chatbot SDK's configuration from session, language, version and remote-config sources
 * and hands it to the SDK singleton. initialize must run first, with the application context;
 * updateUserEmail later swaps the user details on the same instance. The token and feature-flag
 * values are passed as lambdas, so they are read when the SDK invokes them rather than fixed at
 * setup.
 */
package com.fenretia.wallet.helpcenter.ui.chat.util

import android.content.Context
import app.auth.SessionTokenProvider
import app.errors.HeaderKey
import app.network.ApplicationConfig
import app.network.AuthTokenCallbackConfig
import app.network.ChatbotConfig
import app.network.MiawConfig
import app.network.NetworkConfig
import app.network.UserConfig
import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import session.IdentifierSource
import session.SessionStorage
import session.StringLabels
import session.ThreeStringSource

class ChatbotConfigurator(
    private val sessionStorage: SessionStorage,
    private val authenticationFacade: SessionTokenProvider,
    private val platformUrlProvider: IdentifierSource,
    private val appLanguageProvider: StringLabels,
    private val appVersionProvider: ThreeStringSource,
    private val helpCenterRemoteConfig: HelpCenterRemoteConfig
) {

    fun initialize(applicationContext: Context) {
        ChatbotSdk.getInstance().initialize(
            applicationContext = applicationContext,
            config = ChatbotConfig(
                networkConfig = NetworkConfig(
                    baseUrl = buildChatbotUrl(),
                    timeoutInSeconds = 30,
                    pollingTimeoutInSeconds = 60,
                    mandatoryHeaders = buildHeaders()
                ),
                applicationConfig = ApplicationConfig(
                    language = appLanguageProvider.getMessage(),
                    fileProviderAuthority = "${applicationContext.packageName}.fileprovider"
                ),
                authTokenCallbackConfig = AuthTokenCallbackConfig.MultiToken(
                    getAuthToken = { "Bearer ${authenticationFacade.getSessionToken()}" }
                ),
                featureFlagConfig = MiawConfig(
                    isMiawEnabled = { isChatbotEnabled() }
                )
            )
        )
    }

    /**
     * The user id carries the last sync time as text, taken at the moment the email is set.
     */
    fun updateUserEmail(email: String) {
        // A whole new UserConfig is assigned on each call, so the id is recomputed every time the
        // email changes.
        ChatbotSdk.getInstance().userConfig = (
            UserConfig(
                id = sessionStorage.getLastSyncTime().toString(),
                email = email
            )
        )
    }

    private fun isChatbotEnabled(): Boolean {
        return helpCenterRemoteConfig.isChatbotLiveAgentEnabled()
    }

    /**
     * Plain concatenation with no separator: the identifier must already end in a slash for the
     * path to join correctly.
     */
    private fun buildChatbotUrl() = "${platformUrlProvider.getIdentifier()}chatbot-mobile/"

    /**
     * Passed as the mandatory headers of the network config; the OS name is fixed and the version
     * is the provider's footer text.
     */
    private fun buildHeaders() = mapOf(
        HeaderKey.HEADER_MOBILE_APP_VERSION.key to appVersionProvider.getFooter(),
        HeaderKey.HEADER_MOBILE_OS_NAME.key to "Android"
    )

    companion object
}
