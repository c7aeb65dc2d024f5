/*
 * Holds one field definition as received over the network: identifying keys, type, whether it is
 * required, optional choices, validations, visibility conditions, grouping, hint and metadata.
 * Non-null properties must be present in the JSON, while nullable ones may be absent or null.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldDefinitionResponse(
    @Json(name = "key") val key: String,
    @Json(name = "type") val type: String,
    @Json(name = "format") val format: String?,
    @Json(name = "variableName") val variableName: String,
    @Json(name = "required") val isRequired: Boolean,
    @Json(name = "disabled") val isDisabled: Boolean?,
    @Json(name = "options") val options: List<OptionResponse>?,
    @Json(name = "validations") val validations: List<FieldValidationResponse>?,
    @Json(name = "validationType") val validationType: String?,
    @Json(name = "visibilityCondition") val visibilityConditionResponse: List<VisibilityConditionResponse>?,
    @Json(name = "affectorField") val affectorFieldResponse: AffectorFieldResponse?,
    @Json(name = "group") val group: FieldGroupResponse?,
    @Json(name = "value") val value: String?,
    @Json(name = "dataType") val dataType: String,
    @Json(name = "hint") val hint: String?,
    @Json(name = "metadata") val metadata: List<MetadataObjectResponse>?
)
