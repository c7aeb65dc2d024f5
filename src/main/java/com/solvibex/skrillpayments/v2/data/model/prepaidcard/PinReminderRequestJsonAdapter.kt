/*
 * Converts PinReminderRequest to and from a JSON object with the keys challengeInput, pan and
 * provider. fromJson fills locals from the known keys and skips the rest. Only provider is
 * required, and the transient cardId is never read or written. The object is built through a
 * cached reflective constructor that also takes cardId, a default mask and a marker.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PinReminderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PinReminderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("challengeInput", "pan",
      "provider")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "challengeInput")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "provider")

  @Volatile
  private var constructorRef: Constructor<PinReminderRequest>? = null

  override fun toString(): String {
    return StringBuilder(40)
        .append("GeneratedJsonAdapter(").append("PinReminderRequest").append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): PinReminderRequest {
    var challengeInput: String? = null
    var pan: String? = null
    var provider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // challengeInput and pan accept either a JSON null or an absent key, and both give null.
        0 -> challengeInput = nullableStringAdapter.fromJson(reader)
        1 -> pan = nullableStringAdapter.fromJson(reader)
        // provider rejects a JSON null here, and if the key never appears it fails in
        // missingProperty below.
        2 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
            "provider", reader)
      }
    }
    reader.endObject()
    val localConstructor: Constructor<PinReminderRequest>? = constructorRef
    return if (localConstructor == null) {
      // Four String parameters cover the three JSON fields plus cardId, followed by the mask and
      // the marker. cardId is passed as null with a mask of -1, which leaves every default bit
      // set, so cardId takes its declared default. Parameters declared without a default use the
      // value passed in.
      val constructor = PinReminderRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      constructor
    } else {
      localConstructor
    }.newInstance(
        challengeInput,
        pan,
        provider ?: throw Util.missingProperty("provider", "provider", reader),
        null,
        -1,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PinReminderRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challengeInput")
    nullableStringAdapter.toJson(writer, value.challengeInput)
    writer.name("pan")
    nullableStringAdapter.toJson(writer, value.pan)
    writer.name("provider")
    stringAdapter.toJson(writer, value.provider)
    writer.endObject()
  }
}
