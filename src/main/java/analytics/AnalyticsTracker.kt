package analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent

/**
 * Screen and event tracking contract. Screen views are tied to a LifecycleOwner so that lifecycle
 * callbacks can drive when they are recorded.
 */
interface AnalyticsTracker {

    /**
     * Tracks screen view for the [screenName].
     *
     * @param screenName name of the screen
     * @param owner reference to the [LifecycleOwner] that is used to observe lifecycle of tracked screen
     */
    fun trackScreen(screenName: String, owner: LifecycleOwner)

    /**
     * Tracks [AnalyticsTrackerEvent] to default tracker(s).
     *
     * @param trackerEvent event to track
     */
    fun trackEvent(trackerEvent: AnalyticsTrackerEvent)

    /**
     * Sets uniq [customerId] to default tracker(s).
     *
     * @param customerId unique customer id
     */
    fun setCustomerId(customerId: Long)

    /**
     * Sets uniq [installationId] to default tracker(s).
     *
     * @param installationId unique installation id
     */
    fun setInstallationId(installationId: String)

    /**
     * Clears all variables related to this session
     */
    fun clearSession()

    fun resetUserProperties() = clearSession()

    /**
     * Enables/disables all AnalyticsTrackers
     *
     * @param isEnabled whether to enable all trackers
     */
    fun setEnabled(isEnabled: Boolean)

    /**
     * Holds the event to report and receives the owner's lifecycle callbacks. Subclasses decide
     * which callback sends it.
     */
    abstract class ScreenTrackingObserver protected constructor(
        protected val event: AnalyticsTrackerEvent
    ) : DefaultLifecycleObserver {

        // addObserver brings this observer up to the owner's current state, so callbacks for
        // states already reached fire at once. Call on the main thread.
        fun observeLifecycle(owner: LifecycleOwner) {
            owner.lifecycle.addObserver(this)
        }
    }
}
