/*
 * Converts a FaqArticleResponse to and from a JSON object with the keys id, title, answer,
 * tracking and hasRelated, using one Moshi delegate adapter per value type. fromJson reads the
 * keys in any order into nullable locals and skips unknown keys. It builds the object only after
 * the closing brace, so any of the five keys that is absent or holds null ends the read with a
 * thrown error. toJson writes all five keys in a fixed order and rejects a null value.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FaqArticleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FaqArticleResponse>() {
  /**
   * selectName returns an index into this list, so the order must stay in step with the when
   * branches in fromJson; putting "answer" first would route answers into id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "answer",
      "tracking", "hasRelated")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * One String delegate serves both title and answer, and each delegate is looked up once, when
   * this adapter is built.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val faqTrackingResponseAdapter: JsonAdapter<FaqTrackingResponse> =
      moshi.adapter(FaqTrackingResponse::class.java, emptySet(), "tracking")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasRelated")

  /**
   * Capacity 40 is exactly the result's length: 21 characters of prefix, 18 of the class name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FaqArticleResponse").append(')') }

  override fun fromJson(reader: JsonReader): FaqArticleResponse {
    var id: Long? = null
    var title: String? = null
    var answer: String? = null
    var tracking: FaqTrackingResponse? = null
    var hasRelated: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that appears twice overwrites the earlier value, so {"id":1,"id":2} yields id 2.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer",
            "answer", reader)
        3 -> tracking = faqTrackingResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tracking", "tracking", reader)

        4 -> hasRelated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasRelated", "hasRelated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null value in the JSON was already rejected while reading, so a null local here means the
    // key never appeared, which raises a separate missing-property error naming that key.
    return FaqArticleResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
        hasRelated = hasRelated ?: throw Util.missingProperty("hasRelated", "hasRelated",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FaqArticleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("answer")
    stringAdapter.toJson(writer, value.answer)
    writer.name("tracking")
    faqTrackingResponseAdapter.toJson(writer, value.tracking)
    writer.name("hasRelated")
    booleanAdapter.toJson(writer, value.hasRelated)
    writer.endObject()
  }
}
