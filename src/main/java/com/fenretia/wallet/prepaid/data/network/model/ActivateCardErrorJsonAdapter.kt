/*
 * Reads and writes ActivateCardError as a JSON object with the keys code, message and details,
 * where the details key fills the attempts property. fromJson scans the object once and keeps each
 * field in a nullable local, then builds the data class only if all three were seen. toJson writes
 * the three keys in a fixed order. The delegate adapters come from the Moshi instance passed in,
 * so strings and lists follow its configuration.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ActivateCardErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateCardError>() {
    /**
     * The order of these names sets what selectName returns: 0 is code, 1 is message, 2 is
     * details, and an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attempts")

    override fun fromJson(reader: JsonReader): ActivateCardError {
        // Each local stays null until its key is read, so a null at the end means the key never
        // appeared.
        var code: String? = null
        var message: String? = null
        var attempts: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, nested objects
                    // included, so extra fields in the body do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> code = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                2 -> attempts = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("attempts", "details", reader)
            }
        }
        reader.endObject()
        // Missing keys are reported by both property and JSON name, for example attempts and
        // details.
        return ActivateCardError(
                        code = code ?: throw Util.missingProperty("code", "code", reader),
                        message = message ?: throw Util.missingProperty("message", "message", reader),
                        attempts = attempts ?: throw Util.missingProperty("attempts", "details", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ActivateCardError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("details")
        listOfStringAdapter.toJson(writer, value_.attempts)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ActivateCardError").append(')')
    }
}
