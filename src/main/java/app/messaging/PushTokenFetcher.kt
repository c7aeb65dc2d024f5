/*
 * Wraps the Firebase Messaging token request as a suspending call that returns the token, or an
 * empty string on a null result or a failure.
 */
package app.messaging

import analytics.Logger2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PushTokenFetcher(private val crashTracker: Logger2) {
    suspend fun fetchToken(): String = suspendCoroutine { observer ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object:
            OnCompleteListener<String?> {
            override fun onComplete(task: Task<String?>) {
                if (task.isSuccessful) {
                    observer.resume(task.result ?: "")
                } else {
                    // Logs the exception if one exists, then resumes with the same empty string a
                    // null token gives.
                    task.exception?.let(crashTracker::logError)
                    observer.resume("")
                }
            }
        })
    }
}
