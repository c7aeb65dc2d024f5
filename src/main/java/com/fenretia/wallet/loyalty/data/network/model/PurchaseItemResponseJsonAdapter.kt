/*
 * Converts JSON objects to and from PurchaseItemResponse for Moshi. fromJson reads the keys in any
 * order into local variables, matching each name to a when branch by its index in options. Unknown
 * keys are skipped with their whole value. toJson always writes all six keys in a fixed order.
 * Three adapters obtained once from Moshi are reused: one for the strings, one for the integer,
 * and one for both amount fields.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class PurchaseItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseItemResponse>() {

  /**
   * Indexes 0 to 5 are the branches in fromJson's when, so the order of these names and those
   * branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pointsCost", "amount",
      "currency", "memberAmount", "memberCurrency")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType selects the boxed Integer rather than primitive int, so the adapter can carry a
   * JSON null through as a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "pointsCost")

  /**
   * Serves both amount and memberAmount, using whatever adapter the Moshi instance has registered
   * for BigDecimal.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PurchaseItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PurchaseItemResponse {
    // Each stays null unless its key appears, so an empty object gives a response with every
    // property null.
    var id: String? = null
    var pointsCost: Int? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var memberAmount: BigDecimal? = null
    var memberCurrency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> pointsCost = nullableIntAdapter.fromJson(reader)
        2 -> amount = nullableBigDecimalAdapter.fromJson(reader)
        3 -> currency = nullableStringAdapter.fromJson(reader)
        4 -> memberAmount = nullableBigDecimalAdapter.fromJson(reader)
        5 -> memberCurrency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseItemResponse(
        id = id,
        pointsCost = pointsCost,
        amount = amount,
        currency = currency,
        memberAmount = memberAmount,
        memberCurrency = memberCurrency
    )
  }

  override fun toJson(writer: JsonWriter, value: PurchaseItemResponse?) {
    // Null is rejected here instead of being written as JSON null; callers that need null output
    // use nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("pointsCost")
    nullableIntAdapter.toJson(writer, value.pointsCost)
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("memberAmount")
    nullableBigDecimalAdapter.toJson(writer, value.memberAmount)
    writer.name("memberCurrency")
    nullableStringAdapter.toJson(writer, value.memberCurrency)
    writer.endObject()
  }
}
