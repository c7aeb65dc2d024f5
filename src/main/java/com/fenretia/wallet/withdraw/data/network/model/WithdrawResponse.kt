/*
 * Models the body of a withdraw call as Moshi reads it. Only id must be present and non-null.
 * Every other field may be null, and the last three also default to null in the constructor.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar

/**
 * generateAdapter = true makes Moshi pair this class with WithdrawResponseJsonAdapter, which maps
 * wire keys such as custCurreny and custAmount to these Kotlin names.
 */
@JsonClass(generateAdapter = true)
data class WithdrawResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "status")
    val status: String?,
    @Json(name = "statusDetail")
    val statusDetail: String?,
    @Json(name = "challenge")
    val challenge: List<String>?,
    @Json(name = "custCurreny")
    val customerCurrency: String?,
    @Json(name = "custAmount")
    val customerAmount: BigDecimal?,
    @Json(name = "transactionEta")
    val transactionEta: Calendar?,
    @Json(name = "localizedError")
    val localizedError: LocalizedError? = null,
    @Json(name = "nextBestActions")
    val nextBestActions: List<NextBestAction>? = null,
    @Json(name = "consentWarningMessage")
    val consentWarningMessage: ConsentWarningMessage? = null
) {
    companion object
}
