/*
 * Parses and writes ConfirmPaymentResponse while keeping the data class default for
 * isTrustMerchantEnrollEligible when that key is absent. fromJson gathers the fields into nullable
 * locals and records in mask0 whether the defaulted key was seen. If it was, the primary
 * constructor is called directly. Otherwise the defaults constructor is looked up once by
 * reflection, cached in constructorRef, and passed the mask. toJson writes the three keys in a
 * fixed order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION")
class ConfirmPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfirmPaymentResponse>() {
  /**
   * Volatile lets a constructor cached by one thread be seen by other threads, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConfirmPaymentResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("status", "statusDetail",
      "isTrustMerchantEnrollEligible")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "statusDetail")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTrustMerchantEnrollEligible")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConfirmPaymentResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConfirmPaymentResponse {
    var status: String? = null
    var statusDetail: String? = null
    var isTrustMerchantEnrollEligible: Boolean? = null
    // Bit 2 stays set while isTrustMerchantEnrollEligible is absent, so its default applies
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // statusDetail accepts both null and absence, and either one leaves it null.
        1 -> statusDetail = nullableStringAdapter.fromJson(reader)
        2 -> {
          isTrustMerchantEnrollEligible = nullableBooleanAdapter.fromJson(reader)
          // Sets mask0 to ~4, which is -5, so a cleared bit 2 marks the key as present even when
          // its value is null.
          mask0 = (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality with -5 means the key was present, so no default is needed and reflection is
    // avoided.
    if (mask0 == (1 shl 2).inv()) {
      return ConfirmPaymentResponse(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          statusDetail = statusDetail,
          isTrustMerchantEnrollEligible = isTrustMerchantEnrollEligible
      )
    }
    // The synthetic defaults constructor fills in the absent values
    val localConstructor: Constructor<ConfirmPaymentResponse> = this.constructorRef
        ?: ConfirmPaymentResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: with the key absent, mask0 stays -1, so the constructor sees bit 2 set and uses
    // false. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        status ?: throw Util.missingProperty("status", "status", reader),
        statusDetail,
        isTrustMerchantEnrollEligible,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("statusDetail")
    nullableStringAdapter.toJson(writer, value_.statusDetail)
    writer.name("isTrustMerchantEnrollEligible")
    nullableBooleanAdapter.toJson(writer, value_.isTrustMerchantEnrollEligible)
    writer.endObject()
  }
}
