/*
 * Converts a nullable experiment response into the domain Experiment, filling missing strings with
 * empty ones and delegating variant and click-event parsing to injected mappers.
 */
package merchant.analytics

import com.fenretia.wallet.merchants.network.model.MerchantExperimentResponse
import merchant.Experiment as Experiment2

class MerchantExperimentResponseMapper(
    private val merchantAnalyticsVariantMapper: MerchantAnalyticsVariantMapper,
    private val clickEventResponseMapper: MerchantClickEventResponseMapper,
    private val redirectClickEventResponseMapper: MerchantRedirectClickEventResponseMapper
) {

    fun map(response: MerchantExperimentResponse?): Experiment2? {
        // No response means no experiment; callers get null rather than an empty object.
        response ?: return null

        // The variant falls back to UNKNOWN, and both click events are always built, with empty
        // actions when absent.
        return Experiment2(
            location = response.location ?: "",
            experimentId = response.experimentId ?: "",
            experimentName = response.experimentName ?: "",
            variant = merchantAnalyticsVariantMapper.parseVariant(response.variant),
            clickEvent = clickEventResponseMapper.map(response.clickEvent),
            redirectClickEvent = redirectClickEventResponseMapper.map(response.redirectClickEvent)
        )
    }
}
