package app.auth3

import analytics.AnalyticsHub
import analytics.Logger2

/**
 * Implementers supply the AnalyticsHub through this single method.
 */
interface ModelProvider {
    fun getModel(): AnalyticsHub

    // What a few presenters read straight off the facade; all of it is the hub's.
    val errorLogger: Logger2 get() = getModel().logger

    val errorTracker: Logger2 get() = getModel().logger

    fun recordException(throwable: Throwable) = getModel().logError(throwable)

    fun reportError(throwable: Throwable) = getModel().logError(throwable)

    fun trackError(throwable: Throwable) = getModel().logError(throwable)

    fun logException(throwable: Throwable) = getModel().logError(throwable)

    fun trackEvent(eventName: String) = getModel().trackEvent(eventName)
}
