/*
 * Initialises the customer feedback SDK singleton with one config. The config holds the platform
 * base URL, a timeout of 30, language and version headers, drawable and theme resources, and a
 * token supplier. Values that are not functions are evaluated once, when initialize runs, so they
 * stay as they were at that moment. The token lambda calls getAccessToken each time the SDK
 * invokes it and prefixes the result with "Bearer ".
 */
package com.fenretia.wallet.customerfeedback

import android.content.Context
import bh.FeedbackHttpConfig
import bh.FeedbackInitConfig
import bh.FeedbackUiConfig
import com.fenretia.wallet.gui.components.R
import iu.HeaderName
import lc.AppLanguageProvider
import lc.AppVersionProvider
import lc.PlatformUrlProvider
import u9.AuthenticationFacade

internal class CustomerFeedbackConfiguratorAndroidHelper(
    private val applicationContext: Context,
    private val platformUrlProvider: PlatformUrlProvider,
    private val authenticationFacade: AuthenticationFacade,
    private val appLanguageProvider: AppLanguageProvider,
    private val appVersionProvider: AppVersionProvider,
) {
    fun initialize() {
        CustomerFeedbackSdk.getInstance().init(
            context = applicationContext,
            config = FeedbackInitConfig(
                http = FeedbackHttpConfig(
                    apiUrl = platformUrlProvider.getBaseUrl(),
                    timeout = 30,
                    headers = buildHeaders(),
                ),
                ui = FeedbackUiConfig(
                    bottomSheetIconResId = R.drawable.ic_il_help,
                    backIconResId = R.drawable.ic_ui_close,
                    mainCommentStateImage = FeedbackImage(
                        resId = R.drawable.ic_il_success,
                        shape = FeedbackImage.Shape.SQUARE,
                    ),
                    errorStateImage = FeedbackImage(
                        resId = R.drawable.ic_mascot_trn_failure,
                        shape = FeedbackImage.Shape.RECTANGLE,
                    ),
                ),
                tokenProvider = { "Bearer ${authenticationFacade.getAccessToken()}" },
                themeResId = R.style.Theme_Bain,
            )
        )
    }

    /**
     * Both header values are read when this runs. Because initialize is its only caller, the map
     * is a snapshot taken at initialisation.
     */
    private fun buildHeaders() = mapOf(
        HeaderName.HEADER_MOBILE_ACCEPT_LANGUAGE.key to appLanguageProvider.getAppLanguage(),
        HeaderName.HEADER_MOBILE_APP_VERSION.key to appVersionProvider.getAppVersion(),
    )

    companion object
}
