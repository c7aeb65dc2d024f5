/*
 * Models the item-details reply. Every field is nullable with a null default, so a key missing
 * from the JSON leaves that property null instead of failing. The nested disclaimer, knectInfo,
 * abAnalytics and actionDetails objects are read through their own response types.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RentaNexItemDetailsResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "tagText") val tagText: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "remarks") val remarks: String? = null,
    @Json(name = "disclaimer") val disclaimer: RentaNexItemDetailsDisclaimerResponse? = null,
    @Json(name = "subtype") val subtype: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "buttonText") val buttonText: String? = null,
    @Json(name = "knectInfo") val knectInfo: RentaNexItemDetailsKnectInfoResponse? = null,
    @Json(name = "abAnalytics") val abAnalytics: RentaNexItemDetailsAbAnalyticsResponse? = null,
    @Json(name = "actionDetails") val actionDetails: RentaNexActionDetailsResponse? = null
)
