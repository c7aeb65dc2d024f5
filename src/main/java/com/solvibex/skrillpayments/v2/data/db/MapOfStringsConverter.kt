/*
 * Room converters that store a string map as Gson JSON text, with null staying null.
 */
package com.solvibex.skrillpayments.v2.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapOfStringsConverter {
    @TypeConverter
    fun convertMapToString(mapValue: Map<String, String>?): String? {
        if (mapValue == null) return null

        return Gson().toJson(mapValue)
    }

    @TypeConverter
    fun convertStringToMap(stringValue: String?): Map<String, String>? {
        if (stringValue == null) return null

        // The TypeToken subclass keeps the String key and value types that a raw Map class would
        // lose.
        val type = object: TypeToken<Map<String, String>>() {}.type
        return Gson().fromJson(stringValue, type)
    }
}
