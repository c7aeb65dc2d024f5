/*
 * Immutable model of one help-center comment, mapped from JSON keys that differ from its property
 * names, with every field nullable.
 */
package com.fenretia.wallet.helpcenter.domain.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "body")
    val message: String?,
    @Json(name = "commentTime")
    val createdOn: Calendar?,
    @Json(name = "customerComment")
    val isCustomerComment: Boolean?
)
