/*
 * Converts VerifyCodeRequest to and from a one-key JSON object with Moshi's streaming API. Reading
 * keeps the last verificationCode value seen, skips other keys, and fails if the value is null or
 * never appears; writing emits the single key through a non-null string adapter.
 */
package com.fenretia.wallet.activation.data.model.mobileverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyCodeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("verificationCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "verificationCode")

    override fun fromJson(reader: JsonReader): VerifyCodeRequest {
        var verificationCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is verificationCode's position in options; a JSON null here throws
                // immediately instead of reaching the constructor.
                0 ->
                    verificationCode =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
                -1 -> {
                    // Unmatched entries are consumed name first, then value, leaving the reader at
                    // the next key; e.g. {"a":1,"verificationCode":"x"} still yields "x".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves the local null and ends in a missing-property error.
        return VerifyCodeRequest(
            verificationCode =
            verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: VerifyCodeRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value_.verificationCode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("VerifyCodeRequest").append(')')
        }
}
