/*
 * Converts ConsentWarningMessage to and from a JSON object whose "code" and "message" keys are
 * both required. Reading fills locals as keys arrive in any order and skips unknown keys, and
 * writing always emits both keys in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import consent.type.MessageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentWarningMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentWarningMessage>() {
    /**
     * The order of names sets the indexes: selectName returns 0 for "code" and 1 for "message",
     * which match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val warningMessageCodeAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    override fun fromJson(reader: JsonReader): ConsentWarningMessage {
        var localVarCode: MessageType? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here at once. A repeated key overwrites the
                // earlier value.
                0 -> localVarCode = warningMessageCodeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // whole value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so the whole object is consumed first. Code is
        // checked before message, so an object missing both keys reports code.
        return ConsentWarningMessage(
                localVarCode ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentWarningMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        warningMessageCodeAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(ConsentWarningMessage)"

}
