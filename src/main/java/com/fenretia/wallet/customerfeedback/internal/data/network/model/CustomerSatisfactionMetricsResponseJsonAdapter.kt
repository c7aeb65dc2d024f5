/*
 * Converts CustomerSatisfactionMetricsResponse to and from JSON with Moshi, sharing one Int
 * adapter for both scores and one String adapter for the three texts. Reading matches each key
 * against the precomputed options and stores values in nullable locals. The object is built only
 * after the closing brace, so the key order in the JSON does not matter. Writing emits all five
 * keys in a fixed order.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomerSatisfactionMetricsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerSatisfactionMetricsResponse>() {
  /**
   * The index of each name here is the branch number in fromJson (0 lowestScore through 4
   * negativeRate); reordering this list without the branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lowestScore", "highestScore",
      "mainQuestion", "positiveRate", "negativeRate")

  /**
   * The third argument is the property name Moshi reports in errors; this one adapter also serves
   * highestScore.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "lowestScore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mainQuestion")

  /**
   * The capacity 57 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 35 for
   * the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CustomerSatisfactionMetricsResponse").append(')') }

  override fun fromJson(reader: JsonReader): CustomerSatisfactionMetricsResponse {
    var lowestScore: Int? = null
    var highestScore: Int? = null
    var mainQuestion: String? = null
    var positiveRate: String? = null
    var negativeRate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit null fails here at once with unexpectedNull, while an absent key only fails
        // after the loop with missingProperty; {"lowestScore":null} and {} therefore raise
        // different errors.
        0 -> lowestScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lowestScore",
            "lowestScore", reader)
        1 -> highestScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highestScore",
            "highestScore", reader)
        2 -> mainQuestion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mainQuestion", "mainQuestion", reader)
        3 -> positiveRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "positiveRate", "positiveRate", reader)
        4 -> negativeRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "negativeRate", "negativeRate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-field checks below run only after the whole object, including unknown keys, has
    // been consumed.
    reader.endObject()
    return CustomerSatisfactionMetricsResponse(
        lowestScore = lowestScore ?: throw Util.missingProperty("lowestScore", "lowestScore",
            reader),
        highestScore = highestScore ?: throw Util.missingProperty("highestScore", "highestScore",
            reader),
        mainQuestion = mainQuestion ?: throw Util.missingProperty("mainQuestion", "mainQuestion",
            reader),
        positiveRate = positiveRate ?: throw Util.missingProperty("positiveRate", "positiveRate",
            reader),
        negativeRate = negativeRate ?: throw Util.missingProperty("negativeRate", "negativeRate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerSatisfactionMetricsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The properties are non-null, so every written object has all five keys; for example, scores
    // 0 and 10 are written as {"lowestScore":0,"highestScore":10,...} with the texts following.
    writer.beginObject()
    writer.name("lowestScore")
    intAdapter.toJson(writer, value_.lowestScore)
    writer.name("highestScore")
    intAdapter.toJson(writer, value_.highestScore)
    writer.name("mainQuestion")
    stringAdapter.toJson(writer, value_.mainQuestion)
    writer.name("positiveRate")
    stringAdapter.toJson(writer, value_.positiveRate)
    writer.name("negativeRate")
    stringAdapter.toJson(writer, value_.negativeRate)
    writer.endObject()
  }
}
