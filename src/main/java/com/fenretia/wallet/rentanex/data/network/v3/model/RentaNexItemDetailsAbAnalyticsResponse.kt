/*
 * Network model for item-details A/B analytics: the experiment fields location, experimentId,
 * experimentName and variant together with action, actionDtlType and actionDtlSubType, all
 * nullable strings defaulting to null when absent.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsAbAnalyticsResponse(
    @Json(name = "location")
    val location: String? = null,
    @Json(name = "experimentId")
    val experimentId: String? = null,
    @Json(name = "experimentName")
    val experimentName: String? = null,
    @Json(name = "variant")
    val variant: String? = null,
    @Json(name = "action")
    val action: String? = null,
    @Json(name = "actionDtlType")
    val actionDtlType: String? = null,
    @Json(name = "actionDtlSubType")
    val actionDtlSubType: String? = null
)
