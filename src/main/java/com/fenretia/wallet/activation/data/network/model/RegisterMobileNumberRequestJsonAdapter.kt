/*
 * Converts RegisterMobileNumberRequest to and from a JSON object with one required string key.
 * fromJson skips unknown keys and throws different exceptions for an explicit null and for a
 * missing key. The property has no default, so the constructor is called directly with no mask or
 * reflection.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterMobileNumberRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterMobileNumberRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber")

    /**
     * Non-null String adapter; the null check after each read enforces the non-null property type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RegisterMobileNumberRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterMobileNumberRequest {
        var mobileNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    // A JSON null under "mobileNumber" fails at once, and the error names both the
                    // property and the JSON key.
                    if (mobileNumber == null) {
                        throw Util.unexpectedNull("mobileNumber", "mobileNumber", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Still null here only if the key never appeared; if the key was repeated, the last value
        // is kept.
        if (mobileNumber == null) {
            throw Util.missingProperty("mobileNumber", "mobileNumber", reader)
        } else {
            return RegisterMobileNumberRequest(
                mobileNumber = mobileNumber
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: RegisterMobileNumberRequest?) {
        // A null request cannot be written; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.endObject()
    }
}
