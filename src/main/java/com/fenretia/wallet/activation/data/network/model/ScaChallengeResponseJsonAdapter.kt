/*
 * Reads and writes ScaChallengeResponse as a JSON object with the single key recipient, skipping
 * unknown keys. When recipient is absent, it uses the class default through Kotlin's
 * default-argument constructor, which is looked up once and cached.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScaChallengeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScaChallengeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipient")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recipient")

  @Volatile
  private var constructorRef: Constructor<ScaChallengeResponse>? = null

  override fun fromJson(reader: JsonReader): ScaChallengeResponse {
    reader.beginObject()
    var recipient: String? = null
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // recipient is non-null, so a JSON null throws instead of becoming empty.
          recipient = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recipient", "recipient", reader)
          // With only one field the mask is set outright rather than cleared bit by bit.
          mask = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without recipient, mask is still -1, and bit 0 tells the constructor below to use the
    // empty-string default while the null local fills its slot.
    if (mask == 0xfffffffe.toInt()) {
      return ScaChallengeResponse(
          recipient = recipient!!)
    }
    val localConstructor: Constructor<ScaChallengeResponse>? = this.constructorRef
    val constructor: Constructor<ScaChallengeResponse> = localConstructor ?:
        ScaChallengeResponse::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return constructor.newInstance(recipient, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: ScaChallengeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipient")
    stringAdapter.toJson(writer, value.recipient)
    writer.endObject()
  }

  /**
   * Capacity 42 matches 21 + 20 + 1 appended characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ScaChallengeResponse").append(')') }
}
