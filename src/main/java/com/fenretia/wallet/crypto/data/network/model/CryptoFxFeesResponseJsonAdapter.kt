/*
 * Reads and writes CryptoFxFeesResponse as JSON with Moshi. fromJson matches each object key
 * against the option table and hands its value to a shared BigDecimal or String delegate, skipping
 * unknown keys. It then builds the result with the plain constructor, or with a defaults
 * constructor found by reflection and cached in constructorRef when processingCurrency was absent.
 * toJson writes all three keys in a fixed order through the same delegates.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.collections.emptySet

public class CryptoFxFeesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CryptoFxFeesResponse>() {
  /**
   * selectName returns a name's index in this list, so this order must match the when branches in
   * fromJson; unknown names give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currencyExchangeFee",
      "wholesaleFee", "processingCurrency")

  /**
   * One delegate serves both fee fields.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "currencyExchangeFee")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "processingCurrency")

  @Volatile
  private var constructorRef: Constructor<CryptoFxFeesResponse>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(CryptoFxFeesResponse)"

  public override fun fromJson(reader: JsonReader): CryptoFxFeesResponse {
    var currencyExchangeFee: BigDecimal? = null
    var wholesaleFee: BigDecimal? = null
    var processingCurrency: String? = null
    // Cleared bits mark parameters read from JSON; bits left set fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currencyExchangeFee = nullableBigDecimalAdapter.fromJson(reader)
        1 -> wholesaleFee = nullableBigDecimalAdapter.fromJson(reader)
        2 -> {
          processingCurrency = nullableStringAdapter.fromJson(reader)
          // Only processingCurrency clears a bit (bit 2). The fee fields clear none, so their
          // value as read, or null, is always passed.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffffb only when processingCurrency was present: -1 and 0xfffffffb gives
    // 0xfffffffb. Every argument is then known and the normal constructor is used.
    return if (mask0 == 0xfffffffb.toInt()) {
      CryptoFxFeesResponse(
        currencyExchangeFee = currencyExchangeFee,
        wholesaleFee = wholesaleFee,
        processingCurrency = processingCurrency
      )
    } else {
      // The synthetic constructor takes the three values, the mask and a marker; each set bit in
      // the mask makes it use that parameter's declared default.
      val localConstructor: Constructor<CryptoFxFeesResponse> = this.constructorRef ?:
          CryptoFxFeesResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
          BigDecimal::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 is still -1 here, so the null passed for processingCurrency is replaced by its
      // default.
      localConstructor.newInstance(currencyExchangeFee, wholesaleFee, processingCurrency, mask0,
          null)
    }
  }

  /**
   * Rejects null instead of writing a JSON null; the message points to nullSafe() for that case.
   */
  public override fun toJson(writer: JsonWriter, value_: CryptoFxFeesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currencyExchangeFee")
    nullableBigDecimalAdapter.toJson(writer, value_.currencyExchangeFee)
    writer.name("wholesaleFee")
    nullableBigDecimalAdapter.toJson(writer, value_.wholesaleFee)
    writer.name("processingCurrency")
    nullableStringAdapter.toJson(writer, value_.processingCurrency)
    writer.endObject()
  }
}
