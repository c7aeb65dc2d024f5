/*
 * Converts PrepaidCardApplyInformationResponse to and from JSON with Moshi. Each property is
 * handed to a nested adapter that is created once in the constructor. Reading matches each name
 * against a fixed option table, keeps each value in a local, and records in a bit mask which
 * defaultable properties appeared. After the object ends, seven properties are required and raise
 * an error when absent. The other seven fall back to the class's own defaults through a reflected
 * constructor that is looked up once and cached, and writing emits all fourteen names in a fixed
 * order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.DisclaimerType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * ```
 * class com.fenretia.wallet.prepaid.data.network.model.PrepaidCardApplyInformationResponseJsonAdapter(
 *   moshi: Moshi
 * ) : JsonAdapter<PrepaidCardApplyInformationResponse>()
 * ```
 */
public class PrepaidCardApplyInformationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyInformationResponse>() {
  /**
   * The position of each name here is its branch number in fromJson, so reordering or inserting a
   * name without renumbering those branches would route values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("customerId", "accountId", "primaryAddress",
        "skrillcardEligibilityChecklistResponse", "supportedCurrencies", "addressValidations",
        "legalConsentUrls", "fees", "deliveryOptions", "personalInfo", "billingAddress",
        "deliveryAddress", "disclaimers", "personalDataSharingUrl")

  /**
   * Shared by customerId and accountId; the third argument only names the property in Moshi's
   * error message if no adapter can be built for the type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "customerId")

  private val deliveryAddressAdapter: JsonAdapter<DeliveryAddress> =
      moshi.adapter<DeliveryAddress>(DeliveryAddress::class.java, emptySet(), "primaryAddress")

  private val prepaidCardEligibilityResponseAdapter:
      JsonAdapter<PrepaidCardEligibilityResponse> =
      moshi.adapter<PrepaidCardEligibilityResponse>(PrepaidCardEligibilityResponse::class.java,
      emptySet(), "skrillcardEligibilityChecklistResponse")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "supportedCurrencies")

  /**
   * Nullable adapters return a JSON null as null, whereas a null from the non-null adapters is
   * turned into an error in fromJson.
   */
  private val nullableListOfAddressValidationAdapter: JsonAdapter<List<AddressValidation>?> =
      moshi.adapter<List<AddressValidation>?>(Types.newParameterizedType(List::class.java,
      AddressValidation::class.java), emptySet(), "addressValidations")

  private val legalConsentUrlsAdapter: JsonAdapter<LegalConsentUrls> =
      moshi.adapter<LegalConsentUrls>(LegalConsentUrls::class.java, emptySet(), "legalConsentUrls")

  private val listOfPrepaidCardFeeAdapter: JsonAdapter<List<PrepaidCardFee>> =
      moshi.adapter<List<PrepaidCardFee>>(Types.newParameterizedType(List::class.java,
      PrepaidCardFee::class.java), emptySet(), "fees")

  private val nullableListOfPrepaidCardDeliveryOptionAdapter:
      JsonAdapter<List<PrepaidCardDeliveryOption>?> =
      moshi.adapter<List<PrepaidCardDeliveryOption>?>(Types.newParameterizedType(List::class.java,
      PrepaidCardDeliveryOption::class.java), emptySet(), "deliveryOptions")

  private val nullablePrepaidCardPersonalInfoAdapter:
      JsonAdapter<PrepaidCardPersonalInfo?> =
      moshi.adapter<PrepaidCardPersonalInfo?>(PrepaidCardPersonalInfo::class.java, emptySet(),
      "personalInfo")

  /**
   * Used for both billingAddress and deliveryAddress because the two properties have the same
   * type.
   */
  private val nullablePrepaidCardAddressFieldsAdapter:
      JsonAdapter<PrepaidCardAddressFields?> =
      moshi.adapter<PrepaidCardAddressFields?>(PrepaidCardAddressFields::class.java, emptySet(),
      "billingAddress")

