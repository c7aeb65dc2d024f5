/*
 * Reads and writes RiskProviderError as JSON with Moshi. message is required, defaultMessageText
 * may be null or absent, and unknown keys are skipped when reading.
 */
package com.fenretia.wallet.shared.riskprovider

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated json adapter using codegen.
 */
public class RiskProviderErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RiskProviderError>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "defaultMessageText"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultMessageText")

    public override fun fromJson(reader: JsonReader): RiskProviderError {
        var message: String? = null
        var defaultMessageText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for message fails here at once through Util.unexpectedNull, because
                // stringAdapter is non-nullable.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                1 -> defaultMessageText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no message key was seen, message is still null and missingProperty is thrown. For
        // {"defaultMessageText": "x"} decoding fails, while {"message": "m"} gives
        // defaultMessageText null.
        return RiskProviderError(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            defaultMessageText = defaultMessageText,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RiskProviderError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("defaultMessageText")
        nullableStringAdapter.toJson(writer, value.defaultMessageText)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 characters of prefix, 17 for "RiskProviderError" and 1 for ")".
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RiskProviderError").append(')')
    }
}
