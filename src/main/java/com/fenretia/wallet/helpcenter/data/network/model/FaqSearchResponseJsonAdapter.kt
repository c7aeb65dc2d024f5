/*
 * Converts a FaqSearchResponse to and from JSON. Title and answer are optional: fromJson leaves
 * them null when their keys are absent or hold null. Id and tracking are required and throw if
 * missing or null. The answer property maps to the JSON key answerText in both directions.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FaqSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FaqSearchResponse>() {
  /**
   * The third key is answerText, not answer, so a payload that uses "answer" falls into the skip
   * branch and leaves answer null without any error.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "answerText",
      "tracking")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val faqTrackingResponseAdapter: JsonAdapter<FaqTrackingResponse> =
      moshi.adapter(FaqTrackingResponse::class.java, emptySet(), "tracking")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FaqSearchResponse").append(')') }

  override fun fromJson(reader: JsonReader): FaqSearchResponse {
    var id: Long? = null
    var title: String? = null
    var answer: String? = null
    var tracking: FaqTrackingResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // There is no null check here: a JSON null and an omitted key both leave the property
        // null, and the constructor below accepts that.
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> answer = nullableStringAdapter.fromJson(reader)
        3 -> tracking = faqTrackingResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tracking", "tracking", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and tracking are checked for absence, so a payload such as {"id":3,"tracking":{…}}
    // builds a hit with a null title and a null answer.
    return FaqSearchResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        answer = answer,
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FaqSearchResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("answerText")
    nullableStringAdapter.toJson(writer, value.answer)
    writer.name("tracking")
    faqTrackingResponseAdapter.toJson(writer, value.tracking)
    writer.endObject()
  }
}
