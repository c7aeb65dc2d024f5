/*
 * Converts EmailVerificationRequest to and from a JSON object whose only property is the string
 * email. Reading matches key names against a prebuilt options table and skips unknown properties.
 * It fails when email is null or missing. Writing emits that same single key.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailVerificationRequestJsonAdapter(moshi: Moshi): JsonAdapter<EmailVerificationRequest>() {
    /**
     * selectName returns index 0 when the key is email, and -1 when the key matches nothing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    override fun fromJson(reader: JsonReader): EmailVerificationRequest {
        reader.beginObject()
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown property: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated email key overwrites the earlier value, while an explicit JSON null
                // throws instead of being stored.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        return EmailVerificationRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmailVerificationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact length of the built text: 21 for the prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("EmailVerificationRequest")
        append(')')
    }
}
