/*
 * Moshi adapter that reads and writes a ValidatePasswordResponse as a JSON object with one string
 * field, password. Reading checks each name against a one-entry options table and skips any other
 * name. It fails if password is null or absent. Writing emits only that field and rejects a null
 * response.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.fenretia.wallet.activation.data.network.model.ValidatePasswordResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatePasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "password")

    override fun toString(): String = "GeneratedJsonAdapter(ValidatePasswordResponse)"

    override fun fromJson(reader: JsonReader): ValidatePasswordResponse {
        reader.beginObject()
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for password and -1 for names not in options. A JSON null
                // here throws at once, while a missing key is caught after the loop.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidatePasswordResponse(
                password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidatePasswordResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }
}
