package tracking

import activityresult.ResultProvider
import analytics.AnalyticsHub
import app.auth3.ModelProvider

/**
 * What presenters receive as their tracking facade: the app's analytics hub.
 */
class TrackingRepositoryImpl(
    private val trackerFacade: AnalyticsHub,
    val coroutineDispatchersProvider: ResultProvider
) : ModelProvider {

    override fun getModel(): AnalyticsHub = trackerFacade
}
