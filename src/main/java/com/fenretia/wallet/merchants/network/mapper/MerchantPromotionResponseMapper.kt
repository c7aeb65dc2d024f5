/*
 * Turns a nullable promotion response into a domain MerchantPromotion, or null when there is none,
 * sending the amount through the injected mapper and replacing a missing spin count with NO_SPINS.
 */
package com.fenretia.wallet.merchants.network.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.merchants.network.model.MerchantPromotionResponse
import domain.MerchantPromotion
import domain.PromotionType
import mapping.MerchantPromotionAmountMapper

class MerchantPromotionResponseMapper(
    private val merchantPromotionAmountMapper: MerchantPromotionAmountMapper
) {

    fun map(response: MerchantPromotionResponse?): MerchantPromotion? {
        return response?.let {
            MerchantPromotion(
                type = runCatching {
                    // valueOf needs an exact, case-sensitive constant name and throws otherwise,
                    // so a null, lowercase or unlisted type becomes UNKNOWN.
                    PromotionType.valueOf(response.type.orEmpty())
                }.getOrDefault(PromotionType.UNKNOWN),
                amount = merchantPromotionAmountMapper.map(it.amount),
                spins = it.spins ?: NO_SPINS
            )
        }
    }

    internal companion object {
        @VisibleForTesting
        const val NO_SPINS = -1
    }
}
