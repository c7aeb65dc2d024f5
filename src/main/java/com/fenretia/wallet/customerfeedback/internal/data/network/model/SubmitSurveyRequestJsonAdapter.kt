/*
 * Serializes SubmitSurveyRequest as {"type":...,"score":...} and parses it back by the same rules
 * as the other adapters: both keys are required and non-null, unknown keys are skipped and key
 * order is free. Reading fills two nullable locals and checks them only after the closing brace.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitSurveyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitSurveyRequest>() {
  /**
   * Index 0 is type and 1 is score, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "score")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "score")

  /**
   * 41 is 21 for the prefix, 19 for "SubmitSurveyRequest" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubmitSurveyRequest").append(')') }

  override fun fromJson(reader: JsonReader): SubmitSurveyRequest {
    var type: String? = null
    var score: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"score":7,"x":true,"type":"A"} sets score at branch 1 and skips x at -1. It
      // sets type at branch 0, giving type "A" and score 7.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubmitSurveyRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SubmitSurveyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has type first, then score, so type "A" with score 7 is written as
    // {"type":"A","score":7}.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.endObject()
  }
}
