/*
 * Fetches ads info from the API and pairs the customer ID string with the parameter map built by
 * AdsInfoParamsMapper.
 */
package app.promotions.ads

import promotions.api.AdsInfoApi

class AdsInfoRepository(
    private val adsInfoService: AdsInfoApi,
    private val adsInfoParamsMapper: AdsInfoParamsMapper
) {

    suspend fun loadAdsInfo(): Pair<String, Map<String, Any>> {
        // A null body throws IllegalStateException with this message before any mapping runs.
        val adsInfoResponse = checkNotNull(adsInfoService.getAdsInfo()) { "Ads info response has no body" }
        // A null customerId becomes the string "null" here.
        val customerId = adsInfoResponse.customerId.toString()
        return Pair(customerId, adsInfoParamsMapper.adsInfoResponseToParametersMap(adsInfoResponse))
    }
}
