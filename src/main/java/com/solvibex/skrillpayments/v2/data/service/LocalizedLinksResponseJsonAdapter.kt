/*
 * Converts LocalizedLinksResponse to and from a JSON object with the single key paysafecashUrl.
 * fromJson matches keys against options and skips unknown ones. It clears a bit in a mask when the
 * key is present. If the key was read, it calls the constructor directly. Otherwise it calls a
 * cached reflective constructor and passes it the mask, so the class's own default applies. toJson
 * writes the key and passes the value, null or not, to the string adapter.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LocalizedLinksResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalizedLinksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paysafecashUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "paysafecashUrl")

  /**
   * This is filled on the first call that needs defaults. Volatile lets other threads see the
   * cached constructor; if two threads race, the lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<LocalizedLinksResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LocalizedLinksResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalizedLinksResponse {
      var paysafecashUrl: String? = null
      // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  paysafecashUrl = nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and (0x00000001).inv()
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Example: with the key present, bit 0 is cleared and mask0 becomes 0xfffffffe, so the
      // direct constructor runs; without the key, mask0 stays -1.
      return if (mask0 == 0xfffffffe.toInt()) {
          LocalizedLinksResponse(
              paysafecashUrl = paysafecashUrl
          )
      } else {
          val localConstructor: Constructor<LocalizedLinksResponse> = this.constructorRef ?:
              LocalizedLinksResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
          localConstructor.newInstance(
              paysafecashUrl,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: LocalizedLinksResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("paysafecashUrl")
      nullableStringAdapter.toJson(writer, value_.paysafecashUrl)
      writer.endObject()
  }
}
