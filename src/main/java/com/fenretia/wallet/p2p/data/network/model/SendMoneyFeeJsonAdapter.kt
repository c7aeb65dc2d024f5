/*
 * Converts SendMoneyFee to and from a JSON object with Moshi. fromJson matches each key against a
 * fixed name table and decodes the value with a shared String or BigDecimal adapter. It also
 * clears one bit of a mask for each field it sees. The mask then picks between the plain
 * constructor and the Kotlin defaults constructor, whose reflective lookup is cached in a field.
 * toJson writes all six fields in the same order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class SendMoneyFeeJsonAdapter(moshi: Moshi) : JsonAdapter<SendMoneyFee>() {
  /**
   * Indexes 0 to 5 here are the branch numbers in fromJson's when, so the two orders must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount", "percent",
      "minAmount", "defaultPercent", "defaultMinAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * One BigDecimal adapter serves all five numeric fields.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Looked up on the first object that lacks a field and reused after that; volatile so other
   * threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneyFee>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SendMoneyFee").append(')')
    }

  override fun fromJson(reader: JsonReader): SendMoneyFee {
    var type: String? = null
    var amount: BigDecimal? = null
    var percent: BigDecimal? = null
    var minAmount: BigDecimal? = null
    var defaultPercent: BigDecimal? = null
    var defaultMinAmount: BigDecimal? = null

    // Bit i stays set until field i is read; starting from -1 sets every bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for one of these non-null fields throws instead of falling back to the
          // default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          percent = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
              "percent", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          minAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minAmount",
              "minAmount", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          defaultPercent = bigDecimalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultPercent", "defaultPercent", reader)
          mask = mask and (16.inv())
        }
        5 -> {
          defaultMinAmount = bigDecimalAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("defaultMinAmount", "defaultMinAmount", reader)
          mask = mask and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the value of any key that is not in the name table, so extra fields in the JSON
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with its low six bits cleared is -64, so only this value means all six keys appeared.
    return if (mask == -64) {
      // Every property was read, so no defaults are needed.
      SendMoneyFee(
          type = type as String,
          amount = amount as BigDecimal,
          percent = percent as BigDecimal,
          minAmount = minAmount as BigDecimal,
          defaultPercent = defaultPercent as BigDecimal,
          defaultMinAmount = defaultMinAmount as BigDecimal
      )
    } else {
      // Takes the six values, the int mask and a marker parameter, and applies defaults wherever
      // mask bits remain set. For example, if only type and amount are present the mask is -4, so
      // percent and the three fields after it take zero.
      val localConstructor: Constructor<SendMoneyFee> = this.constructorRef ?:
          SendMoneyFee::class.java.getDeclaredConstructor(String::class.java, BigDecimal::class.java,
              BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
              BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(type, amount, percent, minAmount, defaultPercent,
          defaultMinAmount, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SendMoneyFee?) {
    when {
      value == null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      else -> Unit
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
}
