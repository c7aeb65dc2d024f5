/*
 * Reads and writes CryptoMaintenanceResponse as JSON with Moshi. fromJson matches each key against
 * the option table, reads longs or booleans through shared delegates, rejects explicit JSON nulls,
 * and clears one mask bit for each field it finds. When all four are found it calls the
 * constructor directly. Otherwise it passes the mask to a defaults constructor, cached in
 * constructorRef, so the missing fields take their declared defaults. toJson writes all four keys
 * in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class CryptoMaintenanceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CryptoMaintenanceResponse>() {
  /**
   * Indexes 0 to 3 match both the when branches and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
      "hasRates", "active")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "startDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "hasRates")

  @Volatile
  private var constructorRef: Constructor<CryptoMaintenanceResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(CryptoMaintenanceResponse)"

  public override fun fromJson(reader: JsonReader): CryptoMaintenanceResponse {
    // These values are only placeholders; for a missing field the defaults constructor ignores
    // them.
    var startDate: Long = 0L
    var endDate: Long = 0L
    var hasRates: Boolean = false
    var isActive: Boolean = false
    // Cleared bits mark parameters read from JSON; bits left set fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a primitive field throws, while a missing key falls back to the
          // default.
          startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
              "startDate", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hasRates = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasRates",
              "hasRates", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "active", reader)
          // The error names both the Kotlin property isActive and the JSON key active.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The low four bits are all cleared only when every key was present (0xfffffff0). If only
    // startDate and active appear, mask0 is 0xfffffff6 and the reflective path is taken.
    return if (mask0 == 0xfffffff0.toInt()) {
      CryptoMaintenanceResponse(
        startDate = startDate,
        endDate = endDate,
        hasRates = hasRates,
        isActive = isActive
      )
    } else {
      // The parameter types must match the synthetic constructor exactly: four primitives, the int
      // mask, then the marker class.
      val localConstructor: Constructor<CryptoMaintenanceResponse> = this.constructorRef ?:
          CryptoMaintenanceResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(startDate, endDate, hasRates, isActive, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CryptoMaintenanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    longAdapter.toJson(writer, value_.endDate)
    writer.name("hasRates")
    booleanAdapter.toJson(writer, value_.hasRates)
    // The key differs from the property name, following the @Json mapping.
    writer.name("active")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }
}
