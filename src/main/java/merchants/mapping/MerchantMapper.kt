/*
 * Converts one network merchant item into the domain Merchant and passes payment methods and the
 * promotion to their own mappers.
 */
package merchants.mapping

import com.fenretia.wallet.merchants.network.model.MerchantItem
import merchant.Merchant

internal class MerchantMapper(
    private val paymentMethodListMapper: MerchantPaymentMethodListMapper,
    private val promotionResponseMapper: MerchantPromotionResponseMapper
) {

    /**
     * A null name or URL becomes an empty string, and the promotion stays null when the response
     * has none.
     */
    fun mapMerchant(response: MerchantItem) = Merchant(
        name = response.name.orEmpty(),
        imageUrl = response.imageUrl.orEmpty(),
        darkThemeImageUrl = response.darkThemeImageUrl.orEmpty(),
        redirectUrl = response.redirectUrl.orEmpty(),
        paymentMethods = paymentMethodListMapper.mapPaymentMethods(response.paymentMethods),
        promotion = promotionResponseMapper.mapPromotion(response.promotion)
    )
}
