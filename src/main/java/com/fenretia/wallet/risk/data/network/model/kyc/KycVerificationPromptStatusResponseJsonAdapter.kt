/*
 * Reads and writes KycVerificationPromptStatusResponse as a single-key JSON object. It maps the
 * key shouldShowVerificationPrompt to the shouldShowVerification property through a Boolean
 * adapter from Moshi.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class KycVerificationPromptStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KycVerificationPromptStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shouldShowVerificationPrompt")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "shouldShowVerification")

  override fun fromJson(reader: JsonReader): KycVerificationPromptStatusResponse {
    // Stays null until the key is read, which lets the end of fromJson tell a missing key apart
    // from a present one.
    var shouldShowVerification: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Error messages name both the property and its JSON key, since the two differ.
          shouldShowVerification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "shouldShowVerification", "shouldShowVerificationPrompt", reader)
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty, because the property has no default to fall back on.
    return KycVerificationPromptStatusResponse(
      shouldShowVerification = shouldShowVerification ?: throw Util.missingProperty("shouldShowVerification", "shouldShowVerificationPrompt", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KycVerificationPromptStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shouldShowVerificationPrompt")
    booleanAdapter.toJson(writer, value.shouldShowVerification)
    writer.endObject()
  }

  /**
   * 57 is 21 for the prefix, 35 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("KycVerificationPromptStatusResponse").append(')')
      }
}
