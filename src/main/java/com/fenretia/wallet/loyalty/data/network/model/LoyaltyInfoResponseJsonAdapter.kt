/*
 * Converts LoyaltyInfoResponse to and from a JSON object through Moshi. fromJson matches keys
 * against three names and records which ones arrived in a bit mask. If all three arrived, it calls
 * the constructor directly; if any was absent, it calls a reflective constructor that applies the
 * data class defaults. The string and Long adapters come from the Moshi instance passed in, and
 * toJson writes the three names in declaration order.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class LoyaltyInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoyaltyInfoResponse>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, so the order here must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enrollmentStatus", "eligibilityStatus",
      "points")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "enrollmentStatus")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "points")

  @Volatile
  private var constructorRef: Constructor<LoyaltyInfoResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LoyaltyInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoyaltyInfoResponse {
    var enrollmentStatus: String? = null
    var eligibilityStatus: String? = null
    var points: Long? = null
    // Starts with every bit set; bit i is cleared when key i is read, so bits still set afterwards
    // mark parameters that should take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and its mask bit simply stays
      // cleared.
      when (reader.selectName(options)) {
        0 -> {
          enrollmentStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          eligibilityStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          points = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the response
          // do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, meaning all three keys appeared, even if
    // with JSON null values.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters are iterated.
      return LoyaltyInfoResponse(
          enrollmentStatus = enrollmentStatus,
          eligibilityStatus = eligibilityStatus,
          points = points,
      )
    }
    // Example: if only points arrives, mask0 is -1 with bit 2 cleared, which is 0xfffffffb; bits 0
    // and 1 are still set, so both strings take their defaults.
    val localConstructor: Constructor<LoyaltyInfoResponse> = this.constructorRef ?:
        LoyaltyInfoResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The set bits in mask0 tell this constructor which parameters to replace with defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        enrollmentStatus, 
        eligibilityStatus, 
        points, 
        mask0, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoyaltyInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enrollmentStatus")
    nullableStringAdapter.toJson(writer, value_.enrollmentStatus)
    writer.name("eligibilityStatus")
    nullableStringAdapter.toJson(writer, value_.eligibilityStatus)
    writer.name("points")
    nullableLongAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
