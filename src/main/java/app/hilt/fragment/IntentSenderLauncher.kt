/*
 * Registers a result callback on a fragment, then launches pending intents whose results reach
 * that callback.
 */
package app.hilt.fragment

import android.app.PendingIntent
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment

interface IntentSenderLauncher {

    fun launch(pendingIntent: PendingIntent)

    fun registerCallback(fragment: Fragment, callback: (ActivityResult) -> Unit)
}
