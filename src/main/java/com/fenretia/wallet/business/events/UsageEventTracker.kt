/*
 * Fans usage analytics out to a set of child trackers while keeping one session id and one
 * reference resolver for all of them. newInstance stamps a session id from the clock and shares it
 * with a FenretiaEventTracker that posts through a Retrofit-built UsageEventApi. It then builds
 * the instance through Builder. Each track call resolves its event references once through
 * UsageEventResolver and passes the same resolved array to every tracker, so all of them receive
 * identical references. endSession and startSession keep the local id and the children's ids in
 * step.
 */
package com.fenretia.wallet.business.events

import android.app.Application
import annotations.MethodMarker
import app.analytics.events.UsageEventTracker2 as EventTracker
import app.analytics.events.UsageEventData
import app.analytics.events.UsageEventResolver
import app.analytics.events.UsageEventTrackerConfiguration
import com.fenretia.wallet.business.events.model.EventData
import com.fenretia.wallet.business.events.model.EventReference
import com.fenretia.wallet.business.events.model.UserData
import com.fenretia.wallet.business.events.network.WebServiceClient
import com.fenretia.wallet.business.events.trackers.fenretia.FenretiaEventTracker
import java.util.Date
import retrofit2.Retrofit
import usage.api.UsageEventApi

open class UsageEventTracker private constructor(builder: Builder) : EventTracker  {

    companion object {
        @MethodMarker
        fun newInstance(
            app: Application,
            configuration: UsageEventTrackerConfiguration,
            retrofitBuilder: Retrofit.Builder
        ): UsageEventTracker {
            // One timestamp serves as both the payload session id and the builder's id, so the
            // Fenretia tracker and getSessionId agree from the start.
            val sessionId = Date().time
            val usageEventData = UsageEventData(sessionId = sessionId, deviceId = configuration.deviceId)

            return Builder(configuration = configuration)
                .setSessionId(sessionId = sessionId)
                .addTracker(
                    tracker = FenretiaEventTracker(
                        usageEventData = usageEventData,
                        configuration = configuration,
                        webService = WebServiceClient.newInstance(retrofitBuilder = retrofitBuilder).createService(UsageEventApi::class.java)
                    )
                ).build()
        }
    }

    private val trackers = builder.trackers
    private val referenceBuilder = UsageEventResolver()
    private var configuration = builder.configuration
    /**
     * Copied from the builder once, and building does not call startSession on the trackers.
     */
    private var sessionId = builder.getSessionId()

    open fun getConfigurationId(): String {
        return configuration.deviceId
    }

    override fun setUser(userId: String, userData: UserData?) {
        trackers.forEach { it.setUser(userId = userId, userData = userData) }
    }

    override fun endSession() {
        // Resolver state is cleared first, then every tracker closes its session, then a fresh
        // clock-based id is started on all of them and stored here.
        referenceBuilder.clear()
        trackers.forEach { it.endSession() }
        startSession(sessionId = Date().time)
    }

    override fun trackEvent(eventData: EventData, vararg eventReferences: EventReference) {
        val resolvedReferences = referenceBuilder.resolveReferences(targetEvent = eventData, eventReferences = eventReferences).toTypedArray()
        trackers.forEach { it.trackEvent(eventData = eventData, eventReferences = *resolvedReferences) }
    }

    override fun trackEventWithUser(
        eventData: EventData,
        userData: UserData,
        vararg eventReferences: EventReference
    ) {
        val resolvedReferences = referenceBuilder.resolveReferences(targetEvent = eventData, eventReferences = eventReferences).toTypedArray()
        trackers.forEach { it.trackEventWithUser(eventData = eventData, userData = userData, eventReferences = *resolvedReferences) }
    }

    override fun startSession(sessionId: Long) {
        // The field is set before the loop, so getSessionId already reports the new id while the
        // trackers are being told.
        this.sessionId = sessionId
        trackers.forEach { it.startSession(sessionId = this.sessionId) }
    }

    open fun getSessionId(): Long {
        return sessionId
    }

    open fun trackUserEventByNames(
        eventData: EventData,
        userData: UserData,
        vararg eventReferences: String)
    {
        // Works like trackEventWithUser, except that references are given by name and resolved by
        // name.
        val resolvedReferences = referenceBuilder.resolveReferenceNames(targetEvent = eventData, eventReferences = eventReferences).toTypedArray()
        trackers.forEach { it.trackEventWithUser(eventData = eventData, userData = userData, eventReferences = *resolvedReferences) }
    }

    open fun trackEventByNames(
        eventData: EventData,
        vararg eventReferences: String)
    {
        val resolvedReferences = referenceBuilder.resolveReferenceNames(targetEvent = eventData, eventReferences = eventReferences).toTypedArray()
        trackers.forEach { it.trackEvent(eventData = eventData, eventReferences = *resolvedReferences) }
    }

    class Builder(val configuration: UsageEventTrackerConfiguration) {

        /**
         * Defaults to the time the builder was made if setSessionId is never called.
         */
        private var sessionId = Date().time
        /**
         * A HashSet, so adding an equal tracker twice keeps one copy, and the order in which
         * trackers are called is not defined.
         */
        val trackers: MutableSet<EventTracker> = HashSet()

        fun addTracker(tracker: EventTracker): Builder {
            trackers.add(tracker)
            return this
        }

        fun build(): UsageEventTracker {
            return UsageEventTracker(builder = this)
        }

        fun getSessionId(): Long {
            return sessionId
        }

        fun setSessionId(sessionId: Long): Builder {
            this.sessionId = sessionId
            return this
        }
    }
}
