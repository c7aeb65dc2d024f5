/*
 * Reads and writes Balance as JSON with two optional string keys. fromJson records in a bit mask
 * which keys appeared. Once the object ends, it uses the plain constructor when both keys
 * appeared, or else a cached reflective constructor that lets Balance apply its defaults for the
 * missing ones. toJson writes both keys.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BalanceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Balance>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balanceName",
      "displayAvailableAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "balanceName")

  @Volatile
  private var constructorRef: Constructor<Balance>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Balance").append(')') }

  override fun fromJson(reader: JsonReader): Balance {
    var balanceName: String? = null
    var displayAvailableAmount: String? = null
    // Bit 0 tracks balanceName and bit 1 tracks displayAvailableAmount; a bit left set marks that
    // key as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          balanceName = nullableStringAdapter.fromJson(reader)
          // An explicit null still clears the bit, so null is kept instead of the empty-string
          // default.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          displayAvailableAmount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted parameter was present, so the primary constructor can be used directly.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return Balance(balanceName, displayAvailableAmount)
    } else {
      // Example: when only balanceName is present the mask is 0xFFFFFFFE; bit 1 stays set, so
      // displayAvailableAmount gets its default.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        // The lookup runs once per adapter instance, and the result is kept in the volatile field
        // for later calls.
        constructorRef = Balance::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(balanceName, displayAvailableAmount, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Balance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balanceName")
    nullableStringAdapter.toJson(writer, value_.balanceName)
    writer.name("displayAvailableAmount")
    nullableStringAdapter.toJson(writer, value_.displayAvailableAmount)
    writer.endObject()
  }
}
