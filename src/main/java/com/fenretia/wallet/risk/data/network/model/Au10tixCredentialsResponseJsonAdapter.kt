/*
 * Reads and writes Au10tixCredentialsResponse as a JSON object with five string fields. fromJson
 * matches keys against a fixed options table and gathers the values into nullable locals. It
 * builds the model only after the object closes. toJson writes the same keys in a fixed order, and
 * one String adapter serves every field.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Au10tixCredentialsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Au10tixCredentialsResponse>() {
  /**
   * This order sets the indices that selectName returns, so branches 0 to 4 in fromJson depend on
   * it; reordering one side alone swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionUrl", "successUrl",
      "errorUrl", "merchantIdScanReference", "userReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionUrl")

  override fun toString(): String = "GeneratedJsonAdapter(Au10tixCredentialsResponse)"

  /**
   * The locals start null so that a key that never appeared can still be spotted and reported once
   * the object is closed.
   */
  override fun fromJson(reader: JsonReader): Au10tixCredentialsResponse {
    var sessionUrl: String? = null
    var successUrl: String? = null
    var errorUrl: String? = null
    var merchantIdScanReference: String? = null
    var userReference: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the option's index, or -1 for an unlisted key, which is skipped with its
      // value so extra fields are ignored.
      when (reader.selectName(options)) {
        // A key sent with JSON null fails here with unexpectedNull; a repeated key keeps its later
        // value.
        0 -> sessionUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionUrl",
            "sessionUrl", reader)
        1 -> successUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successUrl",
            "successUrl", reader)
        2 -> errorUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorUrl",
            "errorUrl", reader)
        3 -> merchantIdScanReference = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("merchantIdScanReference", "merchantIdScanReference", reader)
        4 -> userReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userReference",
            "userReference", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its key was absent, e.g. an object with only the first four keys
    // throws missingProperty for userReference.
    return Au10tixCredentialsResponse(
        sessionUrl = sessionUrl ?: throw Util.missingProperty("sessionUrl", "sessionUrl", reader),
        successUrl = successUrl ?: throw Util.missingProperty("successUrl", "successUrl", reader),
        errorUrl = errorUrl ?: throw Util.missingProperty("errorUrl", "errorUrl", reader),
        merchantIdScanReference = merchantIdScanReference ?:
            throw Util.missingProperty("merchantIdScanReference", "merchantIdScanReference", reader),
        userReference = userReference ?:
            throw Util.missingProperty("userReference", "userReference", reader)
    )
  }

  /**
   * Writes all five keys in declaration order; a null value throws before beginObject, so nothing
   * partial is written.
   */
  override fun toJson(writer: JsonWriter, value_: Au10tixCredentialsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sessionUrl")
    stringAdapter.toJson(writer, value_.sessionUrl)
    writer.name("successUrl")
    stringAdapter.toJson(writer, value_.successUrl)
    writer.name("errorUrl")
    stringAdapter.toJson(writer, value_.errorUrl)
    writer.name("merchantIdScanReference")
    stringAdapter.toJson(writer, value_.merchantIdScanReference)
    writer.name("userReference")
    stringAdapter.toJson(writer, value_.userReference)
    writer.endObject()
  }
}
