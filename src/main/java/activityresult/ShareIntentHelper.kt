/*
 * Shares plain text through the system chooser and hides activities that an ActivityFilter
 * rejects; the filter is asked about each activity able to receive the text share intent.
 */
package activityresult

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat

@Suppress("NestedBlockDepth")
fun shareTextFiltered(
    context: Context,
    subject: String? = null,
    message: String,
    filterAndroidHelper: ActivityFilter? = null,
) {
    val intent = buildTextShareIntent(context, subject, message)
    val resolveInfoList = context.packageManager.queryIntentActivities(intent, 0)
    val filteredIntents =
        buildList {
            resolveInfoList.forEach {
                // A null filter gives null, not true, so nothing is excluded.
                if (filterAndroidHelper?.shouldExclude(context, it) == true) {
                    add(it)
                }
            }
        }
    // Each excluded activity is named by its package and activity class name, the form
    // EXTRA_EXCLUDE_COMPONENTS expects.
    val excludedComponents = filteredIntents.map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) }
    val chooser = Intent.createChooser(intent, null)
    chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludedComponents.toTypedArray())
    context.startActivity(chooser)
}

/**
 * Builds the text/plain intent, and the subject may be null.
 */
private fun buildTextShareIntent(
    context: Context,
    subject: String?,
    message: String,
): Intent =
    ShareCompat
        .IntentBuilder(context)
        .setType("text/plain")
        .setText(message)
        .setSubject(subject)
        .intent
