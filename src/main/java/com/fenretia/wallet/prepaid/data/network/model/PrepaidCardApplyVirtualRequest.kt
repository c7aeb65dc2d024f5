/*
 * Request body for applying for a virtual prepaid card. Program name and currency are required,
 * while phone number, personal info and billing address default to null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The billingAddressRequest property is read and written under the JSON key billingAddress.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardApplyVirtualRequest(
        @Json(name = "programName")
        val programName: String,
        @Json(name = "currency")
        val currency: String,
        @Json(name = "phoneNumber")
        val phoneNumber: String? = null,
        @Json(name = "personalInfo")
        val personalInfo: PrepaidCardPersonalInfoRequest? = null,
        @Json(name = "billingAddress")
        val billingAddressRequest: PrepaidCardBillingAddressRequest? = null,
)
