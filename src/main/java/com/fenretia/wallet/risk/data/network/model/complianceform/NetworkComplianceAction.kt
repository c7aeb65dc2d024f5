/*
 * Defines three actions that share one sealed parent, and each holds a single Boolean read from
 * the key value. No discriminator field exists, so the JSON alone does not show which subtype an
 * object is.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface NetworkComplianceAction {

    @JsonClass(generateAdapter = true)
    data class BeRequired(
        @Json(name = "value")
        val value: Boolean
    ): NetworkComplianceAction

    @JsonClass(generateAdapter = true)
    data class BeVisible(
        @Json(name = "value")
        val value: Boolean
    ): NetworkComplianceAction

    @JsonClass(generateAdapter = true)
    data class BeEnabled(
        @Json(name = "value")
        val value: Boolean
    ): NetworkComplianceAction
}
