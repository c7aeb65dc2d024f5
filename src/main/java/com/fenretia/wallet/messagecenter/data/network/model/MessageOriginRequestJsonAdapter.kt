package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for adapting [MessageOriginRequest] objects.
 */
class MessageOriginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MessageOriginRequest>() {
    /**
     * Holds the value [JsonReader.Options] for the names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("origin")

    /**
     * Holds an adapter for the String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "origin")

    /**
     * Deserializes the [MessageOriginRequest] from the [reader] stream into an object.
     *
     * @param reader The instance of the [JsonReader] which parses the data stream.
     *
     * @return The deserialized [MessageOriginRequest] object.
     */
    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun fromJson(reader: JsonReader): MessageOriginRequest {
        // There is no mask because origin has no default. A missing key is caught after the loop.
        var origin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected. A repeated key keeps the last value.
                    origin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "origin",
                        "origin",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped as a name and value pair instead of failing the
                    // parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent origin raises a named missingProperty error rather than a null pointer
        // failure.
        return MessageOriginRequest(
            origin = origin ?: throw Util.missingProperty("origin", "origin", reader)
        )
    }

    /**
     * Serializes the [value_] into the [writer] stream from the [MessageOriginRequest] object.
     *
     * @param writer The instance of the [JsonWriter] which writes the data stream.
     * @param value_ The instance of [MessageOriginRequest] object to write.
     */
    override fun toJson(writer: JsonWriter, value_: MessageOriginRequest?) {
        // A null value is rejected. Callers wrap with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.endObject()
    }

    /**
     * Return the code string describing this [JsonAdapter].
     *
     * @return The code string describing this [JsonAdapter].
     */
    override fun toString(): String {
        // A capacity of 42 is 21 for "GeneratedJsonAdapter(", 20 for "MessageOriginRequest" and 1
        // for ')'.
        return StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("MessageOriginRequest")
            .append(')')
            .toString()
    }
}
