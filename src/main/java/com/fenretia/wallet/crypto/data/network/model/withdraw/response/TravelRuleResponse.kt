/*
 * Models the travel-rule payload: an optional other-custodian entry and an optional custodian
 * list, each null when absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelRuleResponse(
    @Json(name = "other") val other: OtherCustodianResponse? = null,
    @Json(name = "custodians") val custodians: List<CustodianResponse>? = null
)
