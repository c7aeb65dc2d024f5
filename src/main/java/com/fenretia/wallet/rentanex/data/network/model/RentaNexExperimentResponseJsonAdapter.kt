/*
 * Converts RentaNexExperimentResponse to and from a JSON object for Moshi. fromJson matches each
 * key against options by its index, reads the value with the shared nullable string adapter, and
 * clears one bit of mask0 for each key it sees. When all four keys appear it calls the primary
 * constructor. Otherwise it calls the Kotlin default-arguments constructor, found by reflection
 * and cached in constructorRef, and passes mask0 so that absent fields take their defaults. toJson
 * writes the four keys back in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class RentaNexExperimentResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexExperimentResponse>() {
  /**
   * The position of each name here is the index selectName returns. Reordering this list means
   * reordering the when branches and their mask bits to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "experimentId",
      "experimentName", "targetGroup")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<RentaNexExperimentResponse>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RentaNexExperimentResponse").append(')') }

  @Suppress("UnsafeCallOnNullableType")
  override fun fromJson(reader: JsonReader): RentaNexExperimentResponse {
    var location: String? = null
    var experimentId: String? = null
    var experimentName: String? = null
    var targetGroup: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          experimentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          experimentName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          targetGroup = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all four keys clears bits 0 to 3, and -1 with 15.inv() gives -16. With only location
    // and experimentId present the mask is -4, so experimentName and targetGroup take their
    // defaults. A key sent with a JSON null still clears its bit.
    if (mask0 == -16) {
      return RentaNexExperimentResponse(
          location = location,
          experimentId = experimentId,
          experimentName = experimentName,
          targetGroup = targetGroup
      )
    }
    // Missing fields fall back to their defaults through the synthetic default constructor.
    val localConstructor: Constructor<RentaNexExperimentResponse> =
        this.constructorRef ?: RentaNexExperimentResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(location, experimentId, experimentName, targetGroup, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexExperimentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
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
}
