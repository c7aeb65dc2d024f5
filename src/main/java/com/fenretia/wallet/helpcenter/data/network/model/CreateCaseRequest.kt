/*
 * Holds four non-null strings serialized under JSON keys; three keys differ from the property
 * names, such as messageBody for message.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCaseRequest(
    @Json(name = "caseCategory") val category: String,
    @Json(name = "caseIssue") val issue: String,
    @Json(name = "messageBody") val message: String,
    @Json(name = "subject") val subject: String
)
