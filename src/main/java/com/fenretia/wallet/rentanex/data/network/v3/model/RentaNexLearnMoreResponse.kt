/*
 * Holds four optional String fields for an action, each read from the JSON key of the same name
 * and left null when that key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreResponse(
    @Json(name = "action")
    val action: String? = null,

    @Json(name = "actionDtlType")
    val actionDtlType: String? = null,

    @Json(name = "learnMoreActionDtlSubType")
    val learnMoreActionDtlSubType: String? = null,

    @Json(name = "termsAndConditionsActionDtlSubType")
    val termsAndConditionsActionDtlSubType: String? = null
)
