/*
 * Converts WithdrawMaintenanceResponse to and from JSON with Moshi, and both fields share one Long
 * adapter. Both fields are required and have no defaults, so fromJson needs no mask or reflection
 * and calls the constructor directly.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class WithdrawMaintenanceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WithdrawMaintenanceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

  /**
   * Looked up for the primitive long type and shared by startDate and endDate.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "startDate")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WithdrawMaintenanceResponse").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawMaintenanceResponse {
    // Nullable locals tell a key that was never seen apart from a real value, including 0.
    var startDate: Long? = null
    var endDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        1 -> endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
            reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing field throws through Util.missingProperty; if both are missing, startDate is
    // reported because it is checked first.
    return WithdrawMaintenanceResponse(
      startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
      endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  /**
   * Writes both fields in declaration order and rejects a null value_.
   */
  override fun toJson(writer: JsonWriter, value_: WithdrawMaintenanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    longAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }
}
