/*
 * Moshi adapter that reads Au10tixSetDocStatusRequest from a JSON object holding its single key
 * and skips any other keys. It writes that same key back out.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Au10tixSetDocStatusRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Au10tixSetDocStatusRequest>() {
  /**
   * There is only one name, so selectName yields 0 for merchantIdScanReference and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantIdScanReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantIdScanReference")

  override fun toString(): String = "GeneratedJsonAdapter(Au10tixSetDocStatusRequest)"

  override fun fromJson(reader: JsonReader): Au10tixSetDocStatusRequest {
    var merchantIdScanReference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, while an absent key is caught after
        // endObject as missingProperty. A repeated key keeps its last value.
        0 -> merchantIdScanReference = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchantIdScanReference", "merchantIdScanReference", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For the input {} the local stays null, so this throws missingProperty.
    return Au10tixSetDocStatusRequest(
        merchantIdScanReference = merchantIdScanReference ?:
            throw Util.missingProperty("merchantIdScanReference", "merchantIdScanReference", reader)
    )
  }

  /**
   * Writes exactly one key; a null value throws before beginObject, so no partial object is
   * emitted.
   */
  override fun toJson(writer: JsonWriter, value_: Au10tixSetDocStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantIdScanReference")
    stringAdapter.toJson(writer, value_.merchantIdScanReference)
    writer.endObject()
  }
}
