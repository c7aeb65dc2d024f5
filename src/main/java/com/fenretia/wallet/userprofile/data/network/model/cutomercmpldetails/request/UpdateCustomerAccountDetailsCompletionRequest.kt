/*
 * Models a JSON body with nationality, intentOfUse and a sourceOfWealth string list, each nullable
 * and defaulting to null when its key is omitted.
 */
package com.fenretia.wallet.userprofile.data.network.model.cutomercmpldetails.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCustomerAccountDetailsCompletionRequest(
    @Json(name = "nationality") val nationality: String? = null,
    @Json(name = "intentOfUse") val intentOfUse: String? = null,
    @Json(name = "sourceOfWealth") val sourceOfWealth: List<String>? = null
)
