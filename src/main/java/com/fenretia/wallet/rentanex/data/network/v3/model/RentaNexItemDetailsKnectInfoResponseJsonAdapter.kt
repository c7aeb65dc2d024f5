/*
 * Converts between a JSON object and RentaNexItemDetailsKnectInfoResponse. The JSON key balance
 * feeds the points property as a BigDecimal, and the other two keys are strings. fromJson records
 * in a bit mask which keys it saw, then calls the constructor directly when all were present or a
 * cached reflective defaults constructor otherwise. toJson writes balance, title and
 * subtitleSuffix in that order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class RentaNexItemDetailsKnectInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RentaNexItemDetailsKnectInfoResponse>() {
  /**
   * Filled the first time a partial object is read and reused after that; volatile for
   * cross-thread visibility.
   */
  @Volatile
  private var constructorRef: Constructor<RentaNexItemDetailsKnectInfoResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(${"RentaNexItemDetailsKnectInfoResponse"})"

  /**
   * The key is balance, not points, and its index 0 must line up with the BigDecimal branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "title", "subtitleSuffix")


  /**
   * This is a separate adapter because balance is the only non-String field; BigDecimal parsing is
   * left to whatever adapter this Moshi instance supplies.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "points")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun fromJson(reader: JsonReader): RentaNexItemDetailsKnectInfoResponse {
    reader.beginObject()
    var decimal: BigDecimal? = null
    var title: String? = null
    var subtitleSuffix: String? = null
    // Same scheme as the other adapters: bit 0 is balance, bit 1 title and bit 2 subtitleSuffix,
    // each cleared when read.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          decimal = nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          subtitleSuffix = nullableStringAdapter.fromJson(reader)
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
      // Reached only when the mask is -8. With just title present the mask is -1 & ~2 = -3, which
      // leaves bits 0 and 2 set, so the path below defaults points and subtitleSuffix.
      return RentaNexItemDetailsKnectInfoResponse(
          points = decimal,
          title = title,
          subtitleSuffix = subtitleSuffix
      )
    }
    // Otherwise go through the synthetic defaults constructor.
    val localConstructor: Constructor<RentaNexItemDetailsKnectInfoResponse> = this.constructorRef
        ?: RentaNexItemDetailsKnectInfoResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        decimal,
        title,
        subtitleSuffix,
        mask,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, response: RentaNexItemDetailsKnectInfoResponse?) {
    // Null input throws; wrap the adapter with nullSafe() to serialize a null object.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // points is written back under the key balance, so the output keys match the keys fromJson
    // reads.
    writer.name("balance")
    nullableBigDecimalAdapter.toJson(writer, response.points)
    writer.name("title")
    nullableStringAdapter.toJson(writer, response.title)
    writer.name("subtitleSuffix")
    nullableStringAdapter.toJson(writer, response.subtitleSuffix)
    writer.endObject()
  }
}
