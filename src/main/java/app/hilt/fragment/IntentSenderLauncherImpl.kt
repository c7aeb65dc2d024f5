/*
 * Wraps the AndroidX StartIntentSenderForResult contract: registerCallback registers it on the
 * fragment and keeps the launcher, and launch sends each PendingIntent through that launcher, with
 * the result passed unchanged to the callback.
 */
package app.hilt.fragment

import android.app.PendingIntent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

class IntentSenderLauncherImpl : IntentSenderLauncher {

    /**
     * Set only by registerCallback, so calling launch first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var launcher: ActivityResultLauncher<IntentSenderRequest>

    override fun launch(pendingIntent: PendingIntent) {
        launcher.launch(
            IntentSenderRequest.Builder(pendingIntent).build(),
            ActivityOptionsCompat.makeBasic(),
        )
    }

    override fun registerCallback(fragment: Fragment, callback: (ActivityResult) -> Unit) {
        // AndroidX requires this registration before the fragment is started.
        launcher = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            callback(result)
        }
    }
}
