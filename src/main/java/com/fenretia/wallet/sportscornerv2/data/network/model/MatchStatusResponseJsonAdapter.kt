/*
 * Reads and writes MatchStatusResponse as a JSON object with the keys "timeStatus", "top" and
 * "bottom". fromJson gathers values into nullable locals while it scans the keys and skips any key
 * it does not know. After endObject it checks that both required strings arrived before it calls
 * the constructor. toJson writes all three keys in a fixed order.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MatchStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeStatus", "top", "bottom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "timeStatus")

  /**
   * top has its own adapter so it can accept JSON null, while results from stringAdapter are
   * null-checked and rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "top")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MatchStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MatchStatusResponse {
    var timeStatus: String? = null
    var top: String? = null
    var bottom: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          timeStatus = stringAdapter.fromJson(reader)
          if (timeStatus == null) {
            throw Util.unexpectedNull("timeStatus", "timeStatus", reader)
          }
        }
        // There is no null check here, so a JSON null and a missing "top" key both give top = null
        // in the result.
        1 -> top = nullableStringAdapter.fromJson(reader)
        2 -> {
          bottom = stringAdapter.fromJson(reader)
          if (bottom == null) {
            throw Util.unexpectedNull("bottom", "bottom", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key must have appeared by this point; for example, input holding only
    // "timeStatus" and "top" throws missingProperty for "bottom".
    if (timeStatus == null) {
      throw Util.missingProperty("timeStatus", "timeStatus", reader)
    }
    if (bottom == null) {
      throw Util.missingProperty("bottom", "bottom", reader)
    }
    return MatchStatusResponse(
      timeStatus = timeStatus,
      top = top,
      bottom = bottom
    )
  }

  public override fun toJson(writer: JsonWriter, value: MatchStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeStatus")
    stringAdapter.toJson(writer, value.timeStatus)
    writer.name("top")
    // When top is null, the writer's serializeNulls setting decides whether the output has "top":
    // null or leaves the key out.
    nullableStringAdapter.toJson(writer, value.top)
    writer.name("bottom")
    stringAdapter.toJson(writer, value.bottom)
    writer.endObject()
  }
}
