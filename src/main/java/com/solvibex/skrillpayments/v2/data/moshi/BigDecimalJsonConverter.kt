/*
 * Maps BigDecimal to and from its JSON string form.
 */
package com.solvibex.skrillpayments.v2.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalJsonConverter {

    @FromJson
    fun fromJson(string: String): BigDecimal {
        // Throws NumberFormatException for non-numeric text.
        return BigDecimal(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
