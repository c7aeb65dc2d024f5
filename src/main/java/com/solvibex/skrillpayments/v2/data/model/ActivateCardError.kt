/*
 * Error body for card activation; the JSON "details" list is exposed as attempts.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.google.gson.annotations.SerializedName

data class ActivateCardError(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String,
    @SerializedName("details") val attempts: List<String>
)
