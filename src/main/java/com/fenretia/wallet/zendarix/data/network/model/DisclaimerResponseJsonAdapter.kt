/*
 * Reads and writes DisclaimerResponse. "key" must be a non-null string, and "currency" may be null
 * or absent. A bit mask records which defaulted parameters the JSON supplied. When all were
 * supplied, the adapter calls the normal constructor. Otherwise it calls Kotlin's default-argument
 * constructor, found by reflection and cached, so the declared default fills the gap. Writing
 * always emits both names.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisclaimerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisclaimerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  override fun toString(): String = "GeneratedJsonAdapter(" + "DisclaimerResponse" + ")"

  override fun fromJson(reader: JsonReader): DisclaimerResponse {
    var key: String? = null
    var currency: String? = null
    // All bits start set, meaning "use the default". Clearing bit 1 (0xfffffffd) marks "currency"
    // as supplied, even when its value is JSON null.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
        }
        1 -> {
          currency = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"key":"a","currency":null}, the mask equals 0xfffffffd, so the direct constructor runs.
    // For {"key":"a"}, the mask stays -1, so the next branch runs and currency takes its default.
    return if (_mask0 == 0xfffffffd.toInt()) {
      DisclaimerResponse(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          currency = currency
      )
    } else {
      // The default-argument constructor takes the two strings, the mask and a marker. It is
      // looked up once and then reused.
      val localConstructor: Constructor<DisclaimerResponse> = this.constructorRef ?:
          DisclaimerResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          currency,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DisclaimerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  /**
   * Volatile so other threads see the cached constructor. A race can only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DisclaimerResponse>? = null
}
