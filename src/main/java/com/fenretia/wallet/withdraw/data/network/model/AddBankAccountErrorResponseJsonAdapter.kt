/*
 * Converts AddBankAccountErrorResponse to and from JSON with Moshi; all three fields are required
 * strings read through one shared adapter. fromJson matches keys by index, skips keys it does not
 * know, and builds the object after the closing brace. The Kotlin property field is read from and
 * written to the JSON key parameter.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AddBankAccountErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddBankAccountErrorResponse>() {
    /**
     * Index 2 stands for the JSON key parameter, not field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "parameter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    public override fun fromJson(reader: JsonReader): AddBankAccountErrorResponse {
        var code: String? = null
        var message: String? = null
        // The local is named field_, and error messages report it under that name together with
        // the JSON key parameter.
        var field_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    field_ = stringAdapter.fromJson(reader)
                    if (field_ == null) {
                        throw Util.unexpectedNull("field_", "parameter", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is missing, missingProperty is thrown. For example, a body with
        // only code and message fails on parameter.
        return AddBankAccountErrorResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            field = field_ ?: throw Util.missingProperty("field_", "parameter", reader)
        )
    }

    /**
     * Writes field under the key parameter, so a write followed by a read gives the same values
     * back. A null value is rejected unless the adapter is wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: AddBankAccountErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("parameter")
        stringAdapter.toJson(writer, value_.field)
        writer.endObject()
    }

    /**
     * 49 is the exact length of the result: 21 characters for the prefix, 27 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AddBankAccountErrorResponse").append(')') }
}
