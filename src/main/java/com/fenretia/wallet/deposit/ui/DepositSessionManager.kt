/*
 * Ties the DepositSession's lifetime to activity lifecycle events once register is called with the
 * Application. A created or resumed activity implementing DepositContextProvider starts a session
 * from its context, and saved state carries the context across recreation. The session is cleared
 * when a finishing provider activity is destroyed while the current activity is not a provider.
 * currentActivity holds the activity between its resume and pause and drives that clearing
 * decision.
 */
package com.fenretia.wallet.deposit.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.os.BundleCompat
import deposit.DepositContext

class DepositSessionManager internal constructor(
    private val depositSession: DepositSession
) {
    /**
     * Set on resume and cleared on pause, so it is non-null only while an activity is in the
     * foreground.
     */
    private var currentActivity: Activity? = null

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Saved state is checked first, so a recreated activity uses the parcelled
                // context; a bundle without the key starts nothing here, leaving onActivityResumed
                // to build from the provider.
                if (savedInstanceState != null) {
                    restoreDepositContext(savedInstanceState)
                } else {
                    restoreDepositContextFromActivity(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                val currentActivityIsDeposit = isCurrentActivityDepositActivity(activity)
                // Example: a provider activity finishes and the next resumed activity is not a
                // provider, so the session is cleared; if the newly resumed activity is also a
                // provider, the check is true and the session stays.
                if (isFinishingDepositActivity(activity) && !currentActivityIsDeposit) {
                    depositSession.clear()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // Between this pause and the next resume no activity counts as current, so a
                // provider destroyed in that gap clears the session.
                currentActivity = null
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
                // Builds the component on resume of a provider activity only when none exists.
                if (!depositSession.hasComponent()) {
                    restoreDepositContextFromActivity(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // Runs for every activity, not only providers, and writes the context only while a
                // session exists.
                if (depositSession.hasComponent()) {
                    outState.putParcelable(
                        depositContextKey,
                        depositSession.depositContext
                    )
                }
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit

            private fun isFinishingDepositActivity(activity: Activity): Boolean =
                activity is DepositContextProvider && activity.isFinishing

            // True only when both the destroyed activity and the current one implement
            // DepositContextProvider.
            private fun isCurrentActivityDepositActivity(activity: Activity): Boolean =
                activity is DepositContextProvider && currentActivity is DepositContextProvider

            private fun restoreDepositContext(savedInstanceState: Bundle) {
                BundleCompat.getParcelable(
                    savedInstanceState,
                    depositContextKey,
                    DepositContext::class.java
                )?.let { context -> depositSession.startSession(context) }
            }

            // Non-provider activities are ignored; for a provider this replaces any existing
            // session with one built from its context.
            private fun restoreDepositContextFromActivity(activity: Activity) {
                (activity as? DepositContextProvider)?.let { provider ->
                    depositSession.startSession(provider.depositContext)
                }
            }
        })
    }

    private companion object {
        /**
         * The key is prefixed with the companion's canonical class name, which keeps it apart from
         * other keys in the same saved-state bundle.
         */
        val depositContextKey = "${Companion::class.java.canonicalName}.EXTRA_DEPOSIT_CONTEXT"
    }
}
