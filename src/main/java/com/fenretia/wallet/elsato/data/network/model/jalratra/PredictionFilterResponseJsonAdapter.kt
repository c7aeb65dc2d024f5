/*
 * Reads and writes PredictionFilterResponse as a JSON object with the keys id, text and
 * isSelected. Every property is nullable, so fromJson has no required checks: a missing key and an
 * explicit null both leave the property null. Unknown keys are skipped, and a repeated key keeps
 * its last value. id and text share one String adapter, and toJson writes the three keys in a
 * fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// Code written by Moshi's Kotlin codegen. Please don't modify manually.
@Suppress("DEPRECATION", "UNCHECKED_CAST", "nullness:type.argument.type.incompatible",
    "nullness:method.invocation.invalid", "DuplicatedCode")
internal class PredictionFilterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PredictionFilterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for java.lang.Boolean rather than the primitive boolean, whose adapter
   * would not accept null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

  override fun fromJson(reader: JsonReader): PredictionFilterResponse {
    reader.beginObject()

    var id: String? = null
    var text: String? = null
    var isSelected: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Each branch overwrites the local, so {"id":"a","id":"b"} yields id "b".
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> isSelected = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PredictionFilterResponse(
        id = id,
        text = text,
        isSelected = isSelected
    )
  }

  override fun toJson(writer: JsonWriter, value: PredictionFilterResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    // With the writer's default of not serializing nulls, a null value drops its key from the
    // output.
    writer.name("isSelected")
    nullableBooleanAdapter.toJson(writer, value.isSelected)
    writer.endObject()
  }

  /**
   * 46 = 21 for the prefix + 24 for the class name + 1 for the closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PredictionFilterResponse").append(')')
    }
}
