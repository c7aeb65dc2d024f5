/*
 * Lets Room keep a Limits value in one text column: convertToString writes it as Gson JSON and
 * convertFromString parses that text back, with null mapping to null both ways.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenretia.wallet.moneytransfer.data.network.model.Limits

class LimitsConverter {
    @TypeConverter
    fun convertFromString(stringValue: String?): Limits? {
        if (stringValue == null) return null

        val type = object: TypeToken<Limits>() {}.type
        return Gson().fromJson(stringValue, type)
    }

    @TypeConverter
    fun convertToString(value: Limits?): String? {
        if (value == null) return null

        return Gson().toJson(value)
    }
}