  private val nullableListOfPrepaidCardDisclaimerAdapter:
      JsonAdapter<List<DisclaimerType>?> =
      moshi.adapter<List<DisclaimerType>?>(Types.newParameterizedType(List::class.java,
      DisclaimerType::class.java), emptySet(), "disclaimers")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "personalDataSharingUrl")

  @Volatile
  private var constructorRef: Constructor<PrepaidCardApplyInformationResponse>? = null

  override fun fromJson(reader: JsonReader): PrepaidCardApplyInformationResponse {
    // Starts with every bit set; a bit is cleared when the matching defaultable property appears,
    // so any bit still set tells the constructor to use that parameter's default.
    var mask0 = -1
    // Nullable locals let the code after the loop tell a required property that never arrived
    // apart from one that was read.
    var customerId: Long? = null
    var accountId: Long? = null
    var primaryAddress: DeliveryAddress? = null
    var skrillcardEligibilityChecklistResponse: PrepaidCardEligibilityResponse? = null
    var supportedCurrencies: List<String>? = null
    var addressValidations: List<AddressValidation>? = null
    var legalConsentUrls: LegalConsentUrls? = null
    var fees: List<PrepaidCardFee>? = null
    var deliveryOptions: List<PrepaidCardDeliveryOption>? = null
    var personalInfo: PrepaidCardPersonalInfo? = null
    var billingAddress: PrepaidCardAddressFields? = null
    var deliveryAddress: PrepaidCardAddressFields? = null
    var disclaimers: List<DisclaimerType>? = null
    var personalDataSharingUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well leaves the reader at the next name, so unknown keys are
          // ignored rather than rejected.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required property fails here at once, while a missing key
          // only fails after the loop; a repeated key overwrites the earlier value.
          customerId = longAdapter.fromJson(reader) ?: throw unexpectedNull("customerId",
              "customerId", reader)
        }
        1 -> {
          accountId = longAdapter.fromJson(reader) ?: throw unexpectedNull("accountId", "accountId",
              reader)
        }
        2 -> {
          primaryAddress = deliveryAddressAdapter.fromJson(reader) ?: throw unexpectedNull(
              "primaryAddress", "primaryAddress", reader)
        }
        3 -> {
          skrillcardEligibilityChecklistResponse =
              prepaidCardEligibilityResponseAdapter.fromJson(reader) ?: throw unexpectedNull(
              "skrillcardEligibilityChecklistResponse", "skrillcardEligibilityChecklistResponse",
              reader)
        }
        4 -> {
          supportedCurrencies = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "supportedCurrencies", "supportedCurrencies", reader)
        }
        5 -> {
          addressValidations = nullableListOfAddressValidationAdapter.fromJson(reader)
          // Bit 5 matches the parameter position of addressValidations; an explicit null also
          // clears it, so null replaces the class default instead of falling back to it.
          mask0 = mask0 and (0x20u.inv() and 0xFFFFFFFFu).toInt()
        }
        6 -> {
          legalConsentUrls = legalConsentUrlsAdapter.fromJson(reader) ?: throw unexpectedNull(
              "legalConsentUrls", "legalConsentUrls", reader)
        }
        7 -> {
          fees = listOfPrepaidCardFeeAdapter.fromJson(reader) ?: throw unexpectedNull("fees", "fees",
              reader)
        }
        8 -> {
          deliveryOptions = nullableListOfPrepaidCardDeliveryOptionAdapter.fromJson(reader)
          // Bits 8 to 13 follow the same rule for positions 8 to 13; the required properties at
          // positions 0 to 4, 6 and 7 never touch the mask.
          mask0 = mask0 and (0x100u.inv() and 0xFFFFFFFFu).toInt()
        }
        9 -> {
          personalInfo = nullablePrepaidCardPersonalInfoAdapter.fromJson(reader)
          mask0 = mask0 and (0x200u.inv() and 0xFFFFFFFFu).toInt()
        }
        10 -> {
          billingAddress = nullablePrepaidCardAddressFieldsAdapter.fromJson(reader)
          mask0 = mask0 and (0x400u.inv() and 0xFFFFFFFFu).toInt()
        }
        11 -> {
          deliveryAddress = nullablePrepaidCardAddressFieldsAdapter.fromJson(reader)
          mask0 = mask0 and (0x800u.inv() and 0xFFFFFFFFu).toInt()
        }
        12 -> {
          disclaimers = nullableListOfPrepaidCardDisclaimerAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000u.inv() and 0xFFFFFFFFu).toInt()
        }
        13 -> {
          personalDataSharingUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2000u.inv() and 0xFFFFFFFFu).toInt()
        }
      }
    }
    reader.endObject()
    // -16161 is -1 with bits 0x20, 0x100, 0x200, 0x400, 0x800, 0x1000 and 0x2000 cleared (together
    // 16160), which means all seven defaultable properties were present, so the plain constructor
    // can be called.
    if (mask0 == -16161) {
      return PrepaidCardApplyInformationResponse(
        customerId =  customerId ?: throw missingProperty("customerId", "customerId", reader),
          accountId =  accountId ?: throw missingProperty("accountId", "accountId", reader),
          primaryAddress =  primaryAddress ?: throw missingProperty("primaryAddress",
              "primaryAddress", reader),
          skrillcardEligibilityChecklistResponse =  skrillcardEligibilityChecklistResponse ?:
              throw missingProperty("skrillcardEligibilityChecklistResponse",
              "skrillcardEligibilityChecklistResponse", reader),
          supportedCurrencies =  supportedCurrencies ?: throw missingProperty("supportedCurrencies",
              "supportedCurrencies", reader),
          addressValidations = addressValidations,
          legalConsentUrls =  legalConsentUrls ?: throw missingProperty("legalConsentUrls",
              "legalConsentUrls", reader),
          fees =  fees ?: throw missingProperty("fees", "fees", reader),
          deliveryOptions = deliveryOptions,
          personalInfo = personalInfo,
          billingAddress = billingAddress,
          deliveryAddress = deliveryAddress,
          disclaimers = disclaimers,
          personalDataSharingUrl = personalDataSharingUrl
      )
    } else {
      // Any other mask means at least one default is needed; for example, with only disclaimers
      // absent, bit 0x1000 stays set and mask0 is -16161 + 4096 = -12065.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<PrepaidCardApplyInformationResponse>? = this.constructorRef
      if (localConstructor == null) {
        // Looks up Kotlin's synthetic defaults constructor: the fourteen properties, with both ids
        // as primitive long, followed by the int mask and the marker type that keeps its signature
        // distinct.
        localConstructor = PrepaidCardApplyInformationResponse::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, DeliveryAddress::class.java,
            PrepaidCardEligibilityResponse::class.java, List::class.java,
            List::class.java, LegalConsentUrls::class.java,
            List::class.java, List::class.java,
            PrepaidCardPersonalInfo::class.java, PrepaidCardAddressFields::class.java,
            PrepaidCardAddressFields::class.java, List::class.java,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The reference is stored only after a successful lookup; if no such constructor exists,
        // getDeclaredConstructor throws and nothing is cached.
        this.constructorRef = localConstructor
      }
      // Required properties are still checked while the arguments are built, so a missing one
      // throws before any instance exists; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          customerId ?: throw missingProperty("customerId", "customerId", reader),
          accountId ?: throw missingProperty("accountId", "accountId", reader),
          primaryAddress ?: throw missingProperty("primaryAddress", "primaryAddress", reader),
          skrillcardEligibilityChecklistResponse ?: throw
              missingProperty("skrillcardEligibilityChecklistResponse",
              "skrillcardEligibilityChecklistResponse", reader),
          supportedCurrencies ?: throw missingProperty("supportedCurrencies",
              "supportedCurrencies", reader),
          addressValidations,
          legalConsentUrls ?: throw missingProperty("legalConsentUrls", "legalConsentUrls", reader),
          fees ?: throw missingProperty("fees", "fees", reader),
          deliveryOptions,
          personalInfo,
          billingAddress,
          deliveryAddress,
          disclaimers,
          personalDataSharingUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrepaidCardApplyInformationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and the nullable properties are
    // passed null unchanged; whether that prints a JSON null or drops the name depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("customerId")
    longAdapter.toJson(writer, value_.customerId)
    writer.name("accountId")
    longAdapter.toJson(writer, value_.accountId)
    writer.name("primaryAddress")
    deliveryAddressAdapter.toJson(writer, value_.primaryAddress)
    writer.name("skrillcardEligibilityChecklistResponse")
    prepaidCardEligibilityResponseAdapter.toJson(writer, value_.skrillcardEligibilityChecklistResponse)
    writer.name("supportedCurrencies")
    listOfStringAdapter.toJson(writer, value_.supportedCurrencies)
    writer.name("addressValidations")
    nullableListOfAddressValidationAdapter.toJson(writer, value_.addressValidations)
    writer.name("legalConsentUrls")
    legalConsentUrlsAdapter.toJson(writer, value_.legalConsentUrls)
    writer.name("fees")
    listOfPrepaidCardFeeAdapter.toJson(writer, value_.fees)
    writer.name("deliveryOptions")
    nullableListOfPrepaidCardDeliveryOptionAdapter.toJson(writer, value_.deliveryOptions)
    writer.name("personalInfo")
    nullablePrepaidCardPersonalInfoAdapter.toJson(writer, value_.personalInfo)
    writer.name("billingAddress")
    nullablePrepaidCardAddressFieldsAdapter.toJson(writer, value_.billingAddress)
    writer.name("deliveryAddress")
    nullablePrepaidCardAddressFieldsAdapter.toJson(writer, value_.deliveryAddress)
    writer.name("disclaimers")
    nullableListOfPrepaidCardDisclaimerAdapter.toJson(writer, value_.disclaimers)
    writer.name("personalDataSharingUrl")
    nullableStringAdapter.toJson(writer, value_.personalDataSharingUrl)
    writer.endObject()
  }

  /**
   * 57 is only the builder's starting capacity; the result is
   * GeneratedJsonAdapter(PrepaidCardApplyInformationResponse).
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PrepaidCardApplyInformationResponse").append(')') }
}
