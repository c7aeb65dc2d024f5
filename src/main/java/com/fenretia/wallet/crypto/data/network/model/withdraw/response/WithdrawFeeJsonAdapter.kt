/*
 * Reads and writes WithdrawFee objects as JSON through Moshi. fromJson gathers the six keys into
 * locals and throws for a null or absent fiatAmount or fiatCurrency and for a null feeType. It
 * records in mask0 which defaulted parameters (feeType, cryptoAmount, cryptoCurrency, feePercent)
 * appeared. When all four did, it calls the constructor directly; otherwise it calls a defaults
 * constructor, looked up by reflection once and cached in constructorRef, so that missing keys get
 * the data class defaults.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import transfer.types.FeeType
import com.squareup.moshi.internal.Util

class WithdrawFeeJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawFee>() {

  /**
   * The position of each key is the index that selectName returns in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feeType", "fiatAmount",
      "fiatCurrency", "cryptoAmount", "cryptoCurrency", "feePercent")

  private val feeTypeAdapter: JsonAdapter<FeeType> = moshi.adapter(FeeType::class.java, emptySet(),
      "feeType")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "fiatAmount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fiatCurrency")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "cryptoAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cryptoCurrency")

  @Volatile
  private var constructorRef: Constructor<WithdrawFee>? = null

  /**
   * The capacity 33 is exactly the length of GeneratedJsonAdapter(WithdrawFee).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("WithdrawFee").append(')') }

  override fun fromJson(reader: JsonReader): WithdrawFee {
    var feeType: FeeType? = null
    var fiatAmount: BigDecimal? = null
    var fiatCurrency: String? = null
    var cryptoAmount: BigDecimal? = null
    var cryptoCurrency: String? = null
    var feePercent: BigDecimal? = null
    // Bits 0, 3, 4 and 5 track the defaulted parameters. Bits 1 and 2 (fiatAmount, fiatCurrency)
    // are never cleared because those parameters have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the nullable fields, an explicit null here throws, so a cleared bit 0
          // guarantees a non-null feeType; that is what makes the cast in the direct branch hold.
          feeType = feeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeType",
              "feeType", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // Both fiat fields throw on an explicit null here; if the key is absent, the local stays
        // null and missingProperty is thrown after the loop.
        1 -> fiatAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatAmount",
            "fiatAmount", reader)
        2 -> fiatCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatCurrency",
            "fiatCurrency", reader)
        3 -> {
          cryptoAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cryptoCurrency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          feePercent = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc6 is every bit set except 0, 3, 4 and 5. For example, JSON with only feeType,
    // fiatAmount and fiatCurrency leaves mask0 at 0xfffffffe, so the else branch runs and the
    // three crypto fields default to null.
    if (mask0 == 0xffffffc6.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WithdrawFee(
          feeType = feeType as FeeType,
          fiatAmount = fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader),
          fiatCurrency = fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency",
              reader),
          cryptoAmount = cryptoAmount,
          cryptoCurrency = cryptoCurrency,
          feePercent = feePercent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          WithdrawFee::class.java.getDeclaredConstructor(FeeType::class.java, BigDecimal::class.java,
          String::class.java, BigDecimal::class.java, String::class.java, BigDecimal::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .apply { this@WithdrawFeeJsonAdapter.constructorRef = this }
      // Arguments are evaluated in order, so if both fiat fields are missing the error names
      // fiatAmount. A null feeType with bit 0 still set gets the default FeeType.UNKNOWN.
      return localConstructor.newInstance(
          feeType,
          fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader),
          fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency", reader),
          cryptoAmount,
          cryptoCurrency,
          feePercent,
          mask0,
          /* DefaultConstructorMarker */ null,
      )
    }
  }

  /**
   * Writes all six keys in a fixed order; whether null crypto fields appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: WithdrawFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feeType")
    feeTypeAdapter.toJson(writer, value_.feeType)
    writer.name("fiatAmount")
    bigDecimalAdapter.toJson(writer, value_.fiatAmount)
    writer.name("fiatCurrency")
    stringAdapter.toJson(writer, value_.fiatCurrency)
    writer.name("cryptoAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.cryptoAmount)
    writer.name("cryptoCurrency")
    nullableStringAdapter.toJson(writer, value_.cryptoCurrency)
    writer.name("feePercent")
    nullableBigDecimalAdapter.toJson(writer, value_.feePercent)
    writer.endObject()
  }
}
