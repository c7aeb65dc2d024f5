package activityresult

import android.app.Activity
import android.content.ComponentName
import android.content.Intent

/**
 * Opens a chooser for writing an email with the given subject. Activities the filter excludes
 * are left out of the chooser.
 */
fun sendEmail(activity: Activity, subject: String, chooserFilter: ActivityFilter) {
    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        type = "message/rfc822"
        putExtra(Intent.EXTRA_SUBJECT, subject)
    }
    val excluded = activity.packageManager.queryIntentActivities(emailIntent, 0)
        .filter { chooserFilter.shouldExclude(activity, it) }
        .map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
    val chooserIntent = Intent.createChooser(emailIntent, null)
    if (excluded.isNotEmpty()) {
        chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excluded.toTypedArray())
    }
    activity.startActivity(chooserIntent)
}
