/*
 * Starts an activity for an implicit intent. If no app can handle it, or starting it is refused
 * with a SecurityException, a short toast is shown instead of crashing; any other exception is
 * rethrown unchanged.
 */
@file:JvmName("IntentAndroidHelper")

package com.fenretia.wallet.gui.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.fenretia.wallet.gui.components.ComponentResources

fun startImplicitIntent(intent: Intent, context: Context) {
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        when (e) {
            is ActivityNotFoundException, is SecurityException ->
                Toast.makeText(context, context.getString(ComponentResources.string.no_apps_error), Toast.LENGTH_SHORT).show()
            else -> throw e
        }
    }
}
