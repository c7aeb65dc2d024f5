/*
 * Reads and writes the one-key JSON object for FxRateResponse, handing the number to the
 * BigDecimal adapter fetched once from the Moshi instance.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class FxRateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FxRateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fxRate")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "fxRate")

  /**
   * For {"fxRate":1.25,"note":"x"}, note selects -1 and is skipped, and the rate is whatever the
   * BigDecimal adapter decodes from 1.25. {"fxRate":null} throws unexpectedNull, and {} throws
   * missingProperty once the object is closed.
   */
  override fun fromJson(reader: JsonReader): FxRateResponse {
    var fxRate: BigDecimal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fxRate = bigDecimalAdapter.fromJson(reader)
          if (fxRate == null) {
            throw Util.unexpectedNull("fxRate", "fxRate", reader)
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
    return FxRateResponse(
        fxRate = fxRate ?: throw Util.missingProperty("fxRate", "fxRate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FxRateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fxRate")
    bigDecimalAdapter.toJson(writer, value.fxRate)
    writer.endObject()
  }

  /**
   * The capacity 36 is the exact length: 21 for the prefix with its parenthesis, 14 for
   * FxRateResponse and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("FxRateResponse").append(')')
  }
}
