/*
 * Wraps one widget code so it maps to a JSON object's "code" field.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWidgetItem(
    @Json(name = "code") val code: WidgetCode
)
