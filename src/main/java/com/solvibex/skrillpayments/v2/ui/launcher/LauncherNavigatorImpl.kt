/*
 * Implements EmailNavigator by routing both operations to LauncherActivity: one builds an intent
 * that carries the email, the other delegates to the companion's start.
 */
package com.solvibex.skrillpayments.v2.ui.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.EmailNavigator

class LauncherNavigatorImpl(
    private val context: Context,
    private val launcherActivityCompanion: LauncherActivity.Companion
) : EmailNavigator {
    /**
     * NEW_TASK lets a non-activity context start it, and REORDER_TO_FRONT brings a running
     * instance forward; a null email is still put under "data.email".
     */
    override fun createEmailIntent(email: String?): Intent =
        Intent(context, LauncherActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .putExtra("data.email", email)

    override fun openMailApp(from: Activity) {
        launcherActivityCompanion.start(from)
    }
}
