/*
 * Reads and writes ReceivedNotificationRequest as a JSON object with a single isShown key.
 * fromJson clears bit 0 of a mask when the key appears. It then builds the object directly, or
 * through the defaulting constructor so that an absent key yields true.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReceivedNotificationRequestJsonAdapter(
 moshi: Moshi
) : JsonAdapter<ReceivedNotificationRequest>() {
 private val options: JsonReader.Options = JsonReader.Options.of("isShown")

 private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java
    , emptySet(), "isShown")

 override fun toString(): String = "GeneratedJsonAdapter(" + "ReceivedNotificationRequest" + ")"

 override fun fromJson(reader: JsonReader): ReceivedNotificationRequest {
  var mask0 = -1
  // The false here is only a placeholder; it is ignored when the mask leaves bit 0 set.
  var isShown_: Boolean? = false

  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> {
     // An explicit null is rejected rather than treated as absent, so {"isShown":null} throws.
     isShown_ = booleanAdapter.fromJson(reader) ?: throw
        Util.unexpectedNull("isShown", "isShown", reader)
     mask0 = mask0 and -2
    }
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()

  // Example: {} keeps the mask at -1, and the defaulting constructor receives that mask and sets
  // isShown to true; {"isShown":false} gives -2 and false.
  return if (mask0 == -2) {
   ReceivedNotificationRequest(
       isShown = isShown_ as Boolean
   )
  } else {
   val localConstructor: Constructor<ReceivedNotificationRequest> = this.constructorRef ?:
       ReceivedNotificationRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
       Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
       this.constructorRef = it }

   localConstructor.newInstance(
       isShown_, 
       mask0, 
       null
   )
  }
 }

 override fun toJson(writer: JsonWriter, value_: ReceivedNotificationRequest?) {
  if (value_ == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("isShown")
  booleanAdapter.toJson(writer, value_.isShown)
  writer.endObject()
 }

 @Volatile
 private var constructorRef: Constructor<ReceivedNotificationRequest>? = null
}
