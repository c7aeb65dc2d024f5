package network.errors

import com.squareup.moshi.JsonAdapter

/**
 * Converts between JSON strings and maps of String key-value pairs.
 */
class MapJsonConverter(private val stringMapJsonAdapter: JsonAdapter<Map<String, String>>) {

    /**
     * Parses a JSON string into a Map of String key-value pairs.
     * Returns an empty map if parsing fails.
     *
     * @param json The JSON string to parse
     * @return A Map<String, String> parsed from the JSON, or empty map on failure
     */
    fun parseMap(json: String): Map<String, String> =
        try {
            // A JSON null literal also becomes an empty map, so callers can't tell it from
            // malformed input.
            stringMapJsonAdapter.fromJson(json) ?: emptyMap()
        } catch (e: Throwable) {
            emptyMap()
        }

    /**
     * Serializes a Map of String key-value pairs to a JSON string.
     *
     * @param map The Map<String, String> to serialize
     * @return A JSON string representation of the map
     */
    fun serializeMap(map: Map<String, String>): String = stringMapJsonAdapter.toJson(map)
}
