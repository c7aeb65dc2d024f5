/*
 * Describes a notification to show. Only text is required; icon, channel, event name, start screen
 * and actions fall back to defaults.
 */
package com.fenretia.wallet.notifications.domain.repository.model

import androidx.annotation.DrawableRes
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.gui.components.R

/**
 * actions is a var, so it can be replaced after construction while every other field stays fixed.
 */
data class NotificationDetails(
    val text: String,
    @DrawableRes val smallIconResId: Int = R.drawable.ic_notification_icon,
    val channel: NotificationChannelType = NotificationChannelType.LEGACY,
    val eventName: String = "",
    val startScreen: StartScreen = StartScreen.LAUNCHER,
    val deepLinkDestination: DeepLinkDestination? = null,
    val title: String? = null,
    var actions: List<NotificationActionDetails> = emptyList()
)
