/*
 * Reads and writes DeliveryAddress as a JSON object of six string fields with Moshi. fromJson puts
 * each known key into a local, skips any other key, and then builds the object through a cached
 * reflective constructor. That constructor takes an extra bit mask marking which optional fields
 * were absent. lineOne, city, countryCode and postalCode must be present and non-null, while
 * lineTwo and countrySubdivision may be null or missing. toJson writes all six names in a fixed
 * order.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.fenretia.wallet.prepaid.data.network.model.DeliveryAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryAddressJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddress>() {
  /**
   * The position of each key here is the index selectName returns in fromJson, so reordering this
   * list means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lineOne", "lineTwo", "city",
      "countryCode", "countrySubdivision", "postalCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "lineOne")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "lineTwo")

  /**
   * Filled on the first decode and reused after that; the volatile read lets other threads see it,
   * and a race at most repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryAddress>? = null

  override fun toString(): String {
    // The capacity of 37 is the exact length of GeneratedJsonAdapter(DeliveryAddress).
    return StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("DeliveryAddress").append(')')
        .toString()
  }

  override fun fromJson(reader: JsonReader): DeliveryAddress {
    var lineOne: String? = null
    var lineTwo: String? = null
    var city: String? = null
    var countryCode: String? = null
    var countrySubdivision: String? = null
    var postalCode: String? = null
    // Each set bit tells the constructor to use that parameter's default; a branch clears the bit
    // of a field it read, so an absent field keeps its default rather than the local null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field fails here, while a key that never appears fails later
        // in missingProperty.
        0 -> lineOne = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineOne",
            "lineOne", reader)
        1 -> {
          lineTwo = nullableStringAdapter.fromJson(reader)
          // Clears bit 1, the lineTwo parameter: with only lineTwo present the mask ends as
          // 0xfffffffd, and bit 4 still selects the default for countrySubdivision.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        3 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode"
            , "countryCode", reader)
        4 -> {
          countrySubdivision = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
            "postalCode", reader)
      }
    }
    reader.endObject()
    val localConstructor: Constructor<DeliveryAddress>? = constructorRef
    return if (localConstructor == null) {
      val constructor = DeliveryAddress::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructor
      constructor
    } else {
      localConstructor
    }.newInstance(
        lineOne ?: throw Util.missingProperty("lineOne", "lineOne", reader),
        lineTwo,
        city ?: throw Util.missingProperty("city", "city", reader),
        countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
        countrySubdivision,
        postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryAddress?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lineOne")
    stringAdapter.toJson(writer, value.lineOne)
    writer.name("lineTwo")
    nullableStringAdapter.toJson(writer, value.lineTwo)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("countrySubdivision")
    nullableStringAdapter.toJson(writer, value.countrySubdivision)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.endObject()
  }
}
