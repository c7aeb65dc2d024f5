/*
 * Pairs an optional action title with the PendingIntent it triggers.
 */
package com.fenretia.wallet.notifications.domain.repository.model

import android.app.PendingIntent

data class NotificationAction(val title: String?, val intent: PendingIntent)
