/*
 * Moshi adapter that parses JSON strings into BigDecimal and writes BigDecimal values back out as
 * strings.
 */
package com.fenretia.wallet.obrovia.network.converters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

object BigDecimalJsonConverter {
    @FromJson
    fun fromJson(string: String): BigDecimal {
        return BigDecimal(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
