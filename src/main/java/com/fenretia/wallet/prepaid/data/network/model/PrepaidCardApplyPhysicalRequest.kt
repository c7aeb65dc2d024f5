/*
 * Request body for applying for a physical prepaid card, handled by a Moshi-generated adapter;
 * currency and programName must always be supplied, and every other field defaults to null when
 * omitted.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.DeliveryType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardApplyPhysicalRequest(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "address")
    val address: DeliveryAddress? = null,
    @Json(name = "cardPin")
    val cardPin: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
    @Json(name = "programName")
    val programName: String,
    @Json(name = "deliveryOption")
    val deliveryOption: DeliveryType? = null,
    @Json(name = "personalInfo")
    val personalInfo: PrepaidCardPersonalInfoRequest? = null,
    @Json(name = "billingAddress")
    val billingAddress: PrepaidCardBillingAddressRequest? = null
)
