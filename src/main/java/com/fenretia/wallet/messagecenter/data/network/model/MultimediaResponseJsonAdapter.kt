/*
 * Reads and writes MultimediaResponse as a JSON object with the string keys url and type, both
 * handled by one String adapter from Moshi. fromJson skips unknown keys and rejects an explicit
 * null. It notes absent keys in a mask, so missing values fall back to the class's empty-string
 * defaults.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MultimediaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultimediaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<MultimediaResponse>? = null

  override fun fromJson(reader: JsonReader): MultimediaResponse {
    var url: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here rather than using the default; only a missing key
          // takes the default.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -4 means both keys were read. For {"url":"a"} the mask becomes -1 and ~1 = -2, so
    // type is passed as null with bit 1 set, and the constructor below replaces it with an empty
    // string.
    return if (mask0 == -4) {
       MultimediaResponse(
        url = url as String,
        type = type as String
      )
    } else {
      // The lookup result is stored in the volatile field, so reflection runs only until one call
      // has cached it.
      val localConstructor: Constructor<MultimediaResponse> = this.constructorRef ?:
          MultimediaResponse::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          url,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MultimediaResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MultimediaResponse").append(')')
    }
}
