/*
 * Configures the chatbot SDK singleton and, separately, its user identity. initialize sends a base
 * URL with "chatbot-mobile/" appended, connect and read timeouts of 30 and 60, an app-version
 * header, the app language, an empty conversation id and a token lambda. setUserEmail pushes the
 * customer id and an email as user config.
 */
package com.fenretia.wallet.helpcenter.ui.chat.util

import android.content.Context
import com.fenretia.chatbot.ChatbotSdk
import iu.HeaderName
import k9.ChatbotHttpConfig
import k9.ChatbotInitConfig
import k9.ChatbotUserConfig
import k9.ChatbotUserInfo
import lc.AppLanguageProvider
import lc.AppVersionProvider
import lc.PlatformUrlProvider
import session.SessionStorage
import u9.AuthenticationFacade

internal class ChatbotConfiguratorAndroidHelper(
    private val sessionStorage: SessionStorage,
    private val authenticationFacade: AuthenticationFacade,
    private val platformUrlProvider: PlatformUrlProvider,
    private val appLanguageProvider: AppLanguageProvider,
    private val appVersionProvider: AppVersionProvider,
) {

    /**
     * This is plain concatenation with no separator added. A base of "X/" gives
     * "X/chatbot-mobile/", while "X" would give "Xchatbot-mobile/".
     */
    private fun buildBaseUrl() = platformUrlProvider.getBaseUrl() + "chatbot-mobile/"

    /**
     * Only the version header is sent here. The language travels in ChatbotUserInfo instead.
     */
    private fun buildHeaders() = mapOf(
        HeaderName.HEADER_MOBILE_APP_VERSION.key to appVersionProvider.getAppVersion(),
    )

    /**
     * The customer id is converted with toString before it reaches ChatbotUserConfig.
     */
    fun setUserEmail(email: String) {
        ChatbotSdk.getInstance().setUserConfig(
            ChatbotUserConfig(sessionStorage.getCustomerId().toString(), email)
        )
    }

    /**
     * The headers, base URL and language are read once, here. The token is fetched anew on every
     * tokenProvider call.
     */
    fun initialize(applicationContext: Context) {
        ChatbotSdk.getInstance().initialize(
            context = applicationContext,
            config = ChatbotInitConfig(
                http = ChatbotHttpConfig(
                    baseUrl = buildBaseUrl(),
                    connectTimeout = 30,
                    readTimeout = 60,
                    headers = buildHeaders(),
                ),
                user = ChatbotUserInfo(
                    currentConversationId = "",
                    languageCode = appLanguageProvider.getAppLanguage(),
                ),
                tokenProvider = { "Bearer ${authenticationFacade.getAccessToken()}" },
            )
        )
    }

    companion object
}
