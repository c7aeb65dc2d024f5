/*
 * Reads and writes the three-string JSON object behind AnalyticsTypeResponse with Moshi, treating
 * name, amount and key as required. fromJson matches keys against the options table, sends every
 * value through the single string adapter, skips unknown keys together with their values, and
 * builds the result once the object is closed. toJson writes name, amount and key in that order.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * [JsonAdapter] for [AnalyticsTypeResponse].
 */
public class AnalyticsTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AnalyticsTypeResponse>() {
    /**
     * Indexes 0, 1 and 2 here are the branch numbers in fromJson, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "amount", "key")

    /**
     * Used for all three fields, even though it is requested under the name "name".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): AnalyticsTypeResponse {
        reader.beginObject()

        var name: String? = null
        var amount: String? = null
        var key: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A JSON null fails immediately with unexpectedNull, while a key that never
                    // appears fails after endObject with missingProperty. A repeated key keeps its
                    // last value.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"name":"a"} the loop succeeds, but construction stops at amount, the first missing
        // field in this order.
        return AnalyticsTypeResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value: AnalyticsTypeResponse?) {
        // The adapter never writes a JSON null for the whole value; a caller that needs that has
        // to wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 for the prefix, 21 for "AnalyticsTypeResponse" and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("AnalyticsTypeResponse").append(')')
        }
}
