/*
 * Converts JSON objects to and from Balance with Moshi. fromJson records in a bit mask which of
 * the five keys appeared. When all of them did, it builds Balance directly. Otherwise it uses a
 * reflective constructor that takes the mask, so absent properties get their declared defaults;
 * that constructor is looked up once and cached in a shared field. toJson always writes all five
 * keys in a fixed order, nulls included.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class BalanceJsonAdapter(moshi: Moshi) : JsonAdapter<Balance>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableAmount", "balanceName",
      "displayAvailableAmount", "blockAmount", "totalAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "availableAmount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "blockAmount")

  /**
   * Volatile so a constructor looked up on one thread is seen by other threads; two threads racing
   * on the first lookup both perform it and each stores what it found.
   */
  @Volatile
  private var constructorRef: Constructor<Balance>? = null

  override fun toString(): String {
    val sb = StringBuilder(29)
    sb.append("GeneratedJsonAdapter(").append("Balance").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): Balance {
    var availableAmount: String? = null
    var balanceName: String? = null
    var displayAvailableAmount: String? = null
    var blockAmount: BigDecimal? = null
    var totalAmount: BigDecimal? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit, so Balance receives null rather than its
          // default; only an absent key leaves the bit set.
          availableAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          balanceName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          displayAvailableAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // A key present with a null value fails here, while a missing key is left to the default
          // path below.
          blockAmount = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blockAmount", "blockAmount", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalAmount", "totalAmount", reader)
          mask0 = mask0 and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // Clearing all five bits (0x1f) from -1 gives -32, and the casts below hold because a bit is
    // cleared only after a non-null value was stored; if only totalAmount is absent, the mask is
    // -16 with bit 4 still set, so the path below is taken.
    if (mask0 == -32) {
      return Balance(
          availableAmount = availableAmount,
          balanceName = balanceName,
          displayAvailableAmount = displayAvailableAmount,
          blockAmount = blockAmount as BigDecimal,
          totalAmount = totalAmount as BigDecimal
      )
    }
    // Some properties are missing: use the constructor that fills in their default values.
    val localConstructor: Constructor<Balance> = this.constructorRef
        ?: Balance::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, BigDecimal::class.java, BigDecimal::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The mask tells the constructor which arguments to replace with defaults; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        availableAmount,
        balanceName,
        displayAvailableAmount,
        blockAmount,
        totalAmount,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Balance?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availableAmount")
    nullableStringAdapter.toJson(writer, value.availableAmount)
    writer.name("balanceName")
    nullableStringAdapter.toJson(writer, value.balanceName)
    writer.name("displayAvailableAmount")
    nullableStringAdapter.toJson(writer, value.displayAvailableAmount)
    writer.name("blockAmount")
    bigDecimalAdapter.toJson(writer, value.blockAmount)
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value.totalAmount)
    writer.endObject()
  }
}
