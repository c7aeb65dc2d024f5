/*
 * Reports app analytics to Firebase Analytics: trackEvent logs events, while trackScreen and
 * trackScreenEvent attach an observer that sets the current screen when its lifecycle owner
 * resumes. A customer id stored by setCustomerId is added to each later event until clearSession
 * clears it. setCustomerId, setInstallationId and clearSession all set the same Firebase user id,
 * so the latest call wins.
 */
package com.solvibex.skrillpayments.v2.data

import android.app.Activity
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent

class FirebaseTracker(private val analytics: FirebaseAnalytics) : AnalyticsTracker {
    private class ScreenTrackingObserver(event: AnalyticsTrackerEvent, private val analytics: FirebaseAnalytics) : AnalyticsTracker.ScreenTrackingObserver(event) {
        override fun onResume(owner: LifecycleOwner) {
            // An owner that is neither an Activity nor a Fragment fails the cast and throws. A
            // Fragment must also be attached, or requireActivity throws.
            val activity = (owner as? Activity) ?: (owner as Fragment).requireActivity()

            analytics.setCurrentScreen(
                activity, event.eventName, owner.javaClass.simpleName
            )
        }
    }

    private var customerId: Long? = null

    override fun setCustomerId(customerId: Long) {
        analytics.setUserId(customerId.toString())
        this.customerId = customerId
    }

    fun trackScreenEvent(event: AnalyticsTrackerEvent, owner: LifecycleOwner) {
        // Throws IllegalArgumentException for any event whose type is not exactly openScreen.
        require(event.type == "openScreen") {
            "Trying to track a non - screen event as screen: $event"
        }

        ScreenTrackingObserver(event, analytics).observeLifecycle(owner)
    }

    override fun trackScreen(screenName: String, owner: LifecycleOwner) {
        trackScreenEvent(AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder().asOpenScreen().withName(screenName).build(), owner)
    }

    override fun setInstallationId(installationId: String) {
        // Leaves customerId untouched, so events keep carrying an earlier customer id while the
        // user id is the installation id.
        analytics.setUserId(installationId)
    }

    override fun clearSession() {
        analytics.setUserId(null)
        this.customerId = null
    }

    override fun trackEvent(trackerEvent: AnalyticsTrackerEvent) {
        // Writes into the event's own data map and replaces any existing customerID entry, so the
        // id stays in that event object afterwards.
        customerId?.let { (trackerEvent.data as MutableMap<String, Any?>).put(KEY_CUSTOMER_ID, it) }
        analytics.logEvent(trackerEvent.eventName, toBundle(trackerEvent.data))
    }

    override fun setEnabled(isEnabled: Boolean) {
        analytics.setAnalyticsCollectionEnabled(isEnabled)
    }

    companion object {
        @VisibleForTesting
        const val KEY_CUSTOMER_ID = "customerID"

        private fun toBundle(map: Map<String, Any?>): Bundle {
            return Bundle().apply {
                for ((key, value) in map) {
                    // Only Int keeps its type. A Long such as customer id 42 becomes the string
                    // "42", and a null value becomes the string "null".
                    when (value) {
                        is Int -> {
                            putInt(key, value)
                        }
                        else -> {
                            putString(key, value.toString())
                        }
                    }
                }
            }
        }
    }
}
