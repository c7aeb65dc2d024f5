/*
 * Converts ConsentWarningMessage to and from a JSON object with keys code and message. Reading
 * matches each key against the options table, decodes the value with the Moshi adapter for its
 * type, and keeps it in a local until the object closes. Both keys must be present and non-null,
 * or a JsonDataException ends the read, while unknown keys are skipped. Writing emits both keys in
 * fixed order through the same two adapters.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import consent.type.MessageType
import com.squareup.moshi.internal.Util

class ConsentWarningMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConsentWarningMessage>() {
    /**
     * The index order here sets the branch numbers in fromJson: 0 is code and 1 is message.
     */
    private val options = JsonReader.Options.of("code", "message")

    private val warningMessageCodeAdapter: JsonAdapter<MessageType> =
        moshi.adapter(MessageType::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ConsentWarningMessage"})"

    override fun fromJson(reader: JsonReader): ConsentWarningMessage {
        var code: MessageType? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and a key seen twice keeps its
            // later value.
            when (reader.selectName(options)) {
                0 -> code =
                    warningMessageCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )

                1 -> message =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, because explicit nulls have already thrown
        // inside the loop.
        return ConsentWarningMessage(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsentWarningMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        warningMessageCodeAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
