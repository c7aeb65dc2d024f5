/*
 * Parses and writes the JSON envelope {"error": {...}} for ZendaRixErrorResponse, passing the
 * inner object to whichever adapter Moshi resolves for ZendaRixError. Only the error key is
 * recognized, and other keys are skipped along with their values.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ZendaRixErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZendaRixErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  /**
   * The nested object is parsed by the adapter moshi resolves for ZendaRixError.
   */
  private val zendaRixErrorAdapter: JsonAdapter<ZendaRixError> =
      moshi.adapter(ZendaRixError::class.java, emptySet(), "error")

  override fun fromJson(reader: JsonReader): ZendaRixErrorResponse {
    var error: ZendaRixError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The inner adapter consumes the nested object completely, so the loop resumes at the next
        // key of the envelope; an explicit null for error throws here.
        0 -> error = zendaRixErrorAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("error", "error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An envelope without an error key, such as {"status":1}, has status skipped and then throws
    // missingProperty here.
    return ZendaRixErrorResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZendaRixErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    zendaRixErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ZendaRixErrorResponse").append(')')
    }
}
