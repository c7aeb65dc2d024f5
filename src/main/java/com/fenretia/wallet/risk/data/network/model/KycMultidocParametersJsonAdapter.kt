/*
 * Reads and writes KycMultidocParameters as a JSON object with statusCode, kycTrigger and type,
 * all through one nullable String adapter. fromJson accepts a missing key or an explicit null for
 * any field and leaves that field null, so even {} yields an object with three nulls. toJson
 * passes every field, null or not, to the adapter after writing its name, always in the same
 * order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KycMultidocParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycMultidocParameters>() {

    /**
     * Option indexes 0, 1 and 2 select the when branches below, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "kycTrigger", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusCode"
    )

    override fun fromJson(reader: JsonReader): KycMultidocParameters {
        reader.beginObject()
        var statusCode: String? = null
        var kycTrigger: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> statusCode = nullableStringAdapter.fromJson(reader)
                1 -> kycTrigger = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized key is consumed together with its value and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return KycMultidocParameters(
            statusCode = statusCode,
            kycTrigger = kycTrigger,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: KycMultidocParameters?) {
        // A null top-level value throws; wrap the adapter with nullSafe() to accept it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value.statusCode)
        writer.name("kycTrigger")
        nullableStringAdapter.toJson(writer, value.kycTrigger)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the 21-character prefix plus the 21-character class name plus one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KycMultidocParameters").append(')')
    }
}
