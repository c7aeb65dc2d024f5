/*
 * Converts TaxReportConsentRequest to and from a JSON object with one boolean field, consent.
 * fromJson walks the object's names, stores consent when it matches and skips anything else, then
 * builds the request. toJson writes the same single field. In both directions the boolean itself
 * is handled by an adapter obtained from Moshi.
 */
package com.fenretia.wallet.risk.data.network.model.ustaxreports

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxReportConsentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaxReportConsentRequest>() {
  /**
   * In this table, selectName returns 0 for consent and -1 for any name that does not match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("consent")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "consent")

  override fun fromJson(reader: JsonReader): TaxReportConsentRequest {
    var consent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            consent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consent",
                "consent", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing consent key throws here, after the whole object is read; an explicit null has
    // already thrown inside the loop.
    return TaxReportConsentRequest(
        consent = consent ?: throw Util.missingProperty("consent", "consent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaxReportConsentRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consent")
    booleanAdapter.toJson(writer, value_.consent)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("TaxReportConsentRequest").append(')') }
}
