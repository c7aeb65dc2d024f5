/*
 * Converts FaqSuggestionResponse to and from a JSON object with the keys id, title and tracking,
 * using Moshi. fromJson walks the keys once, keeps each known value in a nullable local and skips
 * the rest. It builds the response only after the object is closed, so any key that never appeared
 * is reported with its name. toJson hands the nested tracking object to the adapter Moshi supplies
 * for FaqTrackingResponse.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FaqSuggestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaqSuggestionResponse>() {
  /**
   * selectName returns the position in this list, so 0, 1 and 2 must stay in step with the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "tracking")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val faqTrackingResponseAdapter: JsonAdapter<FaqTrackingResponse> =
      moshi.adapter(FaqTrackingResponse::class.java, emptySet(), "tracking")

  override fun fromJson(reader: JsonReader): FaqSuggestionResponse {
    var id: Long? = null
    var title: String? = null
    var tracking: FaqTrackingResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in the list gives -1 and is skipped together with its value, so extra keys are
      // ignored.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails at once, while a repeated key simply overwrites the
          // earlier value.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        2 -> {
          tracking = faqTrackingResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
              "tracking", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object first means every key has been read before a missing one is reported.
    reader.endObject()
    return FaqSuggestionResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FaqSuggestionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, whatever order they had when read.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("tracking")
    faqTrackingResponseAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FaqSuggestionResponse").append(')') }
}
