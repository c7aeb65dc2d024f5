/*
 * Reads and writes ArrivalTime as a JSON object whose time and granularity keys are both required.
 * fromJson collects values in any key order, skips unknown keys and builds the object only after
 * endObject; toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArrivalTimeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArrivalTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "granularity")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "granularity")

  /**
   * 33 is the exact length of the result: 21 prefix characters, 11 for ArrivalTime and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ArrivalTime").append(')') }

  override fun fromJson(reader: JsonReader): ArrivalTime {
    var time: Int? = null
    var granularity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for time and 1 for granularity by their order in options, or -1 for any
      // other name.
      when (reader.selectName(options)) {
        0 -> {
          time = intAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
        }
        1 -> {
          granularity = stringAdapter.fromJson(reader)
          if (granularity == null) {
            throw Util.unexpectedNull("granularity", "granularity", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, so missingProperty reports it; an explicit
    // null was already rejected by unexpectedNull.
    return ArrivalTime(
        time ?: throw Util.missingProperty("time", "time", reader),
        granularity ?: throw Util.missingProperty("granularity", "granularity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArrivalTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("granularity")
    stringAdapter.toJson(writer, value_.granularity)
    writer.endObject()
  }
}
