/*
 * Converts DepositPreviewResponse to and from a JSON object with 19 keys, using Moshi adapters
 * that are built once in the constructor, one for each property type. Reading walks the object key
 * by key, keeps each value in a local variable, and clears one bit of a mask for each key it
 * finds. If every key was seen, it calls the normal constructor. Otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, passing the mask so that absent properties
 * get their declared defaults; that constructor is looked up on first need and cached in a
 * volatile field. Writing emits the same 19 keys in the same order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.fenretia.wallet.alvivo.api.data.network.model.PreviewFeeConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Takes the Moshi instance only to obtain the delegate adapters below and keeps no reference to
 * it.
 */
@Suppress("unused")
class DepositPreviewResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DepositPreviewResponse>() {
  /**
   * Cached synthetic constructor, null until the first read that misses at least one key; two
   * threads reading at once may both look it up, and each stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<DepositPreviewResponse>? = null

  /**
   * A key's position in this list is the index selectName returns, and fromJson ties index n to
   * mask bit 1 shl n. Reordering, inserting or removing a key here means changing the when
   * branches, the bit values and the 0xfff80000 check together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayCustomerAmount",
      "displayBalanceIncreaseAmount", "displayFeeAmount", "displayMaxAmount", "amountEur",
      "feeAmountEur", "customerCurrency", "paysafe3dsCredentials", "displayProviderCurrency",
      "displayProviderAmount", "displayProviderFeeAmount", "displayCustFxRate",
      "availableProcessingCurrencies", "disclaimers", "consents", "oneTapPaymentConsented",
      "feeConfiguration", "threeDSAction", "requiresCvv")

  /**
   * One adapter serves all nine BigDecimal properties; the label names only the first of them and
   * appears in Moshi's error text if no adapter can be found.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.javaObjectType, emptySet(), "displayCustomerAmount")

  /**
   * Shared by customerCurrency, displayProviderCurrency and threeDsAction.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.javaObjectType, emptySet(), "customerCurrency")

  /**
   * The label is the property name; the JSON key is "fenretia3dsCredentials".
   */
  private val nullableCredentials3dsResponseAdapter:
      JsonAdapter<Credentials3dsResponse?> =
      moshi.adapter<Credentials3dsResponse?>(Credentials3dsResponse::class.javaObjectType, emptySet(),
          "credentials3ds")

