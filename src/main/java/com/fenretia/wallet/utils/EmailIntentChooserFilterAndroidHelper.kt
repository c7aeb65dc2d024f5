package com.fenretia.wallet.utils

import activityresult.ActivityFilter
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

class EmailIntentChooserFilterAndroidHelper(context: Context) : ActivityFilter {
    /**
     * Packages are resolved once at construction, so email apps installed afterwards are not
     * recognised.
     */
    private val packageNames = resolveEmailPackages(context)

    companion object

    private fun resolveEmailPackages(context: Context): List<String> {
        val packageManager = context.packageManager
        val emailIntent = Intent()
        emailIntent.action = Intent.ACTION_SEND
        emailIntent.type = "message/rfc822"
        return packageManager.queryIntentActivities(
            emailIntent,
            0
        ).map { resolveInfo -> resolveInfo.activityInfo.packageName }
    }

    /**
     * Checks if [resolveInfo] needs to be excluded from the chooser.
     *
     * @param context  the context of the application
     * @param resolveInfo  the [ResolveInfo] of a candidate activity
     * @return `true` if the activity must be excluded, `false` otherwise
     */
    override fun shouldExclude(context: Context, resolveInfo: ResolveInfo): Boolean {
        // Only activities from packages that answer an ACTION_SEND of type message/rfc822 stay in
        // the chooser.
        return !packageNames.contains(resolveInfo.activityInfo.packageName)
    }
}
