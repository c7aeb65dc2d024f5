/*
 * Converts RentaNexItemDetailsActionResponse to and from a JSON object for Moshi. fromJson maps
 * the name, itemId and type keys to indexes 0 to 2 of options and clears the matching bit of mask0
 * for each one read. A fully cleared mask goes to the primary constructor. Otherwise the cached
 * reflected default-arguments constructor receives the mask so that absent fields fall back to
 * their defaults. toJson writes the three keys in order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class RentaNexItemDetailsActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexItemDetailsActionResponse>() {
  /**
   * The order here fixes the indexes selectName returns and so the bit each field clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "itemId", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<RentaNexItemDetailsActionResponse>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RentaNexItemDetailsActionResponse").append(')') }

  @Suppress("UnsafeCallOnNullableType")
  override fun fromJson(reader: JsonReader): RentaNexItemDetailsActionResponse {
    var name: String? = null
    var itemId: String? = null
    var type: String? = null
    // Each cleared bit marks a field that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys seen gives -1 with 7.inv(), which is -8. For {"name":"a","type":null} the
    // mask is -6, because type clears its bit even with a null value, so only itemId takes its
    // default.
    if (mask0 == -8) {
      return RentaNexItemDetailsActionResponse(
          name = name,
          itemId = itemId,
          type = type
      )
    }
    // Missing fields fall back to their defaults through the synthetic default constructor.
    val localConstructor: Constructor<RentaNexItemDetailsActionResponse> =
        this.constructorRef ?: RentaNexItemDetailsActionResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
    // The mask and a null DefaultConstructorMarker follow the three field values, matching the
    // parameter list looked up above.
    return localConstructor.newInstance(name, itemId, type, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsActionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("itemId")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
