/*
 * Converts FxRateResponse to and from a JSON object with a single string field, fxRate, and hands
 * the string itself to Moshi's String adapter. Reading collects the field while skipping any other
 * names, then builds the response only after the object is closed.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [FxRateResponse].
 */
public class FxRateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FxRateResponse>() {
  /**
   * selectName returns 0 for the fxRate key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fxRate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fxRate")

  public override fun fromJson(reader: JsonReader): FxRateResponse {
    var fxRate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fxRate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fxRate",
            "fxRate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null for fxRate fails inside the loop, while a missing key fails here; if the key
    // appears twice, the last value wins.
    return FxRateResponse(
        fxRate = fxRate ?: throw Util.missingProperty("fxRate", "fxRate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FxRateResponse?) {
    // A null response is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fxRate")
    stringAdapter.toJson(writer, value_.fxRate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FxRateResponse").append(')')
    }
}
