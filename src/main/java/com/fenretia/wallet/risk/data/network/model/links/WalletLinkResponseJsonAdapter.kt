/*
 * Converts WalletLinkResponse to and from JSON for Moshi. fromJson walks the object's keys, reads
 * each value with one shared nullable string adapter, and clears one bit per field found. If every
 * field was present, it calls the constructor directly. Otherwise it passes the bit mask to the
 * class's synthetic defaults constructor, which it finds by reflection and caches. toJson writes
 * all three keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.links

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WalletLinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletLinkResponse>() {
  /**
   * Key order sets the indices that selectName returns: 0, 1 and 2 in this order, and -1 for any
   * other key, so the when branches below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verifyBankAccount", "increaseLimits",
      "personalDetailsEdit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "verifyBankAccount")

  /**
   * The defaults constructor is looked up on the first partial object and reused after that; the
   * field is volatile so other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<WalletLinkResponse>? = null

  override fun fromJson(reader: JsonReader): WalletLinkResponse {
    var verifyBankAccount: String? = null
    var increaseLimits: String? = null
    var personalDetailsEdit: String? = null
    // Starts with all bits set. Bits 0, 1 and 2 stand for the three fields and are cleared when
    // the key is read, even if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so the last one wins.
          verifyBankAccount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          increaseLimits = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          personalDetailsEdit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all three keys leaves 0xfffffff8. For example, if only increaseLimits is present,
    // the mask is 0xfffffffd, so bits 0 and 2 tell the constructor to give the other two fields
    // their null defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WalletLinkResponse(
          verifyBankAccount = verifyBankAccount,
          increaseLimits = increaseLimits,
          personalDetailsEdit = personalDetailsEdit
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          WalletLinkResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(
          verifyBankAccount,
          increaseLimits,
          personalDetailsEdit,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WalletLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verifyBankAccount")
    nullableStringAdapter.toJson(writer, value_.verifyBankAccount)
    writer.name("increaseLimits")
    nullableStringAdapter.toJson(writer, value_.increaseLimits)
    writer.name("personalDetailsEdit")
    nullableStringAdapter.toJson(writer, value_.personalDetailsEdit)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("WalletLinkResponse").append(')')
  }
}
