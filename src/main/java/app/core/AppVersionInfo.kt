/*
 * Reads the installed app's version name once at construction and serves it three ways: a short
 * number, the full name and a user-agent string.
 */
package app.core

import android.content.Context
import session.ThreeStringSource

class AppVersionInfo(context: Context) : ThreeStringSource {
    private val versionName: String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    // Version name up to the first "-"
    private val versionNumber: String = versionName
        .substringBefore("-")
    /**
     * For "1.2.3-beta" this gives "Android-1.2.3"; a missing version name gives "Android-".
     */
    private val userAgent: String = "Android-$versionNumber"

    override fun getHeader(): String = versionNumber
    override fun getBody(): String = versionName
    override fun getFooter(): String = userAgent
}
