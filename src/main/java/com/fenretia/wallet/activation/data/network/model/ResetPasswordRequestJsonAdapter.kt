/*
 * Reads and writes a ResetPasswordRequest as a JSON object holding one required "email" string.
 * Reading works as for the mobile number request: unknown keys are skipped, a JSON null for
 * "email" throws at once, and a missing key throws after the object closes.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than "email" is skipped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A present but null "email" throws here instead of reaching the non-null
                    // constructor parameter.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Example: an empty object {} leaves email null, so reading ends here with a
        // missing-property error.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        } else {
            return ResetPasswordRequest(email = email)
        }

    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        // A null request is rejected; wrapping with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the "email" key is written.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
