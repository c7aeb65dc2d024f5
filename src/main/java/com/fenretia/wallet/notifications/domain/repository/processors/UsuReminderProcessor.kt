/*
 * Parses a reminder push by reading its registration id, then builds a fixed, localized
 * notification that opens the UsuReminder deep link. Unlike the pending-transaction processors, it
 * builds NotificationDetails itself instead of going through a delegate.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.UsuReminderParams

internal class UsuReminderProcessor(
    private val res: Resources
) : NotificationParser<UsuReminderParams> {

    override fun buildNotification(params: UsuReminderParams) = NotificationDetails(
        title = "${res.getString(ResourceIds.usuReminderTitle)} 🚀",
        text = res.getString(ResourceIds.usuReminderText),
        startScreen = StartScreen.DEEP_LINK,
        deepLinkDestination = DeepLinkDestination.UsuReminder
    )

    override fun extractParams(data: Map<String, String>): UsuReminderParams? {
        // A missing rid returns null, which rejects the payload. An empty string still passes. The
        // key is the same text as REGISTRATION_ID.
        val rid = data["rid"] ?: return null
        return UsuReminderParams(rid)
    }

    companion object {
        @VisibleForTesting
        const val REGISTRATION_ID = "rid"
    }
}
