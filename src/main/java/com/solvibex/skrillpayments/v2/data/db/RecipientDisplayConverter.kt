/*
 * Room converters for RecipientDisplay columns, covering both a single value and a list; each
 * direction goes through Gson JSON text, and Room picks the pair that matches the column's
 * declared type.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenretia.wallet.moneytransfer.data.network.model.RecipientDisplay

class RecipientDisplayConverter {
    @TypeConverter
    fun convertFromStringToRecipientDisplay(stringValue: String?): RecipientDisplay? {
        if (stringValue == null) return null

        val type = object: TypeToken<RecipientDisplay>() {}.type
        return Gson().fromJson(stringValue, type)
    }

    @TypeConverter
    fun convertFromStringToRecipientDisplayList(stringValue: String?): List<RecipientDisplay> {
        // Unlike the single-value reader, a null column yields an empty list, so a list written as
        // null reads back as empty.
        if (stringValue == null) return emptyList()

        val type = object: TypeToken<List<RecipientDisplay>>() {}.type
        return Gson().fromJson(stringValue, type)
    }

    @TypeConverter
    fun convertRecipientDisplayListToString(value: List<RecipientDisplay>?): String? {
        if (value == null) return null
        return Gson().toJson(value)
    }

    @TypeConverter
    fun convertRecipientDisplayToString(value: RecipientDisplay?): String? {
        if (value == null) return null
        return Gson().toJson(value)
    }
}
