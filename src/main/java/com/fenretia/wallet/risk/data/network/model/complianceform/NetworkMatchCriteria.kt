/*
 * Sealed set of three field criteria, each naming a form field by fieldId. MatchRegex adds
 * regexText, and ContainsTextOptionsIds reads its id list from the textOptionIds key. Every
 * variant has its own generated Moshi adapter.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface NetworkMatchCriteria {
    @JsonClass(generateAdapter = true)
    data class IsEmpty(
        @Json(name = "fieldId")
        val fieldId: String,
    ) : NetworkMatchCriteria

    @JsonClass(generateAdapter = true)
    data class MatchRegex(
        @Json(name = "fieldId")
        val fieldId: String,
        @Json(name = "regexText")
        val regexText: String,
    ) : NetworkMatchCriteria

    @JsonClass(generateAdapter = true)
    data class ContainsTextOptionsIds(
        @Json(name = "fieldId")
        val fieldId: String,
        @Json(name = "textOptionIds")
        val containedTextOptionIds: List<String>,
    ) : NetworkMatchCriteria
}
