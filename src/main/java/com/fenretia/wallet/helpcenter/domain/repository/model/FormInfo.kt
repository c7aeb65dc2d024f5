/*
 * Immutable model of a help-center form's state and its two URLs, every field nullable and mapped
 * from JSON.
 */
package com.fenretia.wallet.helpcenter.domain.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormInfo(
    @Json(name = "active")
    val isActive: Boolean?,
    @Json(name = "formUrl")
    val formUrl: String?,
    @Json(name = "redirectUrl")
    val redirectUrl: String?
)
