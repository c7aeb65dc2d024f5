package app.appinfo

import android.content.Context

/**
 * Facts about the installed app that dialogs show to the user.
 */
object AppInfo {

    /** The application's label as the launcher shows it. */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
