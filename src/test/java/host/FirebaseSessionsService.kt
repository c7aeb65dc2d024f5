package host

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host shim for Robolectric: on a device, binding Firebase Sessions' lifecycle service hands its messenger back;
 * Robolectric binds no service by itself and connects with a null binder, whose first send throws on a Firebase
 * thread, where Crashlytics' handler ends the test JVM. The service here takes the lifecycle messages and drops them.
 */
@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl", isInAndroidSdk = false)
class FirebaseSessionsService {

    @Implementation
    fun bindToService(callback: Messenger, serviceConnection: ServiceConnection) {
        val name = ComponentName(RuntimeEnvironment.getApplication(), "com.google.firebase.sessions.SessionLifecycleService")
        serviceConnection.onServiceConnected(name, Messenger(Handler(Looper.getMainLooper())).binder)
    }
}
