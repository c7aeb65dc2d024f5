package host

import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host shim for Robolectric: on a device, Firebase's init content provider creates the default FirebaseApp before
 * Application.onCreate; Robolectric installs no content provider before it. The default app is created on first
 * use instead, from the app's google-services values, as that provider would have done.
 */
@Implements(FirebaseApp::class)
class FirebaseDefaultApp {

    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseApp {
            val context = RuntimeEnvironment.getApplication()
            return FirebaseApp.getApps(context).firstOrNull { it.name == FirebaseApp.DEFAULT_APP_NAME }
                ?: checkNotNull(FirebaseApp.initializeApp(context)) { "no google_app_id resource" }
        }
    }
}
