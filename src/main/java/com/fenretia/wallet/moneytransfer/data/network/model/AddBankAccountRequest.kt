/*
 * Request body with four required strings, each written by Moshi under its own property name.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json

data class AddBankAccountRequest(
    @Json(name = "type") val type: String,
    @Json(name = "country") val country: String,
    @Json(name = "countryId") val countryId: String,
    @Json(name = "paymentOption") val paymentOption: String
)
