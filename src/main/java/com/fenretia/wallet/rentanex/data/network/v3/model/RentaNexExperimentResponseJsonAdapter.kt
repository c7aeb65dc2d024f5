/*
 * Reads and writes RentaNexExperimentResponse as a JSON object with the keys location,
 * experimentId, experimentName and targetGroup, all handled by one nullable String adapter.
 * fromJson clears one bit of a mask for each known key it meets and skips unknown keys. It then
 * builds the object with the plain constructor, or with a cached defaults constructor when any key
 * was missing. toJson always emits the four names in the same order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [RentaNexExperimentResponse].
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RentaNexExperimentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RentaNexExperimentResponse>() {
  /**
   * selectName returns 0 to 3 in this order, and -1 for keys not listed, which are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "experimentId",
      "experimentName", "targetGroup")

  /**
   * A single adapter serves all four fields; "location" is only the field name passed to Moshi for
   * this lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<RentaNexExperimentResponse>? = null

  override fun fromJson(reader: JsonReader): RentaNexExperimentResponse {
    var location: String? = null
    var experimentId: String? = null
    var experimentName: String? = null
    var targetGroup: String? = null
    // Bit mask of parameters left to their defaults; a cleared bit marks a value read from JSON.
    var constructorSet: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableStringAdapter.fromJson(reader)
          constructorSet = constructorSet and 0xfffffffe.toInt()
        }
        1 -> {
          experimentId = nullableStringAdapter.fromJson(reader)
          constructorSet = constructorSet and 0xfffffffd.toInt()
        }
        2 -> {
          experimentName = nullableStringAdapter.fromJson(reader)
          constructorSet = constructorSet and 0xfffffffb.toInt()
        }
        3 -> {
          targetGroup = nullableStringAdapter.fromJson(reader)
          // Key 3 clears bit 3, the last of the four bits.
          constructorSet = constructorSet and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four keys were read. With only experimentId and targetGroup the mask is
    // 0xfffffff5, so location and experimentName fall back to their defaults through the
    // reflective path.
    return if (constructorSet == 0xfffffff0.toInt()) {
      RentaNexExperimentResponse(
          location = location,
          experimentId = experimentId,
          experimentName = experimentName,
          targetGroup = targetGroup
      )
    } else {
      // The parameter list must match the defaults constructor: the four Strings, then the int
      // mask, then the marker type.
      val localConstructor = this.constructorRef
          ?: RentaNexExperimentResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask is passed through unchanged so that set bits select default values.
      localConstructor.newInstance(
          location,
          experimentId,
          experimentName,
          targetGroup,
          constructorSet,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexExperimentResponse?) {
    // The written object never represents a null response; callers wanting JSON null must use
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableStringAdapter.toJson(writer, value_.location)
    writer.name("experimentId")
    nullableStringAdapter.toJson(writer, value_.experimentId)
    writer.name("experimentName")
    nullableStringAdapter.toJson(writer, value_.experimentName)
    writer.name("targetGroup")
    nullableStringAdapter.toJson(writer, value_.targetGroup)
    writer.endObject()
  }

  /**
   * 53 is a sizing hint; the result is 21 + 26 + 1 = 48 characters.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RentaNexExperimentResponse").append(')')
    }
}
