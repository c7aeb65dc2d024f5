/*
 * Declares the JSON body for a card apply request and maps each property to its JSON key. Only
 * currency is required; every other property defaults to null when absent.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyRequest(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "address")
    val address: DeliveryAddress? = null,
    @Json(name = "provider")
    val provider: String? = null,
    @Json(name = "cardPin")
    val cardPin: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "personalInfo")
    val personalInfo: PrepaidCardPersonalInfoRequest? = null,
    @Json(name = "billingAddress")
    val billingAddressRequest: PrepaidCardBillingAddressRequest? = null,
)
