/*
 * Converts a PrepaidCardOobAuthResultRequest to and from a JSON object with two required string
 * members, authenticationId and status, which share one String adapter from the Moshi instance.
 * fromJson collects values into locals while walking the object and builds the request only after
 * endObject, so both members must be present and non-null. toJson always writes both names in the
 * same order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrepaidCardOobAuthResultRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrepaidCardOobAuthResultRequest>() {
  /**
   * Index order matches the when branches in fromJson: 0 is authenticationId and 1 is status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authenticationId", "status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "authenticationId")

  /**
   * Capacity 53 is the exact length: 21 for the prefix, 31 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PrepaidCardOobAuthResultRequest").append(')')
      }

  public override fun fromJson(reader: JsonReader): PrepaidCardOobAuthResultRequest {
    var authenticationId: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent key is caught after the loop by
        // missingProperty.
        0 -> authenticationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authenticationId", "authenticationId", reader)
        1 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrepaidCardOobAuthResultRequest(
        authenticationId = authenticationId ?:
            throw Util.missingProperty("authenticationId", "authenticationId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PrepaidCardOobAuthResultRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authenticationId")
    stringAdapter.toJson(writer, value_.authenticationId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
