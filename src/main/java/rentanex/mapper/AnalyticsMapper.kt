/*
 * Builds the analytics model by handing each response section to its injected mapper. A null
 * response passes null to all three, so learnMore gets empty strings and experiment comes back
 * null.
 */
package rentanex.mapper

import app.sytavan.RentaNexAnalytics
import com.fenretia.wallet.rentanex.data.network.model.RentaNexAnalyticsResponse

class AnalyticsMapper(
    private val analyticsLearnMoreMapper: AnalyticsLearnMoreMapper,
    private val experimentMapper: ExperimentMapper,
    private val rolloutMapper: AnalyticsRolloutMapper
) {
    fun map(
        response: RentaNexAnalyticsResponse?
    ): RentaNexAnalytics {
        return RentaNexAnalytics(
            learnMore = analyticsLearnMoreMapper.map(response?.learnMore),
            experiment = experimentMapper.map(response?.experiment),
            rollout = rolloutMapper.map(response?.rollout)
        )
    }
}
