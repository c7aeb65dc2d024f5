/*
 * Turns QuariRixQuestion to and from JSON with the keys prompt, key and answers. Every field is
 * optional: fromJson leaves a missing or null key as null and skips unknown keys, so it never
 * throws for absent data. toJson writes all three names, passing each value, null included, to its
 * nullable adapter.
 */
package com.solvibex.skrillpayments.v2.data.model.quaririx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST","RedundantVisibilityModifier", "PublicApiImplicitType",
    "DeprecatedCallableAddReplaceWith")
public class QuariRixQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<QuariRixQuestion>() {
    /**
     * Index order matters: prompt is 0, key is 1 and answers is 2, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prompt", "key", "answers")
    private
    /**
     * A single nullable String adapter serves both prompt and key.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prompt")
    /**
     * Built for the parameterized List<String> type so that each element is read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "answers")

    override fun fromJson(reader: JsonReader): QuariRixQuestion {
        var prompt: String? = null
        var key: String? = null
        var answers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the last value wins.
                0 -> prompt = nullableStringAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                2 -> answers = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the Occupation adapter, there is no missing-property check here. Any unset field
        // simply stays null.
        return QuariRixQuestion(
            prompt = prompt,
            key = key,
            answers = answers
        )
    }

    override fun toJson(writer: JsonWriter, value: QuariRixQuestion?) {
        // Only non-null questions are written here, so callers must wrap the adapter to write
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prompt")
        nullableStringAdapter.toJson(writer, value.prompt)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("answers")
        nullableListOfStringAdapter.toJson(writer, value.answers)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("QuariRixQuestion").append(')')
    }
}
