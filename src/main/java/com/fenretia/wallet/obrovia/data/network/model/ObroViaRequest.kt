/*
 * Request body that names a step, the action taken on it and the form fields submitted with it.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObroViaRequest(
    @Json(name = "stepName")
    val stepName: String,
    @Json(name = "action")
    val action: ActionRequest,
    @Json(name = "formFields")
    val formFields: List<FormFieldObjectRequest>
)
