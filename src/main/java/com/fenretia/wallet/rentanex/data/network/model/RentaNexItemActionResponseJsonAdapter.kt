/*
 * Converts RentaNexItemActionResponse to and from a JSON object for Moshi. fromJson reads the name
 * and itemId values by their index in options and clears bit 0 or bit 1 of mask0 as each one
 * appears. A full mask goes to the primary constructor. Any other mask goes to the reflected
 * default-arguments constructor, cached in constructorRef, so that absent keys fall back to their
 * defaults. toJson writes both keys in order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class RentaNexItemActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexItemActionResponse>() {
  /**
   * The index of each name here must match its when branch and its mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "itemId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<RentaNexItemActionResponse>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RentaNexItemActionResponse").append(')') }

  @Suppress("UnsafeCallOnNullableType")
  override fun fromJson(reader: JsonReader): RentaNexItemActionResponse {
    var name: String? = null
    var itemId: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen gives -1 with 3.inv(), which is -4. If only name was sent the mask is -2, so
    // itemId takes its default through the constructor below.
    if (mask0 == -4) {
      return RentaNexItemActionResponse(
          name = name,
          itemId = itemId
      )
    }
    // Missing fields fall back to their defaults through the synthetic default constructor.
    val localConstructor: Constructor<RentaNexItemActionResponse> =
        this.constructorRef ?: RentaNexItemActionResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot. The mask's set bits tell the
    // constructor which arguments to replace with their defaults.
    return localConstructor.newInstance(name, itemId, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexItemActionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("itemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }
}
