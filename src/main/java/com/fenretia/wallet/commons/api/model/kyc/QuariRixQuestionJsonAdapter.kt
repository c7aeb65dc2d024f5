/*
 * Converts QuariRixQuestion to and from a JSON object with the keys prompt, key and answers. All
 * three are nullable and are read straight into locals, so no presence mask or reflection is
 * needed. A missing key and a JSON null both leave the property null, and the constructor is
 * called directly. Writing emits the three keys in a fixed order.
 */
package com.fenretia.wallet.commons.api.model.kyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [QuariRixQuestion].
 */
class QuariRixQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariRixQuestion>() {
    /**
     * The order of the names gives the indexes 0, 1 and 2 that the when branches in fromJson match
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prompt", "key", "answers")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "prompt")

    /**
     * Built from a parameterized List of String type so the element type is kept, which a raw
     * class would lose.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "answers"
        )

    override fun fromJson(reader: JsonReader): QuariRixQuestion {
        reader.beginObject()

        var prompt: String? = null
        var key: String? = null
        var answers: List<String>? = null
        // Unknown keys are skipped with their values. If a key appears twice, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> prompt = nullableStringAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                2 -> answers = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        return QuariRixQuestion(
            prompt = prompt,
            key = key,
            answers = answers
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuariRixQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        nullableStringAdapter.toJson(writer, value_.prompt)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("answers")
        nullableListOfStringAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }

    /**
     * 37 = 21 for "GeneratedJsonAdapter(" + 15 for "QuariRixQuestion" + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("QuariRixQuestion").append(')')
    }
}
