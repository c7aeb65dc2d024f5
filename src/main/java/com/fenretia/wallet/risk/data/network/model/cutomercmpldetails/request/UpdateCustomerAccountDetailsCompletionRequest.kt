/*
 * Holds the optional customer-profile answers (nationality, intent of use, sources of wealth,
 * second nationality, occupation) sent as a JSON request body.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any subset of fields can be supplied.
 */
@JsonClass(generateAdapter = true)
data class UpdateCustomerAccountDetailsCompletionRequest(
    @Json(name = "nationality")
    val nationality: String? = null,
    @Json(name = "intentOfUse")
    val intentOfUse: String? = null,
    @Json(name = "sourceOfWealth")
    val sourceOfWealth: List<String>? = null,
    @Json(name = "secondNationality")
    val secondNationality: String? = null,
    @Json(name = "occupation")
    val occupation: String? = null,
)
