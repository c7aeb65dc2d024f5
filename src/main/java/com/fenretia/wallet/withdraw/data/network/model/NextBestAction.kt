/*
 * Describes an action by its required key, with optional text and payment option strings read from
 * keys of the same names.
 */
package com.fenretia.wallet.withdraw.data.network.model

import withdrawcommon.NextActionKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextBestAction(
    @Json(name = "key")
    val key: NextActionKind,

    @Json(name = "text")
    val text: String?,

    @Json(name = "paymentOption")
    val paymentOption: String?,
)
