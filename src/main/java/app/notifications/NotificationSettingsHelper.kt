/*
 * Reports whether the user allows this app's notifications and builds an Intent that opens the
 * app's notification settings screen, with the package passed under several extra keys.
 */
package app.notifications

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class NotificationSettingsHelper(
    private val context: Context,
) {
    fun areNotificationsEnabled(): Boolean {
        val manager = NotificationManagerCompat.from(context)
        return manager.areNotificationsEnabled()
    }

    fun createAppNotificationSettingsIntent() = Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // The plain app_package and app_uid keys are read by settings screens before Android 8.0,
        // and EXTRA_APP_PACKAGE by later ones.
        putExtra("app_package", context.packageName)
        putExtra("app_uid", context.applicationInfo.uid)
        putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
    }
}
