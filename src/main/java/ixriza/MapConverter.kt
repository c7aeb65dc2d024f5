/*
 * Stores a string-to-string map as a JSON object and reads it back; null stays null.
 */
package ixriza

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class MapConverter {

    /**
     * The parameterized type gives Moshi both the key and value types, so a map {a=1} is written
     * as {"a":"1"}.
     */
    private val mapType = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java
    )
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        Moshi.Builder().build().adapter(mapType)

    @TypeConverter
    fun toJsonString(mapValue: Map<String, String>?): String? {
        return mapValue?.let { mapAdapter.toJson(it) }
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromJsonString(stringValue: String?): Map<String, String>? {
        return stringValue?.let { mapAdapter.fromJson(it) }
    }
}
