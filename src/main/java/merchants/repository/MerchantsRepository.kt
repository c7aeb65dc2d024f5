/*
 * Fetches the pay-online merchants from MerchantsApi and turns the network response into the
 * domain merchant list through the mapper. Nothing is cached, so each loadMerchants call reaches
 * the service, and any exception from it reaches the caller.
 */
package merchants.repository

import com.fenretia.wallet.merchants.network.model.MerchantsResponse
import merchant.Merchants as MerchantList
import merchants.mapping.MerchantsResponseMapper
import merchants2.MerchantsApi

class MerchantsRepository internal constructor(
    private val merchantsService: MerchantsApi,
    private val merchantsResponseMapper: MerchantsResponseMapper
) {

    suspend fun loadMerchants(): MerchantList {
        val response: MerchantsResponse = merchantsService.fetchPayOnlineMerchants()
        return merchantsResponseMapper.mapMerchantsResponse(response)
    }
}
