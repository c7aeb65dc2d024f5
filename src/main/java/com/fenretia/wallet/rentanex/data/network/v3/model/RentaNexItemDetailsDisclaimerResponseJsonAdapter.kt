/*
 * Turns a disclaimer JSON object into RentaNexItemDetailsDisclaimerResponse and back. Reading
 * walks the object key by key and tracks in a bit mask which of the three keys appeared. It then
 * builds the result either directly or through a cached reflective defaults constructor. Writing
 * emits all three keys in the same order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes RentaNexItemDetailsDisclaimerResponse using the keys description,
 * highlight and url.
 */
public class RentaNexItemDetailsDisclaimerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexItemDetailsDisclaimerResponse>() {
  /**
   * Holds the defaults constructor, looked up the first time a key is missing and reused after
   * that. It is volatile so the cached reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexItemDetailsDisclaimerResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"RentaNexItemDetailsDisclaimerResponse"})"

  /**
   * The indices 0, 1 and 2 that selectName returns come from this order and must match the
   * branches and bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "highlight", "url")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")


  public override fun fromJson(reader: JsonReader): RentaNexItemDetailsDisclaimerResponse {
    reader.beginObject()
    var description: String? = null
    var highlight: String? = null
    var url: String? = null
    // Bits 0 to 2 start set and each is cleared when its key is read. -1 with all three cleared is
    // -8.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          highlight = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three fields were present: call the constructor directly.
    if (mask == -8) {
      // For example, a body with only description and url leaves the mask at -1 & ~1 & ~4 = -6.
      // Bit 1 stays set, so the reflective path below supplies the default for highlight.
      return RentaNexItemDetailsDisclaimerResponse(
          description = description,
          highlight = highlight,
          url = url
      )
    }
    // Otherwise go through the synthetic defaults constructor.
    val localConstructor: Constructor<RentaNexItemDetailsDisclaimerResponse> = this.constructorRef
        ?: RentaNexItemDetailsDisclaimerResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // newInstance gets the raw mask, whose set bits choose which parameters take defaults, and
    // null for the marker parameter.
    return localConstructor.newInstance(
        description,
        highlight,
        url,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, response: RentaNexItemDetailsDisclaimerResponse?) {
    // Throws instead of writing JSON null; use nullSafe() when the value may be null.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    nullableStringAdapter.toJson(writer, response.description)
    writer.name("highlight")
    nullableStringAdapter.toJson(writer, response.highlight)
    writer.name("url")
    nullableStringAdapter.toJson(writer, response.url)
    writer.endObject()
  }
}
