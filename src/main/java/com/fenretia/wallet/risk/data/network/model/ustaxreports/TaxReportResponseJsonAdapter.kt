/*
 * Reads and writes TaxReportResponse as a JSON object with the string fields key and year.
 * fromJson loops over the object's names, matches each one against a fixed option table and skips
 * unknown ones. It then requires both fields before it builds the result. toJson writes key and
 * then year, and one string adapter from Moshi serves both fields.
 */
package com.fenretia.wallet.risk.data.network.model.ustaxreports

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxReportResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaxReportResponse>() {
  /**
   * selectName returns 0 for key, 1 for year and -1 otherwise, so the when branches depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "year")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun fromJson(reader: JsonReader): TaxReportResponse {
    var key: String? = null
    var year: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                reader)
        }
        1 -> {
            year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year",
                "year", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either field is absent, missingProperty throws; for example, {"key":"a"} fails on year.
    // If a name repeats, the last value read is kept.
    return TaxReportResponse(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaxReportResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("year")
    stringAdapter.toJson(writer, value_.year)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TaxReportResponse").append(')') }
}
