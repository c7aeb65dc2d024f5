/*
 * Maps PrepaidCreateSessionException to and from a JSON object holding a code string and a nested
 * details object. Both field adapters are obtained from Moshi once and reused. fromJson records
 * values as it meets their keys, ignores unknown keys, and builds the result only after the object
 * closes. Both fields are mandatory.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCreateSessionExceptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCreateSessionException>() {
    /**
     * selectName yields 0 for code, 1 for details and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    private val prepaidExceptionDetailsAdapter: JsonAdapter<PrepaidExceptionDetails> =
        moshi.adapter(PrepaidExceptionDetails::class.java, emptySet(), "details")

    override fun fromJson(reader: JsonReader): PrepaidCreateSessionException {
        reader.beginObject()
        var code: String? = null
        var details: PrepaidExceptionDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // The details object is parsed entirely by its own adapter; a literal null is
                // rejected here rather than stored.
                1 -> details = prepaidExceptionDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
            }
        }
        reader.endObject()
        // An absent code is reported before an absent details, because the checks follow argument
        // order.
        return PrepaidCreateSessionException(code = code ?: throw Util.missingProperty("code", "code", reader),details =
            details ?: throw Util.missingProperty("details", "details", reader))
    }

    /**
     * Writes code and then details; a null value throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCreateSessionException?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("details")
        prepaidExceptionDetailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    /**
     * Capacity 51 equals 21 prefix characters, 29 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PrepaidCreateSessionException").append(')')
    }
}
