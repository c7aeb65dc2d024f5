/*
 * Converts NetverifyCredentialsResponse to and from a JSON object with the single key
 * ixrerexMobileSession, handing the value to Moshi's adapter for IxrerexMobileSession. The field
 * is nullable and has no default, so fromJson calls the constructor directly without mask
 * tracking. toJson rejects a null response object.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NetverifyCredentialsResponseJsonAdapter(moshi: Moshi) : 
    JsonAdapter<NetverifyCredentialsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ixrerexMobileSession")

  private val nullableIxrerexMobileSessionAdapter: JsonAdapter<IxrerexMobileSession?> =
      moshi.adapter(IxrerexMobileSession::class.java, emptySet(), "ixrerexMobileSession")

  override fun fromJson(reader: JsonReader): NetverifyCredentialsResponse {
    var ixrerexMobileSession: IxrerexMobileSession? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If the key repeats, the last value read wins.
        0 -> ixrerexMobileSession = this.nullableIxrerexMobileSessionAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its value must be skipped to keep the reader aligned, so extra
          // fields from the server do not cause parsing to fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NetverifyCredentialsResponse(
      ixrerexMobileSession = ixrerexMobileSession
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetverifyCredentialsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ixrerexMobileSession")
    this.nullableIxrerexMobileSessionAdapter.toJson(writer, value_.ixrerexMobileSession)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("NetverifyCredentialsResponse").append(')') }
}
