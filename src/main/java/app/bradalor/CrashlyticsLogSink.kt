/*
 * Adapts Logger2 to Firebase Crashlytics: enabling debug turns collection on or off, messages go
 * to the Crashlytics log, and throwables are recorded as non-fatal exceptions.
 */
package app.bradalor

import analytics.Logger2
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogSink(private val crashlyticsCore: FirebaseCrashlytics) : Logger2 {
    override fun setDebugEnabled(isEnabled: Boolean) {
        crashlyticsCore.setCrashlyticsCollectionEnabled(isEnabled)
    }

    override fun log(message: String) {
        crashlyticsCore.log(message)
    }

    override fun logError(throwable: Throwable) {
        crashlyticsCore.recordException(throwable)
    }
}
