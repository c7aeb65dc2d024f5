/*
 * Sits at the top of the merchant mapping chain: it builds the merchant list model by combining
 * merchants mapped through MerchantListMapper with analytics from MerchantAnalyticsResponseMapper.
 */
package merchants.mapping

import com.fenretia.wallet.merchants.network.model.MerchantsResponse
import merchant.Merchants as MerchantList
import merchant.analytics.MerchantAnalyticsResponseMapper

internal class MerchantsResponseMapper(
    private val merchantsListMapper: MerchantListMapper,
    private val analyticsResponseMapper: MerchantAnalyticsResponseMapper
) {

    fun mapMerchantsResponse(response: MerchantsResponse) =
        MerchantList(
            merchants = merchantsListMapper.mapMerchants(response.merchants),
            analytics = analyticsResponseMapper.map(response.analytics)
        )
}
