/*
 * Room type converter that stores a CurrencyAmount column as Gson JSON text and reads it back; a
 * null on either side passes through as null without touching Gson.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenretia.wallet.moneytransfer.data.network.model.CurrencyAmount

class CurrencyAmountConverter {
    @TypeConverter
    fun convertFromString(stringValue: String?): CurrencyAmount? {
        if (stringValue == null) return null

        val type = object: TypeToken<CurrencyAmount>() {}.type
        return Gson().fromJson(stringValue, type)
    }

    @TypeConverter
    fun convertToString(value: CurrencyAmount?): String? {
        if (value == null) return null

        return Gson().toJson(value)
    }
}
