/*
 * Reads and writes RepeatAfter as a JSON object with "periodInMinutes" and "timestamp". Only the
 * period is required. The timestamp is passed through unchecked, so an absent key and an explicit
 * null both give a null timestamp. The Calendar conversion comes from whatever adapter the Moshi
 * instance supplies for Calendar, and that adapter is looked up when this one is constructed.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Calendar
import com.squareup.moshi.internal.Util

public class RepeatAfterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RepeatAfter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("periodInMinutes", "timestamp")

  /**
   * Uses the primitive int adapter, so the JSON value must be a number that fits in an int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "periodInMinutes")

  private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
      moshi.adapter(Calendar::class.java, emptySet(), "timestamp")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RepeatAfter").append(')')
    }

  public override fun fromJson(reader: JsonReader): RepeatAfter {
    var periodInMinutes: Int? = null
    var timestamp: Calendar? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> periodInMinutes = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("periodInMinutes", "periodInMinutes", reader)
        // There is no null check here, unlike the period branch. A null or a missing timestamp is
        // accepted.
        1 -> timestamp = nullableCalendarAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only periodInMinutes is checked for presence. For example, {"timestamp": null} fails here,
    // while {"periodInMinutes": 5} succeeds with a null timestamp.
    return RepeatAfter(
        periodInMinutes = periodInMinutes ?: throw
            Util.missingProperty("periodInMinutes", "periodInMinutes", reader),
        timestamp = timestamp
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RepeatAfter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("periodInMinutes")
    intAdapter.toJson(writer, value_.periodInMinutes)
    // When timestamp is null, the writer's serializeNulls setting decides whether the key is
    // written as null or dropped.
    writer.name("timestamp")
    nullableCalendarAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
