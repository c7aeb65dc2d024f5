/*
 * Reads and writes InvitationResponse JSON. The delegate adapters are built once from the given
 * Moshi instance and reused on every call. fromJson reads the object into nullable locals in any
 * key order and skips unknown keys. After the object closes, it checks the required fields and
 * builds the model. toJson writes referralKey, referralLink and details in that fixed order.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InvitationResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<InvitationResponse>() {
  /**
   * selectName indexes follow this list: 0 is referralKey, 1 is referralLink and 2 is details.
   * Changing the order would send values to the wrong branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referralKey", "referralLink",
      "details")

  /**
   * This single string adapter is shared by referralKey and referralLink.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referralKey")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "details")

  /**
   * If a required key is given as JSON null, unexpectedNull is thrown while reading. If a required
   * key is absent, missingProperty is thrown afterwards, with referralKey checked before
   * referralLink. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): InvitationResponse {
    var referralKey: String? = null
    var referralLink: String? = null
    var details: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referralKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referralKey",
            "referralKey", reader)
        1 -> referralLink = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("referralLink", "referralLink", reader)
        // No null check: a null or missing details stays null in the model.
        2 -> details = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvitationResponse(
        referralKey = referralKey ?: throw Util.missingProperty("referralKey", "referralKey",
            reader),
        referralLink = referralLink ?: throw Util.missingProperty("referralLink", "referralLink",
            reader),
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: InvitationResponse?) {
    // Null is rejected here instead of being written as JSON null. Callers that need nullable
    // output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referralKey")
    stringAdapter.toJson(writer, value_.referralKey)
    writer.name("referralLink")
    stringAdapter.toJson(writer, value_.referralLink)
    writer.name("details")
    nullableMapOfStringStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  /**
   * 40 equals the output length: 21 characters for the prefix, 18 for the name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("InvitationResponse").append(')') }
}
