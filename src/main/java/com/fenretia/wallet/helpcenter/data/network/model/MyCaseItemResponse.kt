/*
 * Moshi decodes one help-center case into this class, nesting comment and form-info responses.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.helpcenter4.CaseStatus
import java.util.Calendar

/**
 * The id is read from the JSON key caseNumber; non-null fields without defaults make decoding fail
 * when their keys are missing or null, while nullable ones become null.
 */
@JsonClass(generateAdapter = true)
data class MyCaseItemResponse(
    @Json(name="caseNumber")
    val id: String,
    @Json(name="parentId")
    val parentId: String,
    @Json(name="subject")
    val subject: String,
    @Json(name="createdDate")
    val createdOn: Calendar,
    @Json(name="lastModifiedDate")
    val lastModifiedOn: Calendar,
    @Json(name="status")
    val status: CaseStatus,
    @Json(name="reason")
    val reason: String?,
    @Json(name="comments")
    val comments: List<CommentResponse>?,
    @Json(name="closableByCustomer")
    val closableByCustomer: Boolean?,
    @Json(name="formInfo")
    val formInfo: FormInfoResponse?,
)
