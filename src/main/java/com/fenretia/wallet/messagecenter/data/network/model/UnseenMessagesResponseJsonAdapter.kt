/*
 * Maps a JSON object with a single numberOfRecords key to UnseenMessagesResponse and back.
 * fromJson ignores other keys and throws on an explicit null count. When the key is missing, it
 * calls a reflectively found constructor that applies the class's default of 0. toJson always
 * writes the count.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnseenMessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnseenMessagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("numberOfRecords")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberOfRecords")

  @Volatile
  private var constructorRef: Constructor<UnseenMessagesResponse>? = null

  override fun fromJson(reader: JsonReader): UnseenMessagesResponse {
    // This 0 only fills the primitive slot; when the key is missing, the mask rather than this
    // value decides the result.
    var numberOfRecords: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          numberOfRecords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfRecords",
              "numberOfRecords", reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning the key was present. For {} the mask stays -1, and the
    // path below gives numberOfRecords 0.
    return if (mask0 == -2) {
       UnseenMessagesResponse(
        numberOfRecords = numberOfRecords!!
      )
    } else {
      // Parameters are the count, the mask and a marker slot passed as null. The constructor is
      // found once and then kept in constructorRef.
      val localConstructor: Constructor<UnseenMessagesResponse> = this.constructorRef ?:
          UnseenMessagesResponse::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          numberOfRecords,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UnseenMessagesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numberOfRecords")
    intAdapter.toJson(writer, value.numberOfRecords)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UnseenMessagesResponse").append(')')
    }
}
