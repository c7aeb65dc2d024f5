/*
 * Defines the app's analytics contract: callers report durations, screen views, named events and
 * AnalyticsEvent objects, can turn tracking on or off, and can flush. Screen delegates carry one
 * event and observe a LifecycleOwner.
 */
package com.fenretia.wallet.shared.tracker

import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface AnalyticsTracker {

    fun trackDuration(duration: Long)

    fun trackScreen(screenName: String, owner: LifecycleOwner)

    fun trackEvent(eventName: String)

    fun flush()

    abstract class ScreenTrackingDelegate protected constructor(
        protected val event: AnalyticsEvent
    ) : DefaultLifecycleObserver {

        // The owner's lifecycle callbacks reach this delegate only after this call.
        fun attach(owner: LifecycleOwner) {
            owner.lifecycle.addObserver(this)
        }
    }

    fun track(event: AnalyticsEvent)

    fun setEnabled(enabled: Boolean)
}
