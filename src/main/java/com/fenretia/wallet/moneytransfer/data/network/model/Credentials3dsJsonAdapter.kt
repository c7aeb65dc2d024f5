/*
 * Converts Credentials3ds to and from JSON, where apiKey may be null or absent but accountId is
 * required. Two string adapters are taken from the same Moshi, one of which accepts null, and both
 * are reused for reading and writing. Reading skips unknown keys and keeps the last value of a
 * repeated key.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Credentials3dsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Credentials3ds>() {

    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "accountId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "apiKey")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): Credentials3ds {
        reader.beginObject()

        var apiKey: String? = null
        var accountId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null and absent are not told apart here, because both leave apiKey null.
                    apiKey = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit null fails at once, while a missing key fails only after the
                    // object is closed.
                    accountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
                }
            }
        }
        reader.endObject()
        return Credentials3ds(
                apiKey = apiKey,
                accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Credentials3ds?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        // The apiKey name is written even when its value is null, so whether a null shows up in
        // the output depends on the writer's null setting.
        nullableStringAdapter.toJson(writer, value_.apiKey)
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Credentials3ds").append(')')
    }
}
