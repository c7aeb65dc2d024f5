/*
 * Maps each network merchant item to a Merchant through MerchantMapper and keeps the list's order
 * and size.
 */
package merchants.mapping

import com.fenretia.wallet.merchants.network.model.MerchantItem

internal class MerchantListMapper(
    private val merchantResponseMapper: MerchantMapper
) {

    fun mapMerchants(merchants: List<MerchantItem>) = merchants.map { merchant ->
        merchantResponseMapper.mapMerchant(merchant)
    }
}
