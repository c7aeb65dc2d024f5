package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Internal implementation of a data model class object to represent update
 * survey data to be sent when the SDK performs a network call.
 */
/*
  Request example for update:
  {
    "additionalFeedback": "Updated survey text feeback added by user"
  }
 */
@JsonClass(generateAdapter = true)
internal data class UpdateSurveyRequest(
    @Json(name = "additionalFeedback") val additionalFeedback: String
)
