/*
 * Converts between JSON objects and QuariRixAnswer values using Moshi, reading and writing the key
 * and answer fields. Both fields are optional, so fromJson never fails on a null or missing value;
 * the field simply stays null, and unknown keys are skipped.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

public class QuariRixAnswerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariRixAnswer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "answer")

    /**
     * A single nullable String adapter serves both key and answer.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    public override fun toString(): String =
        "GeneratedJsonAdapter(QuariRixAnswer)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): QuariRixAnswer {
        reader.beginObject()
        var key: String? = null
        var answer: String? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one. An empty object {}
            // decodes to a QuariRixAnswer with both fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> answer = nullableStringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return QuariRixAnswer(
            key = key,
            answer = answer
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: QuariRixAnswer?) {
        // A null answer object has to be handled by the caller or by a nullSafe wrapper before it
        // reaches this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }
}
