/*
 * Sealed family of Moshi-codegen data classes, each mapping one kind of compliance form field from
 * JSON. Each subclass declares its own id, type and conditions, and a missing key falls back to
 * the Kotlin default where one is given.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The parent declares no shared properties, so code must narrow to a subtype before it can read
 * id, type or conditions.
 */
sealed class NetworkComplianceField {

    /**
     * Options, label and selectionType have no defaults, so JSON missing any of them fails to
     * parse. Only selectedIds and conditions fall back to empty lists.
     */
    @JsonClass(generateAdapter = true)
    data class DropdownField(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "isRequired") val isRequired: Boolean,
        @Json(name = "label") val label: String,
        @Json(name = "selectionType") val selectionType: String,
        @Json(name = "options") val options: List<NetworkComplianceTextOption>,
        @Json(name = "selectedIds") val selectedIds: List<String> = emptyList(),
        @Json(name = "conditions") val conditions: List<NetworkComplianceCondition> = emptyList()
    ) : NetworkComplianceField()

    /**
     * Taken together, the default limits interact. With 5 files at 5.0 MB each the count allows 25
     * MB, but the 20.0 MB total cap is reached after four full-size files. supportedMime defaults
     * to any image plus PDF.
     */
    @JsonClass(generateAdapter = true)
    data class FileUploadField(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "isRequired") val isRequired: Boolean,
        @Json(name = "errorText") val errorText: String? = null,
        @Json(name = "maxFilesCount") val maxFilesCount: Int = 5,
        @Json(name = "maxFilesSizeMb") val maxFilesSizeMb: Double = 5.0,
        @Json(name = "maxTotalSizeMb") val maxTotalSizeMb: Double = 20.0,
        @Json(name = "supportedMime") val supportedMime: List<String> = listOf("image/*", "application/pdf"),
        @Json(name = "conditions") val conditions: List<NetworkComplianceCondition> = emptyList()
    ) : NetworkComplianceField()

    /**
     * The JSON key "label" is stored as labelText. Unlike the other fields, this one has no
     * isRequired.
     */
    @JsonClass(generateAdapter = true)
    data class LabelField(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "label") val labelText: String,
        @Json(name = "textStyle") val textStyle: String? = null,
        @Json(name = "textAlignment") val textAlignment: String? = null,
        @Json(name = "conditions") val conditions: List<NetworkComplianceCondition> = emptyList()
    ) : NetworkComplianceField()

    /**
     * The JSON key "selectedOptionId" is read into selectedIds and must hold a JSON array, not a
     * single string. Label is optional here, unlike in DropdownField.
     */
    @JsonClass(generateAdapter = true)
    data class RadioButtonGroupField(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "isRequired") val isRequired: Boolean,
        @Json(name = "options") val options: List<NetworkComplianceTextOption>,
        @Json(name = "label") val label: String? = null,
        @Json(name = "selectedOptionId") val selectedIds: List<String> = emptyList(),
        @Json(name = "conditions") val conditions: List<NetworkComplianceCondition> = emptyList()
    ) : NetworkComplianceField()

    /**
     * isRequired comes after optional parameters but has no default, so the JSON must still
     * include it.
     */
    @JsonClass(generateAdapter = true)
    data class TextAreaField(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "areaText") val areaText: String? = null,
        @Json(name = "placeholder") val placeholder: String? = null,
        @Json(name = "supportingText") val supportingText: String? = null,
        @Json(name = "textLimit") val textLimit: Int? = null,
        @Json(name = "isRequired") val isRequired: Boolean,
        @Json(name = "errorText") val errorText: String? = null,
        @Json(name = "conditions") val conditions: List<NetworkComplianceCondition> = emptyList()
    ) : NetworkComplianceField()

    /**
     * Only id, type and isRequired must be present. Every text setting stays null when its key is
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class TextInputField(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: String,
        @Json(name = "isRequired") val isRequired: Boolean,
        @Json(name = "text") val text: String? = null,
        @Json(name = "placeholder") val placeholder: String? = null,
        @Json(name = "textLimit") val textLimit: Int? = null,
        @Json(name = "textLines") val textLines: Int? = null,
        @Json(name = "inputType") val inputType: String? = null,
        @Json(name = "errorText") val errorText: String? = null,
        @Json(name = "conditions") val conditions: List<NetworkComplianceCondition> = emptyList()
    ) : NetworkComplianceField()
}