  /**
   * Types.newParameterizedType builds the runtime List<String> type, which a class literal cannot
   * express because of generic erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "availableProcessingCurrencies")

  private val nullableListOfDisclaimerResponseAdapter:
      JsonAdapter<List<DisclaimerResponse>?> =
      moshi.adapter<List<DisclaimerResponse>?>(Types.newParameterizedType(List::class.java, DisclaimerResponse::class.java),
          emptySet(), "disclaimers")

  private val nullableListOfPreviewConsentResponseAdapter:
      JsonAdapter<List<PreviewConsentResponse>?> =
      moshi.adapter<List<PreviewConsentResponse>?>(Types.newParameterizedType(List::class.java,
          PreviewConsentResponse::class.java), emptySet(), "consents")

  /**
   * Shared by oneTapPaymentConsented and requiresCvv; javaObjectType requests the boxed Boolean
   * adapter, so a JSON null is read as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "oneTapPaymentConsented")

  private val nullablePreviewFeeConfigurationResponseAdapter:
      JsonAdapter<PreviewFeeConfigurationResponse?> =
      moshi.adapter<PreviewFeeConfigurationResponse?>(PreviewFeeConfigurationResponse::class.javaObjectType, emptySet(),
          "feeConfiguration")

  /**
   * A key present with a JSON null still clears its bit, so that property becomes null even if the
   * class declares a non-null default; only a missing key gets the default.
   */
  override fun fromJson(reader: JsonReader): DepositPreviewResponse {
    var displayCustomerAmount: BigDecimal? = null
    var displayBalanceIncreaseAmount: BigDecimal? = null
    var displayFeeAmount: BigDecimal? = null
    var displayMaxAmount: BigDecimal? = null
    var amountEur: BigDecimal? = null
    var feeAmountEur: BigDecimal? = null
    var customerCurrency: String? = null
    var credentials3ds: Credentials3dsResponse? = null
    var displayProviderCurrency: String? = null
    var displayProviderAmount: BigDecimal? = null
    var displayProviderFeeAmount: BigDecimal? = null
    var displayCustFxRate: BigDecimal? = null
    var availableProcessingCurrencies: List<String>? = null
    var disclaimers: List<DisclaimerResponse>? = null
    var consents: List<PreviewConsentResponse>? = null
    var oneTapPaymentConsented: Boolean? = null
    var feeConfiguration: PreviewFeeConfigurationResponse? = null
    var threeDsAction: String? = null
    var requiresCvv: Boolean? = null
    // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key listed twice is read twice and the later value wins; its bit is already clear, so
      // the mask does not change.
      when (reader.selectName(options)) {
        0 -> {
          displayCustomerAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          displayBalanceIncreaseAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          displayFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          displayMaxAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          amountEur = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          feeAmountEur = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          customerCurrency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          credentials3ds = nullableCredentials3dsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          displayProviderCurrency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          displayProviderAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          displayProviderFeeAmount = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          displayCustFxRate = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          availableProcessingCurrencies = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          disclaimers = nullableListOfDisclaimerResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          consents = nullableListOfPreviewConsentResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          oneTapPaymentConsented = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          feeConfiguration = nullablePreviewFeeConfigurationResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          threeDsAction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          requiresCvv = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        -1 -> {
          // selectName returns -1 for a name not in options; the name and its whole value, nested
          // objects included, are skipped so that extra keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff80000 has only bits 19 to 31 set, so equality means all 19 property bits were cleared:
    // every key appeared, and the plain constructor can be used without reflection.
    if (mask0 == 0xfff80000.toInt()) {
      return DepositPreviewResponse(
          displayCustomerAmount = displayCustomerAmount,
          displayBalanceIncreaseAmount = displayBalanceIncreaseAmount,
          displayFeeAmount = displayFeeAmount,
          displayMaxAmount = displayMaxAmount,
          amountEur = amountEur,
          feeAmountEur = feeAmountEur,
          customerCurrency = customerCurrency,
          credentials3ds = credentials3ds,
          displayProviderCurrency = displayProviderCurrency,
          displayProviderAmount = displayProviderAmount,
          displayProviderFeeAmount = displayProviderFeeAmount,
          displayCustFxRate = displayCustFxRate,
          availableProcessingCurrencies = availableProcessingCurrencies,
          disclaimers = disclaimers,
          consents = consents,
          oneTapPaymentConsented = oneTapPaymentConsented,
          feeConfiguration = feeConfiguration,
          threeDsAction = threeDsAction,
          requiresCvv = requiresCvv,
      )
    }
    // The parameter list mirrors the synthetic constructor Kotlin emits for a class with default
    // arguments: the 19 property types in declaration order, one int mask, then
    // DefaultConstructorMarker. If the properties of DepositPreviewResponse change, this lookup
    // throws NoSuchMethodException.
    val localConstructor: Constructor<DepositPreviewResponse> = this.constructorRef
        ?: DepositPreviewResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
            BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java,
            BigDecimal::class.java, BigDecimal::class.java, String::class.java,
            Credentials3dsResponse::class.java, String::class.java, BigDecimal::class.java,
            BigDecimal::class.java, BigDecimal::class.java, List::class.java, List::class.java,
            List::class.java, Boolean::class.javaObjectType,
            PreviewFeeConfigurationResponse::class.java, String::class.java,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker slot. Bits still set in mask0 make the
    // constructor use the declared default at those positions, and bits above 18 are ignored.
    return localConstructor.newInstance(
        displayCustomerAmount,
        displayBalanceIncreaseAmount,
        displayFeeAmount,
        displayMaxAmount,
        amountEur,
        feeAmountEur,
        customerCurrency,
        credentials3ds,
        displayProviderCurrency,
        displayProviderAmount,
        displayProviderFeeAmount,
        displayCustFxRate,
        availableProcessingCurrencies,
        disclaimers,
        consents,
        oneTapPaymentConsented,
        feeConfiguration,
        threeDsAction,
        requiresCvv,
        mask0,
        null,
    )
  }

  /**
   * Every property is written under its key, null ones included; whether a null actually appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DepositPreviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayCustomerAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.displayCustomerAmount)
    writer.name("displayBalanceIncreaseAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.displayBalanceIncreaseAmount)
    writer.name("displayFeeAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.displayFeeAmount)
    writer.name("displayMaxAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.displayMaxAmount)
    writer.name("amountEur")
    nullableBigDecimalAdapter.toJson(writer, value_.amountEur)
    writer.name("feeAmountEur")
    nullableBigDecimalAdapter.toJson(writer, value_.feeAmountEur)
    writer.name("customerCurrency")
    nullableStringAdapter.toJson(writer, value_.customerCurrency)
    // Uses the same key that index 7 reads, not the property name credentials3ds, so the output
    // reads back through fromJson.
    writer.name("paysafe3dsCredentials")
    nullableCredentials3dsResponseAdapter.toJson(writer, value_.credentials3ds)
    writer.name("displayProviderCurrency")
    nullableStringAdapter.toJson(writer, value_.displayProviderCurrency)
    writer.name("displayProviderAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.displayProviderAmount)
    writer.name("displayProviderFeeAmount")
    nullableBigDecimalAdapter.toJson(writer, value_.displayProviderFeeAmount)
    writer.name("displayCustFxRate")
    nullableBigDecimalAdapter.toJson(writer, value_.displayCustFxRate)
    writer.name("availableProcessingCurrencies")
    nullableListOfStringAdapter.toJson(writer, value_.availableProcessingCurrencies)
    writer.name("disclaimers")
    nullableListOfDisclaimerResponseAdapter.toJson(writer, value_.disclaimers)
    writer.name("consents")
    nullableListOfPreviewConsentResponseAdapter.toJson(writer, value_.consents)
    writer.name("oneTapPaymentConsented")
    nullableBooleanAdapter.toJson(writer, value_.oneTapPaymentConsented)
    writer.name("feeConfiguration")
    nullablePreviewFeeConfigurationResponseAdapter.toJson(writer, value_.feeConfiguration)
    writer.name("threeDSAction")
    nullableStringAdapter.toJson(writer, value_.threeDsAction)
    writer.name("requiresCvv")
    nullableBooleanAdapter.toJson(writer, value_.requiresCvv)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 for the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DepositPreviewResponse").append(')') }
}
