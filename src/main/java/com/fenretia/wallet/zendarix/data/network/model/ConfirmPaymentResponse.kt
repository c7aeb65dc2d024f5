/*
 * Response of the confirm-payment call. status is required, and isTrustMerchantEnrollEligible is
 * false when absent but null when sent as null.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentResponse(

    @Json(name = "status")
    val status : String,

    @Json(name = "statusDetail")
    val statusDetail: String?,

    @Json(name = "isTrustMerchantEnrollEligible")
    val isTrustMerchantEnrollEligible: Boolean? = false
)
