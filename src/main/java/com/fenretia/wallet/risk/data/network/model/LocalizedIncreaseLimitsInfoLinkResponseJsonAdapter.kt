/*
 * Reads and writes LocalizedIncreaseLimitsInfoLinkResponse as a JSON object with the single key
 * howToVerifyAccountUrl, passing the value to Moshi's String adapter. fromJson records in a bit
 * mask whether the key appeared. If it did, the normal constructor is called. If it did not, a
 * cached reflective constructor that takes the mask is used, so Kotlin applies the parameter's
 * declared default.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalizedIncreaseLimitsInfoLinkResponseJsonAdapter(moshi: Moshi) : 
    JsonAdapter<LocalizedIncreaseLimitsInfoLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("howToVerifyAccountUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "howToVerifyAccountUrl")

  // Cached synthetic constructor used when default values must be applied
  @Volatile
  private var constructorRef: Constructor<LocalizedIncreaseLimitsInfoLinkResponse>? = null

  override fun fromJson(reader: JsonReader): LocalizedIncreaseLimitsInfoLinkResponse {
    var howToVerifyAccountUrl: String? = null
    // mask0 starts with all bits set, and each set bit marks a parameter that was absent and
    // should take its default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          howToVerifyAccountUrl = this.nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 marks the key as seen. An explicit JSON null also clears it, so null is
          // kept rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, when the key is present mask0 is 0xfffffffe (-2) and the direct constructor
    // runs; when it is absent mask0 stays -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      LocalizedIncreaseLimitsInfoLinkResponse(
        howToVerifyAccountUrl = howToVerifyAccountUrl
      )
    } else {
      // The lookup happens once and is stored in the volatile field; two threads racing here both
      // find the same constructor.
      val localConstructor: Constructor<LocalizedIncreaseLimitsInfoLinkResponse> =
          this.constructorRef ?:
              LocalizedIncreaseLimitsInfoLinkResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot that the Kotlin defaults
      // constructor requires.
      localConstructor.newInstance(
          howToVerifyAccountUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocalizedIncreaseLimitsInfoLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("howToVerifyAccountUrl")
    this.nullableStringAdapter.toJson(writer, value_.howToVerifyAccountUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("LocalizedIncreaseLimitsInfoLinkResponse")
      append(')')
    }
}
