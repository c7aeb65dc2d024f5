/*
 * Builds the tap intents for incoming push messages and posts them as system notifications. A
 * caller first picks a content PendingIntent from one of three builders: the email-based app
 * restart, SCA login built from the raw payload, or a deep link whose URL comes from
 * DeepLinkUrlMapper with the payload added as query parameters. It then passes that intent, the
 * notification details and any actions to showNotification. On Android 8.0 and later,
 * createNotificationChannel must have run for the channel id in the details, or the system does
 * not show the notification.
 */
package app.notifications

import activityresult.PendingIntentFactory
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.graphics.Typeface
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.annotation.RequiresPermission
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.auth.DeepLinkNavigator as LoginNavigator
import app.navigation.EmailNavigator
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationAction
import com.fenretia.wallet.notifications.domain.repository.model.NotificationChannelType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails

class NotificationPoster(
    private val context: Context,
    private val deepLinkUrlMapper: DeepLinkUrlMapper,
    private val loginFlow: LoginNavigator,
    private val deepLinkFlow: app.navigation.DeepLinkNavigator,
    private val restartAppFlow: EmailNavigator,
) {
    /**
     * Created once from the context and shared by channel creation and posting.
     */
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun getLauncherPendingIntent(accountEmail: String?): PendingIntent {
        val intent = restartAppFlow.createEmailIntent(accountEmail)
        // Every builder uses request code 0 and FLAG_ONE_SHOT, so each PendingIntent can be sent
        // only once. checkNotNull turns a null from the factory into an IllegalStateException
        // carrying the given message.
        return checkNotNull(
            PendingIntentFactory.createActivityPendingIntent(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        ) { "The pending intent for launcher should not be null" }
    }

    @SuppressLint("WrongConstant")
    fun createNotificationChannel(channelDetails: NotificationChannelType) {
        // NotificationChannel exists only from API 26. On older devices nothing is created, and
        // the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelDetails.id,
                context.getString(channelDetails.nameResId),
                channelDetails.importance,
            )
            channel.lockscreenVisibility = channelDetails.lockscreenVisibility
            // Once a channel id exists, creating it again only updates its name, so changing the
            // importance or lockscreen visibility values has no effect on devices that already
            // have the channel.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun getScaLoginPendingIntent(remoteData: Map<String, String>): PendingIntent {
        // The whole payload map goes to the login navigator unchanged.
        val intent = loginFlow.buildRemoteIntent(remoteData)
        return checkNotNull(
            PendingIntentFactory.createActivityPendingIntent(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        ) { "The pending intent for sca login should not be null" }
    }

    fun getDeepLinkPendingIntent(
        deepLinkDestination: DeepLinkDestination,
        remoteData: Map<String, String>,
    ): PendingIntent {
        val deepLinkUrl = Uri.parse(deepLinkUrlMapper.resolveUrl(deepLinkDestination)).appendParams(remoteData)
        val intent = deepLinkFlow.createDeepLinkIntent(deepLinkUrl)
        return checkNotNull(
            PendingIntentFactory.createActivityPendingIntent(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        ) { "The pending intent for deep link should not be null" }
    }

    /**
     * On Android 13 and later the caller must hold POST_NOTIFICATIONS before calling this.
     */
    @RequiresPermission(Manifest.permission.POST_NOTIFICATIONS)
    fun showNotification(
        notificationDetails: NotificationDetails,
        contentIntent: PendingIntent,
        notificationActions: List<NotificationAction>,
    ) {
        // A null title gives a null content title. BigTextStyle repeats the text so the full
        // message shows when the notification is expanded, while the collapsed view shows one
        // line.
        val resultIntent = NotificationCompat.Builder(context, notificationDetails.channel.id)
            .setContentTitle(styleTitle(notificationDetails.title))
            .setContentText(notificationDetails.text)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(contentIntent)
            .setColor(context.getThemeColor(ColorResources.notificationColor))
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(4)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setSmallIcon(notificationDetails.smallIconResId)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationDetails.text))

        notificationActions.forEach {
            // Actions with a null or empty title are skipped entirely rather than shown as blank
            // buttons. The icon value 0 means no icon.
            if (!it.title.isNullOrEmpty()) {
                resultIntent.addAction(0, it.title, it.intent)
            }
        }

        // The id comes from the current nanosecond clock, so each call gets a new id and
        // successive notifications stack instead of replacing one another. No id is kept, so a
        // notification goes away only when tapped (auto-cancel) or dismissed.
        notificationManager.notify(System.nanoTime().hashCode(), resultIntent.build())
    }

    /**
     * Appends given parameters to the URI.
     */
    private fun Uri.appendParams(params: Map<String, String>): Uri = buildUpon().run {
        // Parameters are appended in the map's iteration order.
        for ((key, value) in params) {
            appendQueryParameter(key, value)
        }
        build()
    }

    /**
     * Style notification title with Bold Text Style.
     */
    private fun styleTitle(title: String?): SpannableString? = title?.let {
        SpannableString(title)
            .apply {
                // Skipping empty titles is needed because SPAN_EXCLUSIVE_EXCLUSIVE spans of zero
                // length make setSpan throw.
                if (isNotEmpty()) {
                    // The bold span covers the whole title, from index 0 to its length.
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }
    }
}
