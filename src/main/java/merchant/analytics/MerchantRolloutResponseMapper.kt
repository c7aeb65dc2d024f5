/*
 * Converts a nullable rollout response into the domain Rollout, reusing the click-event mappers;
 * unlike the experiment mapping it carries no variant.
 */
package merchant.analytics

import com.fenretia.wallet.merchants.network.model.MerchantRolloutResponse
import merchant.Rollout

class MerchantRolloutResponseMapper(
    private val clickEventResponseMapper: MerchantClickEventResponseMapper,
    private val redirectClickEventResponseMapper: MerchantRedirectClickEventResponseMapper
) {

    fun map(response: MerchantRolloutResponse?): Rollout? {
        // Null input gives a null Rollout.
        response ?: return null

        // Missing location or source become empty strings.
        return Rollout(
            location = response.location ?: "",
            source = response.source ?: "",
            clickEvent = clickEventResponseMapper.map(response.clickEvent),
            redirectClickEvent = redirectClickEventResponseMapper.map(response.redirectClickEvent)
        )
    }
}
