/*
 * Holds a decoded payment request: a required amount, currency and expiry, plus optional details,
 * merchant data, status, error code and disclaimer.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar

/**
 * Only disclaimer has a default, so it alone may be omitted at construction; the other nullable
 * properties must still be passed.
 */
@JsonClass(generateAdapter = true)
data class PaymentDataResponse(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "expirationTimestamp") val expirationTimestamp: Calendar,
    @Json(name = "paymentDetails") val paymentDetails: List<PaymentDetailsResponse>?,
    @Json(name = "merchantData") val merchantData: MerchantDataResponse?,
    @Json(name = "status") val status: String?,
    @Json(name = "errorCode") val errorCode: String?,
    @Json(name = "disclaimer") val disclaimer: DisclaimerResponse? = null
)
