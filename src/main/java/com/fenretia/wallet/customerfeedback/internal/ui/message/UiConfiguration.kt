package com.fenretia.wallet.customerfeedback.internal.ui.message

import app.feedback.domain.DrawableConfig
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.ResultScreenIconConfig

/**
 * The message screen's view of the SDK's drawable configuration: the header image, the toolbar
 * (close) icon, and the image and icon shape of the success and failure result screens.
 */
internal class UiConfiguration(config: DrawableConfig) {
    val headerImage: Int = config.screenIcon
    val toolbarIcon: Int = config.closeButtonIcon
    val successScreen: ResultScreen = ResultScreen(config.successScreenIconConfig)
    val failureScreen: ResultScreen = ResultScreen(config.failureScreenIconConfig)

    class ResultScreen(config: ResultScreenIconConfig) {
        val imageId: Int = config.icon
        val iconShape: ResultScreenIconConfig.IconShape = config.type
    }
}

/** Read afresh from the SDK's resource config on each access. */
internal val CustomerFeedbackSdk.uiConfiguration: UiConfiguration
    get() = UiConfiguration(getResourceConfig())
