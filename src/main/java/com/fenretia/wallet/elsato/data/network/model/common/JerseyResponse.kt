/*
 * Holds one side's jersey look as read from JSON: a base colour, sleeve colours, and four optional
 * patterns, each a flag with its own colour string.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The four pattern flags fall back to false only when their key is absent; a key sent as null
 * keeps null.
 */
@JsonClass(generateAdapter = true)
data class JerseyResponse(
    @Json(name = "base")
    val base: String?,
    @Json(name = "horizontalStripes")
    val hasHorizontalStripes: Boolean? = false,
    @Json(name = "horizontalStripesColor")
    val horizontalStripesColor: String?,
    @Json(name = "sleeve")
    val sleeveColor: String?,
    @Json(name = "sleeveDetail")
    val sleeveDetailColor: String?,
    @Json(name = "split")
    val hasSplit: Boolean? = false,
    @Json(name = "splitColor")
    val splitColor: String?,
    @Json(name = "squares")
    val hasSquares: Boolean? = false,
    @Json(name = "squaresColor")
    val squaresColor: String?,
    @Json(name = "stripes")
    val hasStripes: Boolean? = false,
    @Json(name = "stripesColor")
    val stripesColor: String?
)
