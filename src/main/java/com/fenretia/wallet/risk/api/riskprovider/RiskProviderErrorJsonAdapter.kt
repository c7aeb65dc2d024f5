/*
 * Reads and writes RiskProviderError as a JSON object with a required "message" and an optional
 * "defaultMessageText". fromJson matches names against a fixed options list and fills local
 * variables, then builds the object after endObject. toJson writes both fields in a fixed order.
 * The two String adapters differ only in whether they accept null.
 */
package com.fenretia.wallet.risk.api.riskprovider

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("LocalVariableName")
class RiskProviderErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RiskProviderError>() {
    /**
     * selectName returns 0 for "message", 1 for "defaultMessageText" and -1 for anything else, and
     * the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message","defaultMessageText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "defaultMessageText")

    override fun fromJson(reader: JsonReader): RiskProviderError {
        var message: String? = null
        var defaultMessageText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                // An explicit JSON null and a missing key both leave defaultMessageText null.
                1 -> defaultMessageText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // message must have appeared with a non-null value. Otherwise missingProperty is thrown,
        // after the whole object has already been consumed.
        return RiskProviderError(
            message = message ?: throw Util.missingProperty("message", "message", reader)
            ,
            defaultMessageText = defaultMessageText
        )
    }

    override fun toJson(writer: JsonWriter, value: RiskProviderError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("defaultMessageText")
        // Whether a null defaultMessageText appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.defaultMessageText)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("RiskProviderError").append(')')
        }
}
