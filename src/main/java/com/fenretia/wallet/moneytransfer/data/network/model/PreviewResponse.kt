/*
 * Holds a transfer-preview JSON reply as typed values, mapped key for key by a Moshi adapter that
 * the annotation below requests.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Only maxRecipientAmount and announcements are nullable, and no parameter has a default. Every
 * other key must therefore be present and non-null, or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class PreviewResponse(
    @Json(name = "senderAmount") val senderAmount: BigDecimal,
    @Json(name = "feeAmount") val feeAmount: BigDecimal,
    @Json(name = "totalAmount") val totalAmount: BigDecimal,
    @Json(name = "recipientAmount") val recipientAmount: BigDecimal,
    @Json(name = "fxRate") val fxRate: BigDecimal,
    @Json(name = "timestamp") val timestamp: String,
    @Json(name = "maxSenderAmount") val maxSenderAmount: BigDecimal,
    @Json(name = "minSenderAmount") val minSenderAmount: BigDecimal,
    @Json(name = "maxRecipientAmount") val maxRecipientAmount: BigDecimal?,
    @Json(name = "minRecipientAmount") val minRecipientAmount: BigDecimal,
    @Json(name = "blockSend") val blockSend: Boolean,
    @Json(name = "blockReceive") val blockReceive: Boolean,
    @Json(name = "paymentOptions") val paymentOptions: List<PaymentOptionResponse>,
    @Json(name = "deliveryTimes") val deliveryTimes: DeliveryTimeResponse,
    @Json(name = "announcements") val announcements: List<AnnouncementResponse>?
)
