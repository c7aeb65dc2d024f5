/*
 * Reads and writes Consumer as a JSON object with keys type and value. fromJson gathers each known
 * key into a nullable local, decoding type through Moshi's adapter for the ConsumerType enum and
 * value as a string, then builds the Consumer once the object ends. A null value or a missing key
 * stops the read with a JsonDataException, and unknown keys are skipped. toJson writes type and
 * then value, and it rejects a null Consumer.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsumerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Consumer>() {
    /**
     * Positions in this table are the numbers selectName returns: 0 for type and 1 for value.
     */
    private val options = JsonReader.Options.of(
        "type",
        "value"
    )
    private val consumerTypeAdapter: JsonAdapter<Consumer.ConsumerType> =
        moshi.adapter(Consumer.ConsumerType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(${"Consumer"})"
    /**
     * If the same key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Consumer {
        var type: Consumer.ConsumerType? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = consumerTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )

                1 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Consumer(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            ),
            value = value ?: throw Util.missingProperty(
                "value__",
                "value",
                reader
            )
        )
    }

    /**
     * Null input throws here, so callers that must write null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Consumer?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("type")
        consumerTypeAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
