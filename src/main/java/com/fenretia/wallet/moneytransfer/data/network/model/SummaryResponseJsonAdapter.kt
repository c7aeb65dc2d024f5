/*
 * Converts SummaryResponse to and from JSON with Moshi, handing each field's value to a delegate
 * adapter that Moshi supplies when this adapter is built. fromJson matches each key against a
 * fixed name table, stores the value in a local, and then builds the object. If "consents" was
 * present, it calls the constructor directly. If not, it calls a reflective defaults constructor
 * that it caches. toJson writes all nine names in one fixed order and needs no state apart from
 * the delegates.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.internal.Util
import app.transfer.recipient.PaymentOptionUpdateType
import app.transfer.recipient.PromoCodeStatus

internal class SummaryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SummaryResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must stay in
   * step with the branches 0 to 8 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalAmount", "feeAmount",
      "discountStatus", "transferDetailsFields", "codeApplied",
      "codeAppliedButConditionsNotMet", "requiredAction", "timestamp", "consents")

  /**
   * One BigDecimal adapter serves both totalAmount and feeAmount. The last argument only names the
   * property in Moshi's error messages.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalAmount")

  /**
   * This adapter's type is non-null, so fromJson turns a JSON null for discountStatus into an
   * unexpectedNull error.
   */
  private val discountStatusAdapter: JsonAdapter<PromoCodeStatus> =
      moshi.adapter(PromoCodeStatus::class.java, emptySet(), "discountStatus")

  /**
   * The nullable list adapters below accept a JSON null and store it as is, and the property also
   * stays null when the key is absent.
   */
  private val nullableListOfPaymentInstrumentFieldResponseAdapter:
      JsonAdapter<List<PaymentInstrumentFieldResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PaymentInstrumentFieldResponse::class.java), emptySet(), "transferDetailsFields")

  private val nullableListOfCodeAppliedResponseAdapter: JsonAdapter<List<CodeAppliedResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          CodeAppliedResponse::class.java), emptySet(), "codeApplied")

  private val nullableCodeAppliedWithoutConditionsAdapter:
      JsonAdapter<CodeAppliedWithoutConditions?> =
      moshi.adapter(CodeAppliedWithoutConditions::class.java, emptySet(),
      "codeAppliedButConditionsNotMet")

  private val nullableRequiredActionAdapter: JsonAdapter<PaymentOptionUpdateType?> =
      moshi.adapter(PaymentOptionUpdateType::class.java, emptySet(), "requiredAction")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "timestamp")

  /**
   * This type is non-null, unlike the other lists, so a JSON null for "consents" fails instead of
   * falling back to the default.
   */
  private val listOfConsentResponseAdapter: JsonAdapter<List<ConsentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConsentResponse::class.java),
      emptySet(), "consents")

  @Volatile
  private var constructorRef: Constructor<SummaryResponse>? = null

  override fun fromJson(reader: JsonReader): SummaryResponse {
    var totalAmount: BigDecimal? = null
    var feeAmount: BigDecimal? = null
    var discountStatus: PromoCodeStatus? = null
    var transferDetailsFields: List<PaymentInstrumentFieldResponse>? = null
    var codeApplied: List<CodeAppliedResponse>? = null
    var codeAppliedButConditionsNotMet: CodeAppliedWithoutConditions? = null
    var requiredAction: PaymentOptionUpdateType? = null
    var timestamp: String? = null
    var consents: List<ConsentResponse>? = null
    // All bits start set, and bit 8 (0x100) stands for consents, the ninth constructor parameter.
    // A set bit asks the defaults constructor to use that parameter's default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails here. A missing key is caught after the loop by
          // missingProperty.
          totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
              "totalAmount", reader)
        }
        1 -> {
          feeAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount",
              "feeAmount", reader)
        }
        2 -> {
          discountStatus = discountStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountStatus",
              "discountStatus", reader)
        }
        3 -> {
          transferDetailsFields =
              nullableListOfPaymentInstrumentFieldResponseAdapter.fromJson(reader)
        }
        4 -> {
          codeApplied =
              nullableListOfCodeAppliedResponseAdapter.fromJson(reader)
        }
        5 -> {
          codeAppliedButConditionsNotMet = nullableCodeAppliedWithoutConditionsAdapter.fromJson(reader)
        }
        6 -> {
          requiredAction = nullableRequiredActionAdapter.fromJson(reader)
        }
        7 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        8 -> {
          // For example, -1 and 0xfffffeff gives 0xfffffeff (-257), which marks consents as
          // supplied.
          consents = listOfConsentResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("consents",
              "consents", reader)
          // Clears the bit of the "consents" parameter, which has a default value
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key is skipped with its whole value, so extra server fields never
          // cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffeff only when consents was read. In that case nothing needs a
    // default, so the constructor can be called without reflection.
    if (mask0 == 0xfffffeff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SummaryResponse(
          totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
              reader),
          feeAmount = feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
          discountStatus = discountStatus ?: throw Util.missingProperty("discountStatus",
              "discountStatus", reader),
          transferDetailsFields = transferDetailsFields,
          codeApplied = codeApplied,
          codeAppliedButConditionsNotMet = codeAppliedButConditionsNotMet,
          requiredAction = requiredAction,
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          consents = consents as List<ConsentResponse>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SummaryResponse> = this.constructorRef
          ?: SummaryResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
              BigDecimal::class.java, PromoCodeStatus::class.java, List::class.java,
              List::class.java, CodeAppliedWithoutConditions::class.java,
              PaymentOptionUpdateType::class.java, String::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Required fields are still checked before the call. A null consents with bit 8 still set
      // tells the synthetic constructor to use its default, and the trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
          feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
          discountStatus ?: throw Util.missingProperty("discountStatus", "discountStatus",
              reader),
          transferDetailsFields,
          codeApplied,
          codeAppliedButConditionsNotMet,
          requiredAction,
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          consents,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SummaryResponse?) {
    if (value_ == null) {
      // Refuses a null value, because this adapter always writes an object. Wrapping it with
      // nullSafe handles a null before this point.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)
    writer.name("feeAmount")
    bigDecimalAdapter.toJson(writer, value_.feeAmount)
    writer.name("discountStatus")
    discountStatusAdapter.toJson(writer, value_.discountStatus)
    writer.name("transferDetailsFields")
    nullableListOfPaymentInstrumentFieldResponseAdapter.toJson(writer,
        value_.transferDetailsFields)
    writer.name("codeApplied")
    nullableListOfCodeAppliedResponseAdapter.toJson(writer, value_.codeApplied)
    writer.name("codeAppliedButConditionsNotMet")
    nullableCodeAppliedWithoutConditionsAdapter.toJson(writer,
        value_.codeAppliedButConditionsNotMet)
    writer.name("requiredAction")
    nullableRequiredActionAdapter.toJson(writer, value_.requiredAction)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("consents")
    listOfConsentResponseAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the length of "GeneratedJsonAdapter(SummaryResponse)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SummaryResponse").append(')') }
}
