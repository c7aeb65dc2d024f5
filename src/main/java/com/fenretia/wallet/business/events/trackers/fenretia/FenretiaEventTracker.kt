/*
 * Sends usage events to a web service, stamping each with device, session, user and consent state
 * held in a shared UsageEventData. startSession, setUser and endSession only change that state,
 * and trackEvent reads it, posts on the io scheduler and handles the result on the main thread.
 * User data rides along on events until a post succeeds.
 */
package com.fenretia.wallet.business.events.trackers.fenretia

import android.util.Log
import app.analytics.events.UsageEventData
import app.analytics.events.UsageEventTracker2
import app.analytics.events.UsageEventTrackerConfiguration
import com.fenretia.wallet.business.events.model.Event
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.EventReference
import com.fenretia.wallet.business.events.model.UserData
import java.util.Date
import retrofit2.Response
import rx.android.schedulers.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import usage.api.UsageEventApi

class FenretiaEventTracker(private val usageEventData: UsageEventData,
                          private val configuration: UsageEventTrackerConfiguration,
                          private val webService: UsageEventApi) : UsageEventTracker2 {

    private fun buildHeaders(): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers["X-INTERNAL-BRAND"] = configuration.brand.value
        headers["CLIENT-SESSION-TIMESTAMP"] = usageEventData.sessionId.toString()
        headers["CLIENT-INSTANCE-ID"] = usageEventData.deviceId

        // The user header is added only while a user is set, so after endSession requests go out
        // without it.
        usageEventData.userId?.let {
            headers["X-INTERNAL-USER-ID"] = it
        }

        return headers
    }

    override fun setUser(userId: String, userData: UserData?) {
        usageEventData.userId = userId
        // A null userData keeps any earlier user data rather than clearing it.
        userData?.let { usageEventData.userData = it }
    }

    override fun endSession() {
        usageEventData.userId = null
    }

    override fun trackEvent(eventData: EventData, vararg eventReferences: EventReference) {
        val event = Event(usageEventData.deviceId, eventData, time = Date().time)
        event.sessionId = usageEventData.sessionId

        usageEventData.userId?.let { event.userId = it }
        usageEventData.userData?.let { event.userData = it }
        // Consent is recorded only when a consent provider is configured.
        configuration.consentProvider?.let { event.analyticsConsent = it.isConsentGranted() }

        // References are set only when at least one was passed, so a call with none leaves
        // eventRef untouched.
        if (eventReferences.isNotEmpty()) {
            event.eventRef = eventReferences.toList();
        }

        // Headers are built now, so they reflect the user set at the moment this event is tracked.
        webService.postUsageEvent(buildHeaders(), event)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({ response ->
                onPostSuccess(this, response)
            }, { throwable ->
                onPostFailure(throwable)
            })
    }

    /**
     * Stores userData in shared state before tracking, so it also stays attached to later events
     * until a post succeeds.
     */
    override fun trackEventWithUser(eventData: EventData, userData: UserData, vararg eventReferences: EventReference) {
        usageEventData.userData = userData;
        trackEvent(eventData, *eventReferences)
    }

    override fun startSession(sessionId: Long) {
        usageEventData.sessionId = sessionId
    }

    companion object {
        private const val TAG = "FenretiaEventTracker"

        private fun onPostSuccess(tracker: FenretiaEventTracker, response: Response<*>) {
            if (!response.isSuccessful) {
                Log.e(TAG, "Post event failed with HTTP " + response.code())
                return
            }
            Log.i(TAG, "Post event successfully!")

            // Cleared only after a 2xx response, so after a failed post the user data is sent
            // again with the next event.
            if (tracker.usageEventData.userData != null) {
                tracker.usageEventData.userData = null; // Send userData once
            }
        }

        private fun onPostFailure(throwable: Throwable) {
            Log.e(TAG, "Post event failed!", throwable)
        }

    }
}
