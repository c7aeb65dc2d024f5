/*
 * Opens a chooser seeded with the launch intents of apps that can handle an email-type send.
 */
package activityresult

import android.app.Activity
import android.content.Intent

fun shareViaEmail(activity: Activity) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply { type = "message/rfc822" }
    val emailApps = activity.packageManager.queryIntentActivities(emailIntent, 0)

    val emailAppIntents =
        if (emailApps.isNotEmpty()) {
            // Packages with no launch intent are dropped by mapNotNull, so this list can be
            // shorter than emailApps.
            emailApps.mapNotNull { resolveInfo ->
                activity.packageManager.getLaunchIntentForPackage(
                    resolveInfo.activityInfo.packageName,
                )
            }
        } else {
            emptyList()
        }

    val chooserIntent =
        Intent.createChooser(Intent(), null).apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, emailAppIntents.toTypedArray())
        }
    activity.startActivity(chooserIntent)
}
