/*
 * Converts QuariRixQuestion to and from a JSON object, handing each value to a nullable String or
 * List<String> adapter taken from the Moshi instance at construction. fromJson matches field names
 * by their position in options, and toJson writes all three names in a fixed order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.kyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class QuariRixQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<QuariRixQuestion>() {
  /**
   * The positions 0, 1 and 2 of these names are the branch numbers in fromJson, so reordering them
   * would route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prompt",
      "key",
      "answers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prompt")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "answers")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QuariRixQuestion").append(')') }

  override fun fromJson(reader: JsonReader): QuariRixQuestion {
    var prompt: String? = null
    var key: String? = null
    var answers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options. If a name repeats, its last value wins.
      when (reader.selectName(options)) {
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
    // No field is required, so an empty object {} yields a question whose three properties are all
    // null.
    return QuariRixQuestion(
        prompt = prompt,
        key = key,
        answers = answers
    )
  }

  override fun toJson(writer: JsonWriter, value: QuariRixQuestion?) {
    // The adapter never writes a null top-level value itself. The nullSafe wrapper handles that
    // case before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
}
