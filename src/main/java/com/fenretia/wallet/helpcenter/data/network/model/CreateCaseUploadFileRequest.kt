/*
 * Holds seven nullable fields, all strings except amount, which is a BigDecimal; date stays a
 * plain string, so no date parsing happens here.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CreateCaseUploadFileRequest(
    @Json(name = "caseCategory") val caseCategory: String?,
    @Json(name = "caseIssue") val caseIssue: String?,
    @Json(name = "subject") val subject: String?,
    @Json(name = "paymentOption") val paymentOption: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "amount") val amount: BigDecimal?
)
