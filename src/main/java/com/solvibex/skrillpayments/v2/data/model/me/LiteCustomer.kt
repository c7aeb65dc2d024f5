/*
 * Moshi model of a customer record with six nullable fields. Each field is bound by @Json to the
 * same-named JSON key, and LiteCustomerJsonAdapter reads and writes it key by key.
 */
package com.solvibex.skrillpayments.v2.data.model.me

import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiteCustomer(
    @Json(name = "address")
    val address: PrimaryAddress?,
    @Json(name = "birthDate")
    val birthDate: String?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "mobileNumberData")
    val mobileNumberData: MobileNumberData?,
    @Json(name = "occupation")
    val occupation: String?,
    @Json(name = "nationality")
    val nationality: String?,
)
