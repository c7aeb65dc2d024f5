/*
 * Reads and writes RequestMoneySummary as a JSON object with optional "translationKey" and
 * "displayDetail". fromJson clears one mask bit for each field it reads and skips unknown names.
 * If both fields appeared, it uses the primary constructor. Otherwise it uses a reflective
 * defaults constructor that is looked up once and cached in a volatile field. toJson always writes
 * both names in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import consent.type.RequestMethod
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RequestMoneySummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestMoneySummary>() {
  @Volatile
  private var constructorRef: Constructor<RequestMoneySummary>? = null

  /**
   * Index 0 is "translationKey" and 1 is "displayDetail"; the when branches below depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("translationKey", "displayDetail")

  private val translationKeyAdapter: JsonAdapter<RequestMethod?> =
    moshi.adapter(RequestMethod::class.java, emptySet(), "translationKey")

  private val displayDetailAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "displayDetail")

  override fun fromJson(reader: JsonReader): RequestMoneySummary {
    reader.beginObject()
    var translationKey: RequestMethod? = null
    var displayDetail: String? = null
    // Bit 0 tracks translationKey and bit 1 tracks displayDetail. If only "displayDetail" appears,
    // -1 and 2.inv() gives -3, so bit 0 stays set and translationKey takes its default. If both
    // appear, the result is -4.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null still clears the bit, so null is kept rather than defaulted.
          translationKey = translationKeyAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }

        1 -> {
          displayDetail = displayDetailAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4: every property was present, so no defaults are needed
    if (mask == -4) {
      return RequestMoneySummary(
        translationKey = translationKey,
        displayDetail = displayDetail
      )
    }
    // The constructor is resolved with the two property types plus an int mask and Moshi's marker
    // type, and the result is cached so later partial objects skip the reflective lookup.
    val localConstructor: Constructor<RequestMoneySummary> = this.constructorRef
      ?: RequestMoneySummary::class.java.getDeclaredConstructor(
        RequestMethod::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // The mask selects which arguments become defaults, and the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(translationKey, displayDetail, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: RequestMoneySummary?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translationKey")
    translationKeyAdapter.toJson(writer, value_.translationKey)
    writer.name("displayDetail")
    displayDetailAdapter.toJson(writer, value_.displayDetail)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RequestMoneySummary").append(')')
    }
}
