/*
 * Request body holding the customer's account-completion answers; every property is nullable and
 * defaults to null, so a caller sets only the ones it has and each goes out under its JSON name.
 */
package com.fenretia.wallet.risk.data.network.model.customercmpldetails.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpdateCustomerAccountDetailsCompletionRequest(
    @Json(name = "nationality")
    val nationality: String? = null,

    @Json(name = "intentOfUse")
    val intentOfUse: String? = null,

    @Json(name = "sourceOfWealth")
    val sourceOfWealth: List<String>? = null,

    @Json(name = "secondNationality")
    val secondNationality: String? = null,

    @Json(name = "occupation")
    val occupation: String? = null
)
