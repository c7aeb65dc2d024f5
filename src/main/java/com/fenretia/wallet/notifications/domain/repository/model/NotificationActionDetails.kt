/*
 * Holds one action on a notification: a required start screen, plus an optional title, deep-link
 * destination and string map, which defaults to empty.
 */
package com.fenretia.wallet.notifications.domain.repository.model

import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

data class NotificationActionDetails(
    val title: String? = null,
    val startScreen: StartScreen,
    val deepLinkDestination: DeepLinkDestination? = null,
    val remoteData: Map<String, String> = emptyMap()
)
