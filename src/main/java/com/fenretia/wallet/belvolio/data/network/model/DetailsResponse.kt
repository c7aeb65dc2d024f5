package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Details of the analytics response.
 *
 * @property transactionCount - number of transactions
 * @property averageAmount - average amount of the transactions
 * @property email - email address
 * @property merchants - merchants list
 * @property otherMerchants - other merchants list
 */
@JsonClass(generateAdapter = true)
public data class DetailsResponse(
    @Json(name = "transactionCount") val transactionCount: Int?,
    @Json(name = "averageAmount") val averageAmount: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "merchants") val merchants: List<MerchantResponse>?,
    @Json(name = "otherMerchants") val otherMerchants: List<MerchantResponse>?
)
