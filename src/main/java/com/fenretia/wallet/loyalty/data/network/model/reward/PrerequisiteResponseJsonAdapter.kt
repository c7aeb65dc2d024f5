/*
 * Converts PrerequisiteResponse to and from a JSON object with the keys "amount" and "currency".
 * fromJson walks the object's keys and hands each value to a per-type adapter taken from the Moshi
 * instance at construction. It records in a bit mask which keys it saw. When both keys appeared it
 * calls the constructor directly; otherwise it goes through a cached reflective constructor that
 * gives the missing fields their declared defaults. toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.loyalty.data.network.model.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class PrerequisiteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrerequisiteResponse>() {
  /**
   * The key order here fixes the indexes selectName returns: 0 for amount, 1 for currency, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * Looked up on the first read that lacks a key and reused afterwards; it is volatile so other
   * threads see the cached value, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PrerequisiteResponse>? = null

  /**
   * The capacity of 42 is the exact length of the built text: 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PrerequisiteResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): PrerequisiteResponse {
    var amount: BigDecimal? = null
    var currency: String? = null
    // Every bit starts set; bit 0 is cleared when amount is read and bit 1 when currency is read,
    // even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // An unknown key is consumed together with its value so the loop can go on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits gives 0xfffffffc (-4). For example, {"amount": 5} leaves -2, so the
    // constructor path below runs.
    if (mask0 == 0xfffffffc.toInt()) {
      return PrerequisiteResponse(
        amount = amount,
        currency = currency
      )
    }
    // Kotlin's defaults constructor takes the fields, the mask and a marker; each low bit still
    // set makes it use that field's default, which is null here.
    val localConstructor = constructorRef ?:
        PrerequisiteResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    return localConstructor.newInstance(
      amount,
      currency,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PrerequisiteResponse?) {
    if (value_ == null) {
      // A null value is rejected; writing null needs this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
