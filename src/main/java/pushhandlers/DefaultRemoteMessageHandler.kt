package pushhandlers

import analytics.Logger2
import android.app.PendingIntent
import app.customer.push.PushNotificationManager
import app.messaging2.MessageListener
import app.notifications.NotificationPoster
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationAction
import com.fenretia.wallet.notifications.domain.repository.model.NotificationType
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import notification.parse.NotificationParser

/**
 * The app's own push messages: the payload's NOTIFICATION_TYPE picks the parser that builds the
 * notification (title, text, channel, where a tap leads), and the notification is posted when the
 * user allows notifications. A new FCM token syncs the device's push registration with the server.
 */
class DefaultRemoteMessageHandler(
    private val notificationParsers: Map<NotificationType, NotificationParser<*>>,
    private val notificationPoster: NotificationPoster,
    private val pushNotificationManager: PushNotificationManager,
    private val crashTracker: Logger2,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : MessageListener {

    /**
     * Only the types that have a parser; an unknown or missing type is left to no handler.
     */
    override fun shouldHandleMessage(remoteMessage: RemoteMessage): Boolean =
        NotificationType.fromString(remoteMessage.data[KEY_NOTIFICATION_TYPE]) in notificationParsers

    /**
     * A payload the parser finds incomplete throws (see NotificationParser.parseNotification);
     * the service records it.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val parser = notificationParsers.getValue(checkNotNull(NotificationType.fromString(data[KEY_NOTIFICATION_TYPE])))
        val details = parser.parseNotification(data)
        notificationPoster.createNotificationChannel(details.channel)
        val actions = details.actions.map {
            NotificationAction(it.title, contentIntent(it.startScreen, it.deepLinkDestination, data + it.remoteData))
        }
        if (pushNotificationManager.isNotificationsEnabled()) {
            notificationPoster.showNotification(
                details, contentIntent(details.startScreen, details.deepLinkDestination, data), actions
            )
        } else {
            crashTracker.log("Push notification not shown: notifications are not allowed")
        }
    }

    override fun onNewToken(token: String) {
        scope.launch {
            runCatching { pushNotificationManager.deregisterDevice() }.onFailure(crashTracker::logError)
        }
    }

    private fun contentIntent(
        startScreen: StartScreen,
        deepLinkDestination: DeepLinkDestination?,
        data: Map<String, String>,
    ): PendingIntent = when {
        startScreen == StartScreen.SCA_LOGIN_ATTEMPT -> notificationPoster.getScaLoginPendingIntent(data)
        startScreen == StartScreen.DEEP_LINK && deepLinkDestination != null ->
            notificationPoster.getDeepLinkPendingIntent(deepLinkDestination, data)
        else -> notificationPoster.getLauncherPendingIntent(data[KEY_EMAIL])
    }

    private companion object {
        const val KEY_NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
        const val KEY_EMAIL = "email"
    }
}
