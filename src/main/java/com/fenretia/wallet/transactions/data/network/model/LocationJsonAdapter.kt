/*
 * Converts Location to and from JSON with Moshi, using one nullable String adapter for both keys.
 * fromJson fills the two fields from matching keys, skips every other key together with its value,
 * and leaves missing fields null. An empty object therefore yields a Location with both fields
 * null.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Location>() {
    private val options: JsonReader.Options = JsonReader.Options.of("merchantName", "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "merchantName")

    override fun toString(): String = buildString(21 + 8 + 1) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        var merchantName: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 and 1 follow the order given in options, and -1 means the name is not in that
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    merchantName = nullableStringAdapter.fromJson(reader)
                    // - Deserialize optional property.
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    // - Deserialize optional property.
                }
                -1 -> {
                    // Unknown property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Location(merchantName = merchantName, address = address)
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        // A null Location is rejected here. Callers that need null written as output must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and a null field is written as JSON null.
        writer.beginObject()
        writer.name("merchantName")
        nullableStringAdapter.toJson(writer, value.merchantName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.endObject()
    }
}
