/*
 * Converts CalendarItemResponse to and from JSON through Moshi, with one String adapter for date
 * and dateToDisplay and one Boolean adapter for the two flags, both looked up when the adapter is
 * built. fromJson keeps nullable locals so it can tell an unset key from a set one. After the
 * closing brace it rejects any of the four keys left unset. toJson writes the four keys in a fixed
 * order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendarItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CalendarItemResponse>() {
  /**
   * Positions 0 to 3 here are the branch numbers in fromJson, so both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "dateToDisplay",
      "hasMatches", "isSelected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * Both flags share this adapter; the "hasMatches" label only identifies the lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMatches")

  /**
   * 42 is the result's exact length: 21 characters of prefix, 20 of type name and one parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CalendarItemResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): CalendarItemResponse {
    var date: String? = null
    var dateToDisplay: String? = null
    // A boxed null marks a flag that has not been read yet, so false read from JSON stays distinct
    // from a missing key.
    var hasMatches: Boolean? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> date = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "date", reader)
        1 -> dateToDisplay = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "dateToDisplay", "dateToDisplay", reader)
        2 -> hasMatches = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "hasMatches", "hasMatches", reader)
        3 -> isSelected = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isSelected", "isSelected", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required keys are checked in declaration order and the first miss throws, so
    // {"date":"d"} reports only dateToDisplay.
    if (date == null) {
      throw Util.missingProperty("date", "date", reader)
    }
    if (dateToDisplay == null) {
      throw Util.missingProperty("dateToDisplay", "dateToDisplay", reader)
    }
    if (hasMatches == null) {
      throw Util.missingProperty("hasMatches", "hasMatches", reader)
    }
    if (isSelected == null) {
      throw Util.missingProperty("isSelected", "isSelected", reader)
    }
    return CalendarItemResponse(
        date = date,
        dateToDisplay = dateToDisplay,
        hasMatches = hasMatches,
        isSelected = isSelected
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CalendarItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    this.stringAdapter.toJson(writer, value_.date)
    writer.name("dateToDisplay")
    this.stringAdapter.toJson(writer, value_.dateToDisplay)
    writer.name("hasMatches")
    this.booleanAdapter.toJson(writer, value_.hasMatches)
    writer.name("isSelected")
    this.booleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
