package host

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host shim for Robolectric: the emulated device's Play Store answers integrity requests, as a phone's does.
 * Robolectric has no Play Store service to bind to, so every token request would fail. The token it gives is made
 * from the request's nonce; no server here checks it.
 */
@Implements(IntegrityManagerFactory::class)
class PlayIntegrityDevice {

    companion object {
        @JvmStatic
        @Implementation
        fun create(context: Context): IntegrityManager = IntegrityManager { request: IntegrityTokenRequest ->
            Tasks.forResult(object : IntegrityTokenResponse() {
                override fun token(): String = "device-integrity-" + request.nonce()
                override fun showDialog(activity: Activity, code: Int): Task<Int> = Tasks.forResult(0)
            })
        }
    }
}
