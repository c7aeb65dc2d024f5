/*
 * Converts KycVerificationProgressResponse objects to and from JSON objects, passing each field to
 * an adapter obtained from the shared Moshi instance. Reading walks the object key by key and
 * records in a bit mask which of the two defaulted properties appeared. It then builds the result
 * through either the primary constructor or the reflective defaults constructor, which is cached
 * after first use. Writing emits all six keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.kyc

import com.fenretia.wallet.risk.data.network.model.EddCaseInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util
import app.risk.status.AccountStatus as AccountStatus2

public class KycVerificationProgressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KycVerificationProgressResponse>() {
  /**
   * The order of these keys fixes the indices that selectName returns in fromJson, so reordering
   * these strings requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "state", "used", "limit",
      "pendingTransactionsAmount", "currency", "eddCaseInfo"
  )

  private val verificationStateEnumAdapter: JsonAdapter<AccountStatus2> =
      moshi.adapter(AccountStatus2::class.java, emptySet(), "state")

  /**
   * Shared by used, limit and pendingTransactionsAmount.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "used")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  private val nullableEddCaseInfoAdapter: JsonAdapter<EddCaseInfo?> =
      moshi.adapter(EddCaseInfo::class.java, emptySet(), "eddCaseInfo")

  /**
   * Filled lazily on the first read that lacks a defaulted key; concurrent first reads may each
   * look it up, which only repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<KycVerificationProgressResponse>? = null

  override fun fromJson(reader: JsonReader): KycVerificationProgressResponse {
    reader.beginObject()
    var state: AccountStatus2? = null
    // Starts with every bit set; a bit stays set for each defaults-constructor parameter whose key
    // never appeared, which tells that constructor to use the declared default.
    var mask0 = -1
    var used: BigDecimal? = null
    var limit: BigDecimal? = null
    var pendingTransactionsAmount: BigDecimal? = null
    var currency: String? = null
    var eddCaseInfo: EddCaseInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for state fails here, while a missing state fails later with
          // missingProperty.
          state = verificationStateEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "state", "state", reader)
        }
        1 -> {
          used = nullableBigDecimalAdapter.fromJson(reader)
        }
        2 -> {
          limit = nullableBigDecimalAdapter.fromJson(reader)
        }
        3 -> {
            pendingTransactionsAmount = nullableBigDecimalAdapter.fromJson(reader)
            // Clears bit 3 because pendingTransactionsAmount is the fourth constructor parameter
            // (index 3); an explicit null still counts as present and clears the bit.
            mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          eddCaseInfo = nullableEddCaseInfoAdapter.fromJson(reader)
          // eddCaseInfo is parameter index 5, hence 0x20.
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Both defaulted properties were present, so the primary constructor takes every value
    if (mask0 == -41) {
      return KycVerificationProgressResponse(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        used = used,
        limit = limit,
        pendingTransactionsAmount = pendingTransactionsAmount,
        currency = currency,
        eddCaseInfo = eddCaseInfo
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent properties from the mask
    val localConstructor: Constructor<KycVerificationProgressResponse> = this.constructorRef
        ?: KycVerificationProgressResponse::class.java.getDeclaredConstructor(
          AccountStatus2::class.java, BigDecimal::class.java, BigDecimal::class.java,
          BigDecimal::class.java, String::class.java, EddCaseInfo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The mask fills the Int slot and null fills the marker slot; for example, if only eddCaseInfo
    // is absent the mask is -9, so bit 5 is still set and the eddCaseInfo default applies.
    return localConstructor.newInstance(
      state ?: throw Util.missingProperty("state", "state", reader),
      used,
      limit,
      pendingTransactionsAmount,
      currency,
      eddCaseInfo,
      mask0,
      null
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need that wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: KycVerificationProgressResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    verificationStateEnumAdapter.toJson(writer, value.state)
    writer.name("used")
    nullableBigDecimalAdapter.toJson(writer, value.used)
    writer.name("limit")
    nullableBigDecimalAdapter.toJson(writer, value.limit)
    writer.name("pendingTransactionsAmount")
      nullableBigDecimalAdapter.toJson(writer, value.pendingTransactionsAmount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("eddCaseInfo")
    nullableEddCaseInfoAdapter.toJson(writer, value.eddCaseInfo)
    writer.endObject()
  }

  /**
   * A capacity of 53 is the exact length: 21 for "GeneratedJsonAdapter(", 31 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("KycVerificationProgressResponse").append(')')
      }
}
