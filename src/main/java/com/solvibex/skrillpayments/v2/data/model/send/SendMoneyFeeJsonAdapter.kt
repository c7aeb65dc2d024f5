/*
 * Converts SendMoneyFee to and from JSON for Moshi. fromJson reads keys in any order, clears one
 * bit of a mask for each key it finds, and then calls the class's default-argument constructor
 * through reflection so that absent keys take their Kotlin defaults. toJson always writes all six
 * keys in a fixed order. The reflected constructor is cached in constructorRef after the first
 * parse.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker

class SendMoneyFeeJsonAdapter(moshi: Moshi) : JsonAdapter<SendMoneyFee>() {
  /**
   * The index of each name here is the case number returned by selectName below, so this order
   * must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "percent",
      "minAmount", "defaultPercent", "defaultMinAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing on the
   * first parse just look it up twice and store the same result.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneyFee>? = null

  override fun fromJson(reader: JsonReader): SendMoneyFee {
    var type: String? = null
    var amount: BigDecimal? = null
    var percent: BigDecimal? = null
    var minAmount: BigDecimal? = null
    var defaultPercent: BigDecimal? = null
    var defaultMinAmount: BigDecimal? = null
    // Starts with all bits set, meaning every parameter uses its default; each key found clears
    // its own bit, with type at bit 0 through defaultMinAmount at bit 5.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Example: JSON holding only "amount" clears bit 1 alone, leaving mask0 as -3, so type
          // and the four other numbers take their defaults. An explicit JSON null throws above
          // rather than falling back to a default.
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          percent = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
              "percent", reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          minAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount",
              "minAmount", reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          defaultPercent = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("defaultPercent", "defaultPercent", reader)
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> {
          defaultMinAmount = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("defaultMinAmount", "defaultMinAmount", reader)
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys that are not listed in options are dropped with their values, so extra server
          // fields do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Needs the synthetic constructor taking the six values, the int mask and a marker. Fields not
    // read are passed as null, and the set mask bits make the constructor replace them with
    // defaults.
    val localConstructor: Constructor<SendMoneyFee>? = constructorRef
    val constructor = localConstructor ?:
        SendMoneyFee::class.java.getDeclaredConstructor(String::class.java, BigDecimal::class.java,
        BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
        Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            .also { constructorRef = it }
    return constructor.newInstance(type, amount, percent, minAmount, defaultPercent,
        defaultMinAmount, mask0, null)
  }

  /**
   * Every field is non-null, so each of the six keys is always written; a null value must be
   * wrapped with nullSafe by the caller.
   */
  override fun toJson(writer: JsonWriter, value: SendMoneyFee?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("percent")
    bigDecimalAdapter.toJson(writer, value.percent)
    writer.name("minAmount")
    bigDecimalAdapter.toJson(writer, value.minAmount)
    writer.name("defaultPercent")
    bigDecimalAdapter.toJson(writer, value.defaultPercent)
    writer.name("defaultMinAmount")
    bigDecimalAdapter.toJson(writer, value.defaultMinAmount)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SendMoneyFee").append(')')
   }
}
