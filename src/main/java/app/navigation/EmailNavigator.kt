/*
 * Contract for email navigation: opening a mail app from an Activity, or building an Intent for an
 * email address that may be null.
 */
package app.navigation

import android.app.Activity
import android.content.Intent

interface EmailNavigator {

    fun openMailApp(from: Activity)

    fun createEmailIntent(email: String?): Intent
}
