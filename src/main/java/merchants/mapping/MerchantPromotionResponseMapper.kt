/*
 * Converts a nullable promotion response into a MerchantPromotion, or returns null when the
 * response itself is null.
 */
package merchants.mapping

import com.fenretia.wallet.merchants.network.model.MerchantPromotionResponse
import merchant.MerchantPromotion
import merchant.PromotionType

internal class MerchantPromotionResponseMapper(
    private val promotionAmountMapper: MerchantPromotionAmountMapper
) {

    fun mapPromotion(response: MerchantPromotionResponse?): MerchantPromotion? =
        response?.let {
            // A null type and a type name that matches no PromotionType constant both become
            // UNKNOWN; a null amount list becomes empty, and each amount goes through
            // MerchantPromotionAmountMapper.
            MerchantPromotion(
                type = it.type?.let { type ->
                    try {
                        PromotionType.valueOf(type)
                    } catch (exception: IllegalArgumentException) {
                        PromotionType.UNKNOWN
                    }
                } ?: PromotionType.UNKNOWN,
                amounts = it.amounts?.map { amount ->
                    promotionAmountMapper.mapPromotionAmount(amount)
                } ?: emptyList()
            )
        }
}
