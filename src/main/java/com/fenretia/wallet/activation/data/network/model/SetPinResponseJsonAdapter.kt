/*
 * Reads and writes SetPinResponse under the JSON key secure_device_id, skipping unknown keys. A
 * missing key goes through Kotlin's default-argument constructor, which is found by reflection
 * once and cached in constructorRef.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetPinResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetPinResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("secure_device_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "secureDeviceId")

  /**
   * Volatile so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<SetPinResponse>? = null

  override fun fromJson(reader: JsonReader): SetPinResponse {
    reader.beginObject()
    var secureDeviceId: String? = null
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike recipient, a JSON null is accepted here and stored as null.
          secureDeviceId = nullableStringAdapter.fromJson(reader)
          // Set on any occurrence, an explicit null included, so the key counts as present.
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both paths yield a null secureDeviceId when the value is null or missing: an explicit null
    // comes through here, an absent key through the default below.
    if (mask == 0xfffffffe.toInt()) {
      return SetPinResponse(
          secureDeviceId = secureDeviceId)
    }
    val localConstructor: Constructor<SetPinResponse>? = this.constructorRef
    val constructor: Constructor<SetPinResponse> = localConstructor ?:
        SetPinResponse::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructor.newInstance(secureDeviceId, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: SetPinResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("secure_device_id")
    nullableStringAdapter.toJson(writer, value.secureDeviceId)
    writer.endObject()
  }

  /**
   * 36 is 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SetPinResponse").append(')') }
}
