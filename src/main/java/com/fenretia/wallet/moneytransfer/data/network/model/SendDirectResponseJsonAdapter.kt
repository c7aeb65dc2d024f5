/*
 * Turns JSON objects into SendDirectResponse values and back by hand, with one nested adapter per
 * property type taken from the Moshi instance at construction. fromJson records in a bit mask
 * which of the eight keys it saw. When all eight were present it calls the constructor directly;
 * otherwise it calls Kotlin's synthetic defaults constructor through reflection, so absent keys
 * fall back to their declared defaults. That constructor is looked up once and cached in a shared
 * field. toJson writes the same eight keys in a fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SendDirectResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SendDirectResponse>() {
  /**
   * The index order here is the contract for the when branches in fromJson: selectName returns 0
   * for id through 7 for consentWarningMessage, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fundingDepositId",
      "status", "statusDetail", "redirection", "paysafe3dsChallengePayload", "discount",
      "consentWarningMessage")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * A single nullable String adapter is shared by fundingDepositId, status, statusDetail and the
   * challenge payload.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fundingDepositId")

  private val nullableRedirectionResponseAdapter: JsonAdapter<RedirectionResponse?> =
      moshi.adapter(RedirectionResponse::class.java, emptySet(), "redirection")

  private val nullableDiscountResponseAdapter: JsonAdapter<DiscountResponse?> =
      moshi.adapter(DiscountResponse::class.java, emptySet(), "discountResponse")

  private val nullableWarningMessageResponseAdapter: JsonAdapter<WarningMessageResponse?> =
      moshi.adapter(WarningMessageResponse::class.java, emptySet(), "warningMessageResponse")

  @Volatile
  private var constructorRef: Constructor<SendDirectResponse>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendDirectResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): SendDirectResponse {
    var id: Long? = 0
    var fundingDepositId: String? = null
    var status: String? = null
    var statusDetail: String? = null
    var redirection: RedirectionResponse? = null
    var sdkChallengePayload: String? = null
    var discountResponse: DiscountResponse? = null
    var warningMessageResponse: WarningMessageResponse? = null
    // Starts with all bits set, and reading key i clears bit i. A bit still set later tells the
    // defaults constructor to use that property's default, so reading all eight keys leaves
    // 0xffffff00.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          } else {
            // id is the only key that rejects an explicit JSON null, because its type is a
            // non-null Long.
            mask = mask and 0xfffffffe.toInt()
          }
        }
        1 -> {
          fundingDepositId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          statusDetail = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          redirection = nullableRedirectionResponseAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          sdkChallengePayload = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          discountResponse = nullableDiscountResponseAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          warningMessageResponse = nullableWarningMessageResponseAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with only id and status clears bits 0 and 2, giving 0xfffffffa, so the else
    // branch runs and the six other properties take their defaults.
    return if (mask == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SendDirectResponse(
          id = id ?: 0,
          fundingDepositId = fundingDepositId,
          status = status,
          statusDetail = statusDetail,
          redirection = redirection,
          sdkChallengePayload = sdkChallengePayload,
          discountResponse = discountResponse,
          warningMessageResponse = warningMessageResponse
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SendDirectResponse> = this.constructorRef ?:
          SendDirectResponse::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, RedirectionResponse::class.java,
          String::class.java, DiscountResponse::class.java, WarningMessageResponse::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the found constructor so later calls skip the lookup.
          this.constructorRef = it }
      localConstructor.newInstance(
          id ?: 0,
          fundingDepositId,
          status,
          statusDetail,
          redirection,
          sdkChallengePayload,
          discountResponse,
          warningMessageResponse,
          mask,
          null
      )
    }
  }

  /**
   * Writes all eight names unconditionally; how a null value is emitted is left to the nested
   * adapters and the writer.
   */
  public override fun toJson(writer: JsonWriter, value_: SendDirectResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("fundingDepositId")
    nullableStringAdapter.toJson(writer, value_.fundingDepositId)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("statusDetail")
    nullableStringAdapter.toJson(writer, value_.statusDetail)
    writer.name("redirection")
    nullableRedirectionResponseAdapter.toJson(writer, value_.redirection)
    writer.name("paysafe3dsChallengePayload")
    nullableStringAdapter.toJson(writer, value_.sdkChallengePayload)
    writer.name("discount")
    nullableDiscountResponseAdapter.toJson(writer, value_.discountResponse)
    writer.name("consentWarningMessage")
    nullableWarningMessageResponseAdapter.toJson(writer, value_.warningMessageResponse)
    writer.endObject()
  }
}
