/*
 * Converts WarningConsent to and from a JSON object whose only known key is isConsentAccepted,
 * passing the boolean itself to an adapter obtained from Moshi. Reading walks the object's names,
 * keeps the matched value and skips everything else, then builds the result once the object
 * closes. Writing emits that one key.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class WarningConsentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WarningConsent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isConsentAccepted")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isConsentAccepted")

  public override fun fromJson(reader: JsonReader): WarningConsent {
    // Stays null until the key is seen; a repeated key simply overwrites it, so the last
    // occurrence wins.
    var isConsentAccepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isConsentAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConsentAccepted", "isConsentAccepted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the local null and fails here rather than defaulting to false.
    return WarningConsent(
        isConsentAccepted = isConsentAccepted ?: throw Util.missingProperty("isConsentAccepted", "isConsentAccepted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WarningConsent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isConsentAccepted")
    booleanAdapter.toJson(writer, value_.isConsentAccepted)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WarningConsent").append(')')
  }
}
