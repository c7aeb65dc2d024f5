/*
 * Converts SuppressAccountRequest to and from a JSON object holding only email. Reading matches
 * keys through a one-entry option table, skips any other keys, and requires email to be present
 * and non-null. Writing emits exactly that one key.
 */
package com.fenretia.wallet.activation.data.network.model.suppressaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SuppressAccountRequest].
 */
internal class SuppressAccountRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SuppressAccountRequest>() {
    /**
     * Index 0 is the only match the when below handles, besides -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "email")

    override fun fromJson(reader: JsonReader): SuppressAccountRequest {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null email throws at once; a repeated email key keeps the last
                // value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object without an email key, such as {}, construction throws the missing-property
        // exception instead of returning a request.
        return SuppressAccountRequest(
            email = email ?: throw Util.missingProperty("email", "email",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuppressAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("SuppressAccountRequest").append(')')
    }
}
