/*
 * Converts LimitProcessingTimeResponse to and from JSON with three optional string keys. Reading
 * starts every field at null, fills whichever keys appear in any order and skips the rest. An
 * empty object therefore yields all nulls, and nothing is ever rejected as missing.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LimitProcessingTimeResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LimitProcessingTimeResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("displayMinAmount", "minCurrency", "displayMaxAmount")

    /**
     * One nullable string adapter is shared by all three fields, so a JSON null is accepted for
     * any of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayMinAmount")

    override fun fromJson(reader: JsonReader): LimitProcessingTimeResponse {
        var displayMinAmount: String? = null
        var minCurrency: String? = null
        var displayMaxAmount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayMinAmount = nullableStringAdapter.fromJson(reader)
                1 -> minCurrency = nullableStringAdapter.fromJson(reader)
                // A repeated key keeps its last value.
                2 -> displayMaxAmount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LimitProcessingTimeResponse(
                displayMinAmount,
                minCurrency,
                displayMaxAmount
        )
    }

    override fun toJson(writer: JsonWriter, value_: LimitProcessingTimeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayMinAmount")
        // A null field is either written as JSON null or left out, depending on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.displayMinAmount)
        writer.name("minCurrency")
        nullableStringAdapter.toJson(writer, value_.minCurrency)
        writer.name("displayMaxAmount")
        nullableStringAdapter.toJson(writer, value_.displayMaxAmount)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(LimitProcessingTimeResponse)"
}
