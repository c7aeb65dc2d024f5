/*
 * Stores BigDecimal as text and parses it back, keeping scale (1.50 stays 1.50); null stays null.
 */
package ixriza

import androidx.room.TypeConverter
import java.math.BigDecimal

internal class BigDecimalConverter {
    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): String? = value?.toString()

    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal? = value?.let { BigDecimal(it) }
}
