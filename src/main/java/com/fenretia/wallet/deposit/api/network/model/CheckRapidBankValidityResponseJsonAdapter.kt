/*
 * Moshi adapter for the validity response. fromJson hands the status value to the adapter Moshi
 * supplies for the status type and ignores other keys. toJson writes an object holding only
 * status. Status has no default, so unlike the request adapter this one calls the constructor
 * directly and fails when status is null or absent.
 */
package com.fenretia.wallet.deposit.api.network.model

import app.feature.state.FeatureState as RapidAccountValidityStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckRapidBankValidityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckRapidBankValidityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val rapidAccountValidityStatusAdapter: JsonAdapter<RapidAccountValidityStatus> =
      moshi.adapter(RapidAccountValidityStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckRapidBankValidityResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckRapidBankValidityResponse {
    var status: RapidAccountValidityStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for status is rejected here rather than stored.
        0 -> status = rapidAccountValidityStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown keys are consumed and skipped, so extra server fields do not break decoding.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckRapidBankValidityResponse(
      status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckRapidBankValidityResponse?) {
    // Null responses are refused; nullSafe is needed to write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    rapidAccountValidityStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
