/*
 * Copies currency and value from a promotion amount response; a null response gives an amount
 * whose fields are both null.
 */
package merchants.mapping

import com.fenretia.wallet.merchants.network.model.MerchantPromotionAmountResponse
import merchant.MerchantPromotionAmount

internal class MerchantPromotionAmountMapper {

    fun mapPromotionAmount(response: MerchantPromotionAmountResponse?) =
        MerchantPromotionAmount(currency = response?.currency, value = response?.value)
}
