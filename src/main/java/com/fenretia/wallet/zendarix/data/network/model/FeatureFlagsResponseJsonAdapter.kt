/*
 * Converts FeatureFlagsResponse to and from a JSON object with one required boolean under
 * "mobile_checkout_phase_2", which maps to the Kotlin property mobileCheckoutPhase2. Reading skips
 * unknown keys. It throws if the flag is JSON null or missing, so no default ever applies. Writing
 * always emits the flag.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureFlagsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlagsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile_checkout_phase_2")

  /**
   * Boolean::class.java here is the primitive boolean type, whose Moshi adapter does not return
   * null for a JSON null value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java,
      emptySet(), "mobileCheckoutPhase2")

  override fun toString(): String = "GeneratedJsonAdapter(" + "FeatureFlagsResponse" + ")"

  override fun fromJson(reader: JsonReader): FeatureFlagsResponse {
    var mobileCheckoutPhase2: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, so the message shows where
        // the mismatch lies.
        0 -> mobileCheckoutPhase2 = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mobileCheckoutPhase2", "mobile_checkout_phase_2",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing flag throws after the object has been fully read. There is no default to fall back
    // on.
    return FeatureFlagsResponse(
        mobileCheckoutPhase2 = mobileCheckoutPhase2 ?: throw
            Util.missingProperty("mobileCheckoutPhase2", "mobile_checkout_phase_2", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeatureFlagsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile_checkout_phase_2")
    booleanAdapter.toJson(writer, value_.mobileCheckoutPhase2)
    writer.endObject()
  }
}
