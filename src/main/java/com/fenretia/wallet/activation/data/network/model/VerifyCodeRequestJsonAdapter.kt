/*
 * Converts VerifyCodeRequest to and from a JSON object with a single required verificationCode
 * string. fromJson skips unknown keys and keeps the last value of a repeated key. A null value
 * throws while reading; an absent key throws once the object is closed.
 */
package com.fenretia.wallet.activation.data.network.model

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
        reader.beginObject()

        var verificationCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here. A missing key is caught only after the loop ends.
                0 -> verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode", "verificationCode", reader)
            }
        }
        reader.endObject()
        // For example, {"code":"1"} skips the unknown key and then fails here, because
        // verificationCode was never set.
        return VerifyCodeRequest(
            verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "verificationCode", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyCodeRequest?) {
        // A null request throws; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("verificationCode")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }

    /**
     * The capacity of 39 is 21 characters of prefix, plus 17 for the class name, plus 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VerifyCodeRequest").append(')')
    }
}
