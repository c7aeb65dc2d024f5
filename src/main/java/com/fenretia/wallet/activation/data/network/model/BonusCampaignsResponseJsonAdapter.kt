/*
 * Maps BonusCampaignsResponse to and from a one-field JSON object through Moshi's primitive
 * boolean adapter. fromJson keeps the flag in a nullable local so it can tell an absent field from
 * false. It throws when the field is missing or is JSON null. toJson writes the field back and
 * refuses a null value.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BonusCampaignsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BonusCampaignsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasActiveCampaign")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasActiveCampaign")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BonusCampaignsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BonusCampaignsResponse {
    // Null here means the field has not been seen yet. A false default would hide a missing field.
    var hasActiveCampaign: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hasActiveCampaign = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasActiveCampaign", "hasActiveCampaign",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BonusCampaignsResponse(
        hasActiveCampaign = hasActiveCampaign ?: throw Util.missingProperty("hasActiveCampaign",
            "hasActiveCampaign", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BonusCampaignsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hasActiveCampaign")
    booleanAdapter.toJson(writer, value_.hasActiveCampaign)
    writer.endObject()
  }
}
