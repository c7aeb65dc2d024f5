/*
 * Converts VerifyMobileNumberRequest to and from a JSON object with a single otpCode key, mapped
 * onto the smsCode property. Reading matches key names against a fixed option table, and writing
 * emits the key by name.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated adapter for [VerifyMobileNumberRequest].
 */
class VerifyMobileNumberRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyMobileNumberRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("otpCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "smsCode")

    override fun fromJson(reader: JsonReader): VerifyMobileNumberRequest {
        var smsCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is otpCode, and any other key gives -1 and is skipped with its value, so
            // {"otpCode":"1234","x":1} yields smsCode 1234. If otpCode appears twice, the last
            // value wins.
            when (reader.selectName(options)) {
                0 -> smsCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smsCode", "otpCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here, after the object is closed, while an explicit null fails
        // earlier inside the loop.
        return VerifyMobileNumberRequest(smsCode ?: throw Util.missingProperty("smsCode", "otpCode", reader))
    }

    override fun toJson(writer: JsonWriter, value_: VerifyMobileNumberRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otpCode")
        stringAdapter.toJson(writer, value_.smsCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyMobileNumberRequest)"
}
