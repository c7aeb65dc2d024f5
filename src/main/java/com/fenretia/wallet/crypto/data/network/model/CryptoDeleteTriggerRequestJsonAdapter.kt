/*
 * Converts CryptoDeleteTriggerRequest to and from a JSON object whose two string fields share one
 * non-null String adapter. Reading collects both fields into nullable locals and checks them only
 * when building the result, so a missing key fails after the whole object has been consumed.
 * Writing emits both names in order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CryptoDeleteTriggerRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CryptoDeleteTriggerRequest>() {
    /**
     * selectName returns 0 for "userProvider" and 1 for "userId"; the when branches rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userProvider", "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userProvider")

    override fun toString(): String = buildString(48) {
                        append("GeneratedJsonAdapter(").append("CryptoDeleteTriggerRequest").append(')') }

    override fun fromJson(reader: JsonReader): CryptoDeleteTriggerRequest {
        reader.beginObject()

        var userProvider: String? = null
        var userId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value fails at once through
                // unexpectedNull, which is a different error from an absent key, reported below.
                0 -> userProvider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userProvider",
                        "userProvider", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                        reader)
            }
        }
        reader.endObject()
        // Absent keys surface here as missingProperty errors; a duplicate key keeps its last
        // value.
        return CryptoDeleteTriggerRequest(
            userProvider = userProvider ?: throw Util.missingProperty("userProvider", "userProvider", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CryptoDeleteTriggerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userProvider")
        stringAdapter.toJson(writer, value_.userProvider)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
