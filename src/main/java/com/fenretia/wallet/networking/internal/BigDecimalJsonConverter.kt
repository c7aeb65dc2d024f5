package com.fenretia.wallet.networking.internal

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

/**
 * Moshi adapter to convert [BigDecimal] to and from a decimal string.
 */
internal object BigDecimalJsonConverter {
    @FromJson
    fun fromJson(string: String): BigDecimal {
        // Throws NumberFormatException for malformed text; scale is kept, so "1.50" stays 1.50.
        return string.toBigDecimal()
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
