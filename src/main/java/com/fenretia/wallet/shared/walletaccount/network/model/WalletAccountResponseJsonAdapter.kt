/*
 * Converts WalletAccountResponse to and from JSON with Moshi. fromJson reads each known key
 * through a shared nullable adapter for that key's type. For each key it sees, it clears one bit
 * of a mask. If every key was seen, it calls the class constructor directly. Otherwise it passes
 * the mask to a cached reflective constructor, and Kotlin fills each unseen parameter with its
 * declared default. toJson writes all seven fields in a fixed order.
 */
package com.fenretia.wallet.shared.walletaccount.network.model

import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WalletAccountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletAccountResponse>() {
  /**
   * Each name's option index matches the bit that fromJson clears for it: index n clears bit 1 shl
   * n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "currency", "balance",
      "available", "primary", "status", "currencyCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "balance")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrimary")

  @Volatile
  private var constructorRef: Constructor<WalletAccountResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WalletAccountResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletAccountResponse {
    // All bits start set; a set bit among the low seven means that parameter was not read and must
    // take its default.
    var mask0 = -1
    var id: String? = null
    var currency: Currency? = null
    var balance: BigDecimal? = null
    var available: BigDecimal? = null
    var isPrimary: Boolean? = null
    var status: String? = null
    var currencyCode: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null overrides a
          // default: for example, primary: null gives isPrimary null, not false.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          currency = nullableCurrencyAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          balance = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          available = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          isPrimary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          currencyCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property was read, so no default values are needed.
    if (mask0 == 0x7f.inv()) {
      return WalletAccountResponse(
          id = id,
          currency = currency,
          balance = balance,
          available = available,
          isPrimary = isPrimary,
          status = status,
          currencyCode = currencyCode
      )
    } else {
      // The constructor used here takes the seven fields, then an Int mask and a
      // DefaultConstructorMarker.
      val localConstructor = this.constructorRef ?:
          WalletAccountResponse::class.java.getDeclaredConstructor(String::class.java,
          Currency::class.java, BigDecimal::class.java, BigDecimal::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, kotlin.jvm.internal.DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // For example, JSON with only id and balance leaves mask0 at -6, with bits 1 and 4 cleared,
      // so currency, available, primary, status and currencyCode take their defaults; the final
      // null fills the marker.
      return localConstructor.newInstance(
          id,
          currency,
          balance,
          available,
          isPrimary,
          status,
          currencyCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalletAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("currency")
    nullableCurrencyAdapter.toJson(writer, value_.currency)

    writer.name("balance")
    nullableBigDecimalAdapter.toJson(writer, value_.balance)

    writer.name("available")
    nullableBigDecimalAdapter.toJson(writer, value_.available)

    writer.name("primary")
    nullableBooleanAdapter.toJson(writer, value_.isPrimary)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)

    writer.endObject()
  }
}
