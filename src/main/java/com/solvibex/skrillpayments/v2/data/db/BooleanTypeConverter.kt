/*
 * Stores Booleans as 1 or 0 for Room, and any other stored integer reads back as false.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter

class BooleanTypeConverter {
    @TypeConverter
    fun toInt(value: Boolean): Int = if (value) 1 else 0

    @TypeConverter
    fun toBoolean(value: Int): Boolean = 1 == value
}
