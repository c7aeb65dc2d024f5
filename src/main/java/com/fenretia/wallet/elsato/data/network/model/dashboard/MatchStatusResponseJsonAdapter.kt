/*
 * Reads and writes MatchStatusResponse as a JSON object. Both required fields share one non-null
 * String adapter, and top uses a separate nullable one. fromJson collects values in local nullable
 * variables while scanning the keys. It then checks the required ones when building the result, so
 * a field's key order in the input does not matter.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MatchStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchStatusResponse>() {
  /**
   * Index 0 is timeStatus, 1 is top and 2 is bottom; these indexes drive the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "timeStatus",
      "top",
      "bottom"
  )

  /**
   * One adapter serves both timeStatus and bottom, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "timeStatus")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "top")

  public override fun fromJson(reader: JsonReader): MatchStatusResponse {
    var timeStatus: String? = null
    var top: String? = null
    var bottom: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timeStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStatus",
            "timeStatus", reader)
        1 -> top = nullableStringAdapter.fromJson(reader)
        // An explicit null for bottom throws unexpectedNull here. An absent bottom reaches
        // missingProperty during construction instead.
        2 -> bottom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottom", "bottom",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // top is passed through as read, so it is null when the key was missing or held null.
    return MatchStatusResponse(
        timeStatus = timeStatus ?: throw Util.missingProperty("timeStatus", "timeStatus", reader),
        top = top,
        bottom = bottom ?: throw Util.missingProperty("bottom", "bottom", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MatchStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeStatus")
    stringAdapter.toJson(writer, value_.timeStatus)
    writer.name("top")
    nullableStringAdapter.toJson(writer, value_.top)
    writer.name("bottom")
    stringAdapter.toJson(writer, value_.bottom)
    writer.endObject()
  }

  /**
   * 41 = 21 + 19 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MatchStatusResponse").append(')')
   }
}
