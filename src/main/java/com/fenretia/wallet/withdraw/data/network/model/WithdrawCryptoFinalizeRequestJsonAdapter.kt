/*
 * Reads and writes WithdrawCryptoFinalizeRequest JSON, where slipId is required and the two nested
 * objects are optional. fromJson reads values into locals and records in mask0 which of the
 * defaulted fields appeared. If both appeared, it calls the constructor directly. Otherwise it
 * calls a cached constructor found by reflection, which fills in the absent fields with their
 * defaults. toJson hands each nested object to the adapter Moshi supplies for its type.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WithdrawCryptoFinalizeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WithdrawCryptoFinalizeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slipId", "warningConsent",
      "scaDetails")

  /**
   * This is a primitive long adapter, so a JSON null for slipId is reported as unexpected rather
   * than stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "slipId")

  private val nullableWithdrawWarningConsentAdapter: JsonAdapter<WithdrawWarningConsent?> =
      moshi.adapter(WithdrawWarningConsent::class.java, emptySet(), "warningConsent")

  private val nullableScaEventAdapter: JsonAdapter<ScaEvent?> = moshi.adapter(ScaEvent::class.java,
      emptySet(), "scaDetails")

  /**
   * Looked up on the first object that lacks an optional field and reused after that; marked
   * volatile so that other threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<WithdrawCryptoFinalizeRequest>? = null

  public override fun fromJson(reader: JsonReader): WithdrawCryptoFinalizeRequest {
    var slipId: Long? = null
    var warningConsent: WithdrawWarningConsent? = null
    var scaDetails: ScaEvent? = null
    // Bit 1 stands for warningConsent and bit 2 for scaDetails. slipId has no default, so no bit
    // is ever cleared for it.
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
          slipId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slipId",
              "slipId", reader)
        }
        1 -> {
          warningConsent = nullableWithdrawWarningConsentAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so that null is passed as a given
          // value rather than as a default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          scaDetails = nullableScaEventAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // With both optional keys present, the mask is -1 and ~2 and ~4, which is 0xfffffff9.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WithdrawCryptoFinalizeRequest(
          slipId = slipId ?: throw Util.missingProperty("slipId", "slipId", reader),
          warningConsent = warningConsent,
          scaDetails = scaDetails
          )
    } else {
      val localConstructor: Constructor<WithdrawCryptoFinalizeRequest> =
          this.constructorRef ?: WithdrawCryptoFinalizeRequest::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, WithdrawWarningConsent::class.java, ScaEvent::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // For example, with only warningConsent present, mask0 is 0xfffffffd, bit 2 stays set and
      // scaDetails gets its default of null. A missing slipId throws in this branch as well.
      return localConstructor.newInstance(
          slipId ?: throw Util.missingProperty("slipId", "slipId", reader),
          warningConsent,
          scaDetails,
          mask0,
          null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WithdrawCryptoFinalizeRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("slipId")
    longAdapter.toJson(writer, value_.slipId)
    writer.name("warningConsent")
    nullableWithdrawWarningConsentAdapter.toJson(writer, value_.warningConsent)
    writer.name("scaDetails")
    // A null field is written as a name with a null value, and JsonWriter drops such pairs unless
    // serializeNulls is on.
    nullableScaEventAdapter.toJson(writer, value_.scaDetails)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("WithdrawCryptoFinalizeRequest").append(')')
    }
}
