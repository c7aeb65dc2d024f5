/*
 * Converts ValidatePasswordResponse to and from a JSON object with one required password status
 * string. Unknown keys are skipped. A null or missing password throws instead of producing a
 * response, so isSuccess is never checked on a partial object.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidatePasswordResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): ValidatePasswordResponse {
        reader.beginObject()

        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails at once, naming both the property and the JSON key.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        // {} reaches this point with password still null and fails with a missing-property error.
        return ValidatePasswordResponse(
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidatePasswordResponse?) {
        // A null response throws; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    /**
     * The capacity of 46 is 21 characters of prefix, plus 24 for the class name, plus 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ValidatePasswordResponse").append(')')
    }
}
