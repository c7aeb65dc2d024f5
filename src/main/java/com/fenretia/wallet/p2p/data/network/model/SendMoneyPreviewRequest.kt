/*
 * Request body for a send-money preview. Only amount and currency are required, and every other
 * field defaults to null, so callers may leave those fields out.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi codegen builds SendMoneyPreviewRequestJsonAdapter for this class. On the wire, senderId is
 * named senderAccountId.
 */
@JsonClass(generateAdapter = true)
public data class SendMoneyPreviewRequest(
  @Json(name = "senderAccountId")
  val senderId: Long? = null,
  @Json(name = "recipientEmail")
  val recipientEmail: String? = null,
  @Json(name = "recipientMobileNumber")
  val recipientMobileNumber: String? = null,
  @Json(name = "amount")
  val amount: BigDecimal,
  @Json(name = "currency")
  val currency: String,
  @Json(name = "hasUploadGamingPurpose")
  val hasUploadGamingPurpose: Boolean? = null,
  @Json(name = "paymentOption")
  val paymentOption: String? = null,
  @Json(name = "paymentInstrument")
  val paymentInstrument: String? = null,
  @Json(name = "previewStamp")
  val previewStamp: String? = null,
  @Json(name = "transactionPurpose")
  val transactionPurpose: String? = null
)
