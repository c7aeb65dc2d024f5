/*
 * Holds one display key/value pair, read from the JSON keys displayKey and displayValue.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Model for display details (listItemDetails, summaryDetails items)
 */
@JsonClass(generateAdapter = true)
data class RecipientDisplay(
    @Json(name = "displayKey")
    val displayKey: String,
    @Json(name = "displayValue")
    val displayValue: String,
) {
    /**
     * key and value are read-only aliases of displayKey and displayValue.
     */
    val key: String
        get() = displayKey
    val value: String
        get() = displayValue
}
