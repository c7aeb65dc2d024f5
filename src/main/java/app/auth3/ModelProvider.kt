package app.auth3

import analytics.AnalyticsHub

/**
 * Implementers supply the AnalyticsHub through this single method.
 */
interface ModelProvider {
    fun getModel(): AnalyticsHub
}
