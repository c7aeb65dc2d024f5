/*
 * Builds the domain MerchantAnalytics from a possibly null network response by handing each part
 * to its own mapper.
 */
package merchant.analytics

import com.fenretia.wallet.merchants.network.model.MerchantAnalyticsResponse
import merchant.MerchantAnalytics

class MerchantAnalyticsResponseMapper(
    private val experimentResponseMapper: MerchantExperimentResponseMapper,
    private val rolloutResponseMapper: MerchantRolloutResponseMapper
) {

    /**
     * A null response still yields a MerchantAnalytics, with both experiment and rollout null.
     */
    fun map(response: MerchantAnalyticsResponse?) = MerchantAnalytics(
        experiment = experimentResponseMapper.map(response?.experiment),
        rollout = rolloutResponseMapper.map(response?.rollout)
    )
}
