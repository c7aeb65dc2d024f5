package host

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host shim for Robolectric: the emulated device's Firebase Cloud Messaging registration. Robolectric has no Play
 * services to ask for a token, so every token request would fail. The token is the one FCM last issued to this
 * device: a test that hands the app a new token (onNewToken) sets it here first, as FCM stores it before telling
 * the app.
 */
@Implements(FirebaseMessaging::class)
class FcmDevice {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(issuedToken)

    companion object {
        @JvmStatic
        var issuedToken: String = "fcm-device-token"
    }
}
