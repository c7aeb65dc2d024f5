/*
 * Describes one support case as read from JSON. Six fields are non-null and four are nullable. The
 * JSON key caseNumber is stored in id, createdDate in createdOn and lastModifiedDate in
 * lastModifiedOn.
 */
package com.fenretia.wallet.contactus.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.helpcenter4.CaseStatus
import com.fenretia.wallet.helpcenter.data.network.model.CommentResponse
import com.fenretia.wallet.helpcenter.data.network.model.FormInfoResponse
import java.util.Calendar

/**
 * The Kotlin non-null types mark exactly the fields whose JSON null or absence makes the adapter
 * throw.
 */
@JsonClass(generateAdapter = true)
data class MyCaseItemResponse(
    @Json(name = "caseNumber")
    val id: String,
    @Json(name = "parentId")
    val parentId: String,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "createdDate")
    val createdOn: Calendar,
    @Json(name = "lastModifiedDate")
    val lastModifiedOn: Calendar,
    @Json(name = "status")
    val status: CaseStatus,
    @Json(name = "reason")
    val reason: String?,
    @Json(name = "comments")
    val comments: List<CommentResponse>?,
    @Json(name = "closableByCustomer")
    val closableByCustomer: Boolean?,
    @Json(name = "formInfo")
    val formInfo: FormInfoResponse?
)
