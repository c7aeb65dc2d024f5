/*
 * Maps TaxReportsResponse to and from a JSON object that holds a reportInfos array and a
 * userConsent boolean. fromJson collects both values by matching names against an option table and
 * skips unrecognized entries. It fails if either value is null or absent. toJson writes the list
 * and then the flag. Each array element is converted by the adapter that Moshi resolves for
 * TaxReportResponse.
 */
package com.fenretia.wallet.risk.data.network.model.ustaxreports

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaxReportsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaxReportsResponse>() {
  /**
   * Option indices are 0 for reportInfos and 1 for userConsent; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reportInfos", "userConsent")

  /**
   * The Kotlin property is named reports but the JSON name is reportInfos, which is why the error
   * helpers receive both names.
   */
  private val listOfTaxReportResponseAdapter: JsonAdapter<List<TaxReportResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaxReportResponse::class.java),
      emptySet(), "reports")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "userConsent")

  override fun fromJson(reader: JsonReader): TaxReportsResponse {
    var reports: List<TaxReportResponse>? = null
    var userConsent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null array is rejected here, while an empty array is accepted and yields an empty
            // list.
            reports = listOfTaxReportResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("reports", "reportInfos", reader)
        }
        1 -> {
            userConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "userConsent", "userConsent", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared; for example, an object with only reportInfos throws
    // missingProperty for userConsent.
    return TaxReportsResponse(
        reports = reports ?: throw Util.missingProperty("reports", "reportInfos", reader),
        userConsent = userConsent ?: throw Util.missingProperty("userConsent", "userConsent",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaxReportsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportInfos")
    listOfTaxReportResponseAdapter.toJson(writer, value_.reports)
    writer.name("userConsent")
    booleanAdapter.toJson(writer, value_.userConsent)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TaxReportsResponse").append(')') }
}
