/*
 * Converts PaymentDetailsResponse to and from JSON with Moshi. fromJson matches names against a
 * two-entry option table, skips unknown keys, and builds the object directly, because neither
 * property has a default, so no bitmask or reflective constructor is involved. toJson writes both
 * names in declaration order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PaymentDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentDetailsResponse>() {
    /**
     * Index 0 maps to description and 1 to text in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): PaymentDetailsResponse {
        var description: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for description fails immediately; a repeated key overwrites the
                    // earlier value.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A missing description raises missingProperty only after the whole object is consumed;
        // absent text stays null.
        return PaymentDetailsResponse(description = description ?: throw
                Util.missingProperty("description", "description", reader), text =
        text)
    }

    override fun toJson(writer: JsonWriter, value: PaymentDetailsResponse?) {
        if (value == null) {
            // Null values are rejected, so this adapter must be wrapped with nullSafe for nullable
            // output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 is 21 prefix characters, 22 for the class name and one closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("PaymentDetailsResponse").append(')')
        }
    }
}
