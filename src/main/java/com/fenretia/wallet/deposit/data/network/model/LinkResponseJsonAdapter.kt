/*
 * Converts LinkResponse to and from a JSON object with keys rel and href. fromJson reads both keys
 * through one nullable string adapter and records in a bit mask which keys appeared. toJson writes
 * both keys, emitting null for missing values. When a key is missing, the object is built through
 * Kotlin's default-argument constructor, which is found by reflection once and cached in
 * constructorRef.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rel", "href")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rel")

  @Volatile
  private var constructorRef: Constructor<LinkResponse>? = null

  override fun fromJson(reader: JsonReader): LinkResponse {
    var rel: String? = null
    var href: String? = null
    // Starts with all bits set; bit 0 is cleared once rel is read and bit 1 once href is read, so
    // a bit still set means that parameter takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys seen leaves 0xfffffffc, so the plain constructor is enough; for example, only rel
    // seen gives 0xfffffffd and takes the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      LinkResponse(
          rel = rel,
          href = href
      )
    } else {
      val localConstructor: Constructor<LinkResponse> = this.constructorRef ?:
          LinkResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(
          rel,
          href,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rel")
    nullableStringAdapter.toJson(writer, value_.rel)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LinkResponse").append(')') }
}
