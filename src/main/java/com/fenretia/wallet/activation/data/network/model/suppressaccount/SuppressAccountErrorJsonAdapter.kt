/*
 * Converts SuppressAccountError to and from a JSON object with the keys code, message and
 * retryable. Reading walks the object once and matches each key against a fixed option table. It
 * keeps the last value seen for each field, skips unknown keys, and builds the object only if all
 * three were found. Writing emits the three keys in a fixed order through the same delegate
 * adapters, so a round trip keeps every field.
 */
package com.fenretia.wallet.activation.data.network.model.suppressaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SuppressAccountError].
 */
internal class SuppressAccountErrorJsonAdapter(moshi: Moshi) : JsonAdapter<SuppressAccountError>() {
    /**
     * The order here sets the indexes 0, 1 and 2 that selectName returns below; reordering these
     * names without changing the when branches would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "retryable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "retryable")

    override fun fromJson(reader: JsonReader): SuppressAccountError {
        var code: String? = null
        var message: String? = null
        var retryable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"code":"a","code":"b"} ends with
            // code "b".
            when (reader.selectName(options)) {
                // An explicit JSON null for a key is rejected inside the loop, while a key that
                // never appears is caught only after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "message", reader)
                2 -> retryable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retryable",
                "retryable", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws the
        // missingProperty exception naming that field rather than returning a partial object.
        return SuppressAccountError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message",
                    reader),
            retryable = retryable ?: throw Util.missingProperty("retryable", "retryable",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuppressAccountError?) {
        // A null value is refused rather than written as JSON null; callers that need nulls must
        // wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("retryable")
        booleanAdapter.toJson(writer, value.retryable)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SuppressAccountError").append(')')
    }
}
