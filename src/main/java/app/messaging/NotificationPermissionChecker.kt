/*
 * Reports whether the app holds the runtime permission to post notifications, checked against the
 * context given at construction.
 */
package app.messaging

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

class NotificationPermissionChecker(appContext: Context) {
    private val context = appContext

    /**
     * Only callable on API 33 and up, where this permission exists.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isPostNotificationsGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }
}
