/*
 * Moshi adapter that turns CheckRapidBankValidityRequest into a JSON object keyed IBAN, bankCode,
 * countryCode and merchantId, and back. fromJson matches keys by their position in options and
 * throws on an explicit null. It also records in a bit mask which fields arrived. If all four
 * arrived, it calls the normal constructor; otherwise it uses the synthetic defaults constructor,
 * so the data class fills in the missing fields. toJson writes all four keys every time.
 */
package com.fenretia.wallet.deposit.api.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CheckRapidBankValidityRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckRapidBankValidityRequest>() {
  /**
   * The order here fixes the indexes 0 to 3 that fromJson's when branches rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IBAN", "bankCode", "countryCode",
      "merchantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iban")

  /**
   * The defaults constructor is looked up by reflection only when first needed. Volatile lets
   * other threads see the cached value; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CheckRapidBankValidityRequest>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckRapidBankValidityRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CheckRapidBankValidityRequest {
    var iban: String? = null
    var bankCode: String? = null
    var countryCode: String? = null
    var merchantId: String? = null
    // All bits start set. Reading field n clears bit n, and a bit still set at the end means that
    // field takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "IBAN",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          bankCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankCode",
              "bankCode", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId",
              "merchantId", reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          // selectName returns -1 without consuming an unknown name, so both the name and its
          // value are skipped, and extra keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys read, the low four bits are cleared, giving 0xfffffff0. If only IBAN and
    // bankCode came, mask0 is 0xfffffffc, and the else branch runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return CheckRapidBankValidityRequest(
        iban = iban as String,
        bankCode = bankCode as String,
        countryCode = countryCode as String,
        merchantId = merchantId as String
      )
    } else {
      // The synthetic constructor takes the four strings, the mask as an int and a
      // DefaultConstructorMarker. Its mask bits tell it which arguments to replace with defaults.
      val localConstructor: Constructor<CheckRapidBankValidityRequest> =
          this.constructorRef ?: CheckRapidBankValidityRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Fields left null here have their bits set, so the constructor substitutes their defaults
      // instead of storing null.
      return localConstructor.newInstance(
          iban,
          bankCode,
          countryCode,
          merchantId,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckRapidBankValidityRequest?) {
    // A null request cannot be written as an object; callers needing null must wrap the adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IBAN")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("bankCode")
    stringAdapter.toJson(writer, value_.bankCode)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("merchantId")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.endObject()
  }
}
