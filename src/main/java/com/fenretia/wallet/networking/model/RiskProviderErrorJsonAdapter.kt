/*
 * Moshi adapter for RiskProviderError. Neither parameter has a default, so fromJson needs no bit
 * mask and calls the constructor directly. Message must be present and non-null,
 * defaultMessageText becomes null when absent or null, and other keys are skipped. toJson writes
 * both names.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RiskProviderErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RiskProviderError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "defaultMessageText")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "defaultMessageText")

    /**
     * Capacity 39 equals 21 prefix characters, 17 for the name and one parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("RiskProviderError").append(')') }

    override fun fromJson(reader: JsonReader): RiskProviderError {
        reader.beginObject()
        var message: String? = null
        var defaultMessageText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while an absent key fails only after endObject.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message","message",reader)
                1 -> defaultMessageText = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return RiskProviderError(message = message ?: throw Util.missingProperty("message", "message", reader),defaultMessageText = defaultMessageText)
    }

    override fun toJson(writer: JsonWriter, value_: RiskProviderError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("defaultMessageText")
        // Under a writer that does not serialize nulls, a null defaultMessageText drops this name
        // from the output.
        nullableStringAdapter.toJson(writer, value_.defaultMessageText)
        writer.endObject()
    }
}
