/*
 * Turns a JSON object with the keys numberOfRecords and notifications into a MessagesResponse and
 * back, using Int and List<Message> adapters taken from the Moshi instance passed in. fromJson
 * records in a bit mask which keys it saw. It then builds the object through the plain
 * constructor, or through a cached reflective constructor that applies defaults for missing keys.
 * toJson always writes both keys in that order.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesResponse>() {
  /**
   * Positions 0 and 1 in this list select the branches in fromJson; selectName returns -1 for any
   * other key, and that key is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numberOfRecords",
      "notifications")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "numberOfRecords")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> = moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
      "messages")

  @Volatile
  private var constructorRef: Constructor<MessagesResponse>? = null

  override fun fromJson(reader: JsonReader): MessagesResponse {
    var numberOfRecords: Int? = 0
    var messages: List<Message>? = null
    // All bits start set, and each key read clears its own bit, so a bit still set marks a
    // parameter that should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          numberOfRecords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfRecords",
              "numberOfRecords", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          messages = listOfMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
              "notifications", reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -4 means bits 0 and 1 are both clear, so both keys arrived. If only
    // numberOfRecords came, the mask is -1 and ~1 = -2, and messages is passed as null with bit 1
    // set so that the constructor uses its default.
    return if (mask0 == -4) {
       MessagesResponse(
        numberOfRecords = numberOfRecords!!,
        messages = messages as List<Message>
      )
    } else {
      // The reflective lookup is cached in the volatile field. The Int slot after the list carries
      // the mask, and the marker slot is passed as null.
      val localConstructor: Constructor<MessagesResponse> = this.constructorRef ?:
          MessagesResponse::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, 
          List::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          numberOfRecords,
          messages,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MessagesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numberOfRecords")
    intAdapter.toJson(writer, value.numberOfRecords)
    writer.name("notifications")
    listOfMessageAdapter.toJson(writer, value.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessagesResponse").append(')')
    }
}
