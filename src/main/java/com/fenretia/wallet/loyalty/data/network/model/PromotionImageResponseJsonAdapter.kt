/*
 * Converts PromotionImageResponse to and from JSON. fromJson reads the single rasterSource key and
 * uses a one-bit mask to track whether it arrived. It calls the plain constructor when the key
 * arrived, and the cached reflective defaults constructor when it did not. toJson writes only that
 * key.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class PromotionImageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionImageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rasterSource")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rasterSource")

  @Volatile
  private var constructorRef: Constructor<PromotionImageResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PromotionImageResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromotionImageResponse {
    var rasterSource: String? = null
    // Bit 0 is cleared when rasterSource is read, even when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rasterSource = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, which means the key appeared. Example: an empty object
    // {} leaves mask0 at -1, so execution falls through to the defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters are iterated.
      return PromotionImageResponse(
          rasterSource = rasterSource,
      )
    }
    val localConstructor: Constructor<PromotionImageResponse> = this.constructorRef ?:
        PromotionImageResponse::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // With bit 0 set, this constructor uses the declared default for rasterSource; the trailing
    // null fills the marker argument.
    return localConstructor.newInstance(
        rasterSource, 
        mask0, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionImageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rasterSource")
    nullableStringAdapter.toJson(writer, value_.rasterSource)
    writer.endObject()
  }
}
