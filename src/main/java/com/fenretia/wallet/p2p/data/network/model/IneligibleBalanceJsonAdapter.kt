/*
 * Reads and writes IneligibleBalance as a JSON object with five keys, handing each value to a
 * shared String or BigDecimal adapter. fromJson records in a bit mask which keys it saw. With all
 * five present it calls the plain constructor. Otherwise it calls the Kotlin default-argument
 * constructor by reflection and passes the mask, so unseen properties take their declared
 * defaults. toJson always writes the five keys in a fixed order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class IneligibleBalanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IneligibleBalance>() {
  /**
   * selectName returns a key's position in this list, so this order must match the when branches
   * in fromJson, 0 availableAmount through 4 totalAmount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availableAmount", "balanceName",
      "displayAvailableAmount", "blockAmount", "totalAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "availableAmount")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "blockAmount")

  /**
   * The default-argument constructor is looked up on first need and cached here. When two threads
   * race, each only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<IneligibleBalance>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IneligibleBalance").append(')')
  }

  override fun fromJson(reader: JsonReader): IneligibleBalance = reader.run {
      var availableAmount: String? = null
      var balanceName: String? = null
      var displayAvailableAmount: String? = null
      var blockAmount: BigDecimal? = null
      var totalAmount: BigDecimal? = null
      // All bits start set, and reading a key clears its bit, from bit 0 for availableAmount to
      // bit 4 for totalAmount. A repeated key clears the same bit again, and its last value wins.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            availableAmount = nullableStringAdapter.fromJson(this)
            mask0 = mask0 and 0x00000001.inv()
          }
          1 -> {
            balanceName = nullableStringAdapter.fromJson(this)
            mask0 = mask0 and 0x00000002.inv()
          }
          2 -> {
            displayAvailableAmount = nullableStringAdapter.fromJson(this)
            mask0 = mask0 and 0x00000004.inv()
          }
          3 -> {
            // blockAmount and totalAmount may be left out but not sent as JSON null; a null throws
            // rather than falling back to a default.
            blockAmount = bigDecimalAdapter.fromJson(this) ?: throw Util.unexpectedNull("blockAmount",
                "blockAmount", this)
            mask0 = mask0 and 0x00000008.inv()
          }
          4 -> {
            totalAmount = bigDecimalAdapter.fromJson(this) ?: throw Util.unexpectedNull("totalAmount",
                "totalAmount", this)
            mask0 = mask0 and 0x00000010.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning every key was read, so both BigDecimals
      // were assigned non-null values and the casts hold.
      if (mask0 == 0xffffffe0.toInt()) {
        @Suppress("UNCHECKED_CAST")
        return@run IneligibleBalance(
          availableAmount,
          balanceName,
          displayAvailableAmount,
          blockAmount as BigDecimal,
          totalAmount as BigDecimal,
        )
      }
      // Example: JSON with only availableAmount and blockAmount leaves mask0 = 0xfffffff6. Bits 1,
      // 2 and 4 stay set, so the constructor uses the defaults for balanceName,
      // displayAvailableAmount and totalAmount and ignores the nulls passed for them. The final
      // null fills the marker parameter.
      @Suppress("UNCHECKED_CAST")
      return@run (this@IneligibleBalanceJsonAdapter.constructorRef ?:
          IneligibleBalance::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, BigDecimal::class.java,
          BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@IneligibleBalanceJsonAdapter.constructorRef = it
      }).newInstance(
        availableAmount,
        balanceName,
        displayAvailableAmount,
        blockAmount,
        totalAmount,
        mask0,
        null,
      )
    }

  /**
   * Null string properties still go to nullableStringAdapter, so whether they appear as keys
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: IneligibleBalance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("availableAmount")
      nullableStringAdapter.toJson(writer, value_.availableAmount)
      name("balanceName")
      nullableStringAdapter.toJson(writer, value_.balanceName)
      name("displayAvailableAmount")
      nullableStringAdapter.toJson(writer, value_.displayAvailableAmount)
      name("blockAmount")
      bigDecimalAdapter.toJson(writer, value_.blockAmount)
      name("totalAmount")
      bigDecimalAdapter.toJson(writer, value_.totalAmount)
      endObject()
    }
  }
}
