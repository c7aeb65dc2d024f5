/*
 * Converts UploadStatusResponse to and from a JSON object with the keys "processed" and "details".
 * Only "processed" is mandatory. A null value for it throws unexpectedNull, and a missing key
 * throws missingProperty once the object has been read. "details" may be absent or null, and both
 * cases give a null field. toJson writes both keys in a fixed order and rejects a null response.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UploadStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("processed", "details")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isProcessed")

  /**
   * This is nullable, so an explicit JSON null for "details" is accepted instead of raising an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "details")

  public override fun fromJson(reader: JsonReader): UploadStatusResponse {
    // This is nullable so that a missing "processed" key can be told apart from a real false
    // value.
    var isProcessed: Boolean? = null
    var details: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isProcessed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProcessed",
              "processed", reader)
        }
        // No null check is made: {"processed":true} and {"processed":true,"details":null} both
        // leave details null.
        1 -> details = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only isProcessed is checked; for example, {"details":"x"} throws missingProperty that names
    // both "isProcessed" and "processed".
    return UploadStatusResponse(
        isProcessed = isProcessed ?: throw Util.missingProperty("isProcessed", "processed", reader),
        details = details
    )
  }

  public override fun toJson(writer: JsonWriter, value: UploadStatusResponse?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("processed")
    booleanAdapter.toJson(writer, value.isProcessed)
    writer.name("details")
    // When details is null, the writer either emits "details": null or drops the key, depending on
    // its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UploadStatusResponse").append(')') }
}
