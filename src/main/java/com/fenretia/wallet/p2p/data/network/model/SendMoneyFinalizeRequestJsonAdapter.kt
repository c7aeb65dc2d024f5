/*
 * Moshi adapter that reads and writes SendMoneyFinalizeRequest as a JSON object. fromJson looks up
 * each key in a fixed name table, decodes the value with nullable adapters, and records in a bit
 * mask which keys appeared. A mask of -64 means every key appeared and the plain constructor is
 * used. Otherwise a cached reflective defaults constructor fills in the rest. toJson emits all six
 * names in table order.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SendMoneyFinalizeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendMoneyFinalizeRequest>() {
  /**
   * Positions 0 to 5 are the when branches in fromJson; reordering either one breaks the field
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scaDetails", "cvv",
      "deviceFingerprintingId", "requestMoneyId", "warningConsent", "isCrypto")

  private val nullableScaDetailsAdapter: JsonAdapter<ScaDetails?> = moshi.adapter(ScaDetails::class.java, emptySet(), "scaDetails")

  /**
   * The same String adapter decodes cvv, deviceFingerprintingId and requestMoneyId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cvv")

  private val nullableWarningConsentAdapter: JsonAdapter<WarningConsent?> = moshi.adapter(WarningConsent::class.java, emptySet(), "warningConsent")

  /**
   * Boxed Boolean type, so a JSON null can decode to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCrypto")

  /**
   * Filled on the first object that lacks a key and reused later; volatile so threads see the
   * written reference.
   */
  @Volatile
  private var constructorRef: Constructor<SendMoneyFinalizeRequest>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SendMoneyFinalizeRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): SendMoneyFinalizeRequest {
    var scaDetails: ScaDetails? = null
    var cvv: String? = null
    var deviceFingerprintingId: String? = null
    var requestMoneyId: String? = null
    var warningConsent: WarningConsent? = null
    var isCrypto: Boolean? = null

    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          scaDetails = nullableScaDetailsAdapter.fromJson(reader)
          // Null values are accepted and still clear the bit, so an explicit null and a missing
          // key both end as null.
          mask = mask and (1.inv())
        }
        1 -> {
          cvv = nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }
        2 -> {
          deviceFingerprintingId = nullableStringAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }
        3 -> {
          requestMoneyId = nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }
        4 -> {
          warningConsent = nullableWarningConsentAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          isCrypto = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 5 cleared equals -64.
    return if (mask == -64) {
      // Every property was read, so no defaults are needed.
      SendMoneyFinalizeRequest(
          scaDetails = scaDetails,
          cvv = cvv,
          deviceFingerprintingId = deviceFingerprintingId,
          requestMoneyId = requestMoneyId,
          warningConsent = warningConsent,
          isCrypto = isCrypto
      )
    } else {
      // The signature is the six fields, an int mask and a marker parameter; bits that are still
      // set tell it to use defaults.
      val localConstructor: Constructor<SendMoneyFinalizeRequest> = this.constructorRef ?:
          SendMoneyFinalizeRequest::class.java.getDeclaredConstructor(ScaDetails::class.java,
              String::class.java, String::class.java, String::class.java, WarningConsent::class.java,
              Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, a body holding only cvv gives mask -3, so every other field gets its null
      // default, the same result as the plain constructor.
      localConstructor.newInstance(scaDetails, cvv, deviceFingerprintingId, requestMoneyId,
          warningConsent, isCrypto, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SendMoneyFinalizeRequest?) {
    when {
      value == null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      else -> Unit
    }
    // Whether null fields appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("scaDetails")
    nullableScaDetailsAdapter.toJson(writer, value.scaDetails)

    writer.name("cvv")
    nullableStringAdapter.toJson(writer, value.cvv)

    writer.name("deviceFingerprintingId")
    nullableStringAdapter.toJson(writer, value.deviceFingerprintingId)

    writer.name("requestMoneyId")
    nullableStringAdapter.toJson(writer, value.requestMoneyId)

    writer.name("warningConsent")
    nullableWarningConsentAdapter.toJson(writer, value.warningConsent)

    writer.name("isCrypto")
    nullableBooleanAdapter.toJson(writer, value.isCrypto)

    writer.endObject()
  }
}
