/*
 * Converts PrepaidCardDataResponse to and from JSON with Moshi, delegating each property to a
 * child adapter fetched once from the Moshi instance. fromJson walks the object's keys in one
 * pass, storing each value in a local and clearing that key's bit in a mask. After the object
 * closes, it checks the six required properties. It then calls the primary constructor when every
 * defaulted property was present, or otherwise a reflectively found defaults constructor that it
 * caches. toJson writes all 28 properties back under the same JSON names, so its output can be
 * read again.
 */
package com.fenretia.wallet.prepaid.network.model

import cardmodel.PrepaidCardProvider
import cardmodel.PrepaidCardStatus
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardType
import com.fenretia.wallet.shared.prepaidcard.model.PrepaidCardExpiry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar
import prepaidmodel.PrepaidCardBenefit
import prepaidmodel.PrepaidCardDisclaimer
import prepaidmodel.PrepaidCardReissueType

/**
 * Every adapter it needs is resolved in the constructor, so only the lookup of the defaults
 * constructor remains for the first fromJson call that needs it.
 */
internal class PrepaidCardDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardDataResponse>() {
  /**
   * selectName returns a key's position in this list. That same position is the case in fromJson's
   * when, the constructor parameter index and the bit cleared in mask0. Reordering the list means
   * changing all four together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardType", "status",
      "provider", "scheme", "programName", "cardBrand", "contactless", "disclaimers",
      "reissueFee", "cardId", "expiry", "currency", "createdDate", "deliveryDate", "deliveryAddress",
      "obfuscatedNumber", "pinSet", "availableActions", "issuedCard", "issueCardFee", "limits",
      "dpanRefIds", "lastFour", "reissueType", "expiryDate", "deliveryDetailsResource", "benefits",
      "isDigital") private val
      /**
       * The third argument to moshi.adapter names the property the adapter is requested for. An
       * empty annotation set means no qualifier is applied.
       */
      prepaidCardTypeAdapter: JsonAdapter<PrepaidCardType> = moshi.adapter(
      PrepaidCardType::class.java,
      emptySet(), "cardType") private val
      prepaidCardStatusAdapter: JsonAdapter<PrepaidCardStatus> = moshi.adapter(
      PrepaidCardStatus::class.java,
      emptySet(), "status") private val
      prepaidCardProviderAdapter: JsonAdapter<PrepaidCardProvider> = moshi.adapter(
      PrepaidCardProvider::class.java,
      emptySet(), "provider") private val
      /**
       * This adapter serves scheme, programName and cardBrand, though it was requested under the
       * name scheme. The booleanAdapter requested next uses Boolean::class.java, the primitive
       * type, and serves both contactless and pinSet.
       */
      stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(),
      "scheme") private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.java,
      emptySet(), "contactless") private val
      /**
       * disclaimers must be a non-null list when present. A JSON null here is rejected in fromJson
       * rather than replaced by the default.
       */
      listOfPrepaidCardDisclaimerAdapter: JsonAdapter<List<PrepaidCardDisclaimer>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardDisclaimer::class.java),
          emptySet(), "disclaimers") private val
      /**
       * This adapter serves both reissueFee and issueCardFee, since both have the same type.
       */
      nullablePrepaidCardReissueFeeAdapter: JsonAdapter<PrepaidCardReissueFee?> =
      moshi.adapter(PrepaidCardReissueFee::class.java, emptySet(), "reissueFee") private val
      nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
      "cardId") private val nullablePrepaidCardExpiryAdapter: JsonAdapter<PrepaidCardExpiry?> =
      moshi.adapter(PrepaidCardExpiry::class.java, emptySet(), "expiry") private val
      /**
       * This adapter is shared by createdDate and deliveryDate. How a Calendar is encoded depends
       * on whatever Calendar adapter the Moshi instance was given.
       */
      nullableCalendarAdapter: JsonAdapter<Calendar?> = moshi.adapter(Calendar::class.java,
      emptySet(), "createdDate") private val
      nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> =
      moshi.adapter(DeliveryAddress::class.java, emptySet(), "deliveryAddress") private val
      nullableListOfPrepaidCardAvailableActionAdapter: JsonAdapter<List<PrepaidCardAvailableAction>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      PrepaidCardAvailableAction::class.java), emptySet(), "availableActions") private val
      /**
       * A response can contain another response under issuedCard. That nested object is decoded by
       * an adapter for this same type, obtained from the same Moshi instance.
       */
      nullablePrepaidCardDataResponseAdapter: JsonAdapter<PrepaidCardDataResponse?> =
      moshi.adapter(PrepaidCardDataResponse::class.java, emptySet(), "issuedCard") private val
      listOfPrepaidCardLimitsAdapter: JsonAdapter<List<PrepaidCardLimits>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardLimits::class.java),
          emptySet(), "limits") private val
      /**
       * This adapter is requested under the property name tokenRefIds, while the JSON key it reads
       * and writes is dpanRefIds.
       */
      listOfPrepaidCardTokenRefIdResponseAdapter: JsonAdapter<List<PrepaidCardTokenRefIdResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PrepaidCardTokenRefIdResponse::class.java), emptySet(), "tokenRefIds") private val
      nullablePrepaidCardReissueTypeAdapter: JsonAdapter<PrepaidCardReissueType?> =
      moshi.adapter(PrepaidCardReissueType::class.java, emptySet(), "reissueType") private val
      nullablePrepaidCardDeliveryDetailsAdapter: JsonAdapter<PrepaidCardDeliveryDetails?> =
      moshi.adapter(PrepaidCardDeliveryDetails::class.java, emptySet(), "deliveryDetailsResource")
      private val nullableListOfPrepaidCardBenefitsAdapter: JsonAdapter<List<PrepaidCardBenefit>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardBenefit::class.java),
          emptySet(), "benefits") private val
      /**
       * Boolean::class.javaObjectType is used because isDigital is a nullable Boolean, unlike
       * contactless and pinSet.
       */
      nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDigital")

  @Volatile
  private var constructorRef: Constructor<PrepaidCardDataResponse>? = null

  /**
   * Reads one JSON object and builds a response. Missing required keys are only detected after
   * endObject, so a malformed later value can fail first. Unknown keys are ignored, and if a key
   * repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): PrepaidCardDataResponse {
    // The locals start as null so that a required property never seen can be reported by
    // missingProperty once reading ends.
    var cardType: PrepaidCardType? = null
    var status: PrepaidCardStatus? = null
    var provider: PrepaidCardProvider? = null
    var scheme: String? = null
    var programName: String? = null
    var cardBrand: String? = null
    // contactless starts at false, not null, so the reflective call never passes null for a
    // primitive boolean parameter. When the key is absent, its mask bit stays set and the
    // constructor's own default replaces this false.
    var contactless: Boolean? = false
    var disclaimers: List<PrepaidCardDisclaimer>? = null
    var reissueFee: PrepaidCardReissueFee? = null
    var cardId: String? = null
    var expiry: PrepaidCardExpiry? = null
    var currency: String? = null
    var createdDate: Calendar? = null
    var deliveryDate: Calendar? = null
    var deliveryAddress: DeliveryAddress? = null
    var obfuscatedNumber: String? = null
    // pinSet starts at false for the same reason as contactless: it fills a primitive slot in the
    // reflective constructor call.
    var pinSet: Boolean? = false
    var availableActions: List<PrepaidCardAvailableAction>? = null
    var issuedCard: PrepaidCardDataResponse? = null
    var issueCardFee: PrepaidCardReissueFee? = null
    var limits: List<PrepaidCardLimits>? = null
    var tokenRefIds: List<PrepaidCardTokenRefIdResponse>? = null
    var lastFour: String? = null
    var reissueType: PrepaidCardReissueType? = null
    var expiryDate: String? = null
    var deliveryDetailsResource: PrepaidCardDeliveryDetails? = null
    var benefits: List<PrepaidCardBenefit>? = null
    var isDigital: Boolean? = null
    // A set bit n means parameter n was absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The six required properties reject an explicit JSON null at once. unexpectedNull takes
        // the property name first and the JSON key second.
        0 -> cardType = prepaidCardTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardType", "cardType", reader)

        1 -> status = prepaidCardStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)

        2 -> provider = prepaidCardProviderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("provider", "provider", reader)

        3 -> scheme = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scheme", "scheme", reader)

        4 -> programName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("programName", "programName", reader)

        5 -> cardBrand = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardBrand", "cardBrand", reader)

        6 -> {
          contactless = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contactless", "contactless", reader)
          // (1 shl 6).inv() has every bit set except bit 6, so the AND marks contactless as
          // present. If the key repeats, clearing the bit again changes nothing.
          mask0 = mask0 and (1 shl 6).inv()
        }

        7 -> {
          disclaimers =
              listOfPrepaidCardDisclaimerAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("disclaimers", "disclaimers", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }

        8 -> {
          // For nullable properties, an explicit JSON null still clears the bit. So "reissueFee":
          // null yields a null field, not the constructor's default; only a missing key brings in
          // the default.
          reissueFee = nullablePrepaidCardReissueFeeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          expiry = nullablePrepaidCardExpiryAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          createdDate = nullableCalendarAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          deliveryDate = nullableCalendarAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          deliveryAddress = nullableDeliveryAddressAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          obfuscatedNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          pinSet = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pinSet", "pinSet", reader)
          mask0 = mask0 and (1 shl 16).inv()
        }

        17 -> {
          availableActions =
              nullableListOfPrepaidCardAvailableActionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          issuedCard = nullablePrepaidCardDataResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          issueCardFee = nullablePrepaidCardReissueFeeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          limits = listOfPrepaidCardLimitsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("limits", "limits", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }

        21 -> {
          tokenRefIds =
              listOfPrepaidCardTokenRefIdResponseAdapter.fromJson(reader) ?: throw
              // The two names differ here: the property is tokenRefIds, but the key in the JSON is
              // dpanRefIds.
              Util.unexpectedNull("tokenRefIds", "dpanRefIds", reader)
          mask0 = mask0 and (1 shl 21).inv()
        }

        22 -> {
          lastFour = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          reissueType = nullablePrepaidCardReissueTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          expiryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          deliveryDetailsResource =
              nullablePrepaidCardDeliveryDetailsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          benefits = nullableListOfPrepaidCardBenefitsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          isDigital = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required checks, so those checks see the full object.
    reader.endObject()
    // Bits 0 to 5 are never cleared, because the required properties have no default. Bits 28 to
    // 31 match no parameter. That leaves 0xf000003f exactly when all 22 defaulted keys, bits 6 to
    // 27, were read. If only isDigital is missing, bit 27 stays set, mask0 is 0xf800003f, and the
    // reflective path below runs.
    if (mask0 == 0xf000003f.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      return PrepaidCardDataResponse(
          cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
          scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
          programName = programName ?: throw Util.missingProperty("programName", "programName",
              reader),
          cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
          contactless = contactless as Boolean,
          disclaimers = disclaimers as List<PrepaidCardDisclaimer>,
          reissueFee = reissueFee,
          cardId = cardId,
          expiry = expiry,
          currency = currency,
          createdDate = createdDate,
          deliveryDate = deliveryDate,
          deliveryAddress = deliveryAddress,
          obfuscatedNumber = obfuscatedNumber,
          pinSet = pinSet as Boolean,
          availableActions = availableActions,
          issuedCard = issuedCard,
          issueCardFee = issueCardFee,
          limits = limits as List<PrepaidCardLimits>,
          tokenRefIds = tokenRefIds as List<PrepaidCardTokenRefIdResponse>,
          lastFour = lastFour,
          reissueType = reissueType,
          expiryDate = expiryDate,
          deliveryDetailsResource = deliveryDetailsResource,
          benefits = benefits,
          isDigital = isDigital
      )
    }
    // Some defaults are needed: call the synthetic defaults constructor reflectively.
    val localConstructor: Constructor<PrepaidCardDataResponse> = this.constructorRef
        ?: PrepaidCardDataResponse::class.java.getDeclaredConstructor(
            PrepaidCardType::class.java,
            PrepaidCardStatus::class.java,
            PrepaidCardProvider::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            PrepaidCardReissueFee::class.java,
            String::class.java,
            PrepaidCardExpiry::class.java,
            String::class.java,
            Calendar::class.java,
            Calendar::class.java,
            DeliveryAddress::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            PrepaidCardDataResponse::class.java,
            PrepaidCardReissueFee::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            PrepaidCardReissueType::class.java,
            String::class.java,
            PrepaidCardDeliveryDetails::class.java,
            List::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // The argument order must match the parameter types listed above. mask0 fills the Int slot,
    // and its set bits tell the synthetic constructor which arguments to replace with defaults.
    // The final null fills the DefaultConstructorMarker slot. Required properties are still
    // checked here with missingProperty.
    return localConstructor.newInstance(
        cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        provider ?: throw Util.missingProperty("provider", "provider", reader),
        scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
        programName ?: throw Util.missingProperty("programName", "programName", reader),
        cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
        contactless,
        disclaimers,
        reissueFee,
        cardId,
        expiry,
        currency,
        createdDate,
        deliveryDate,
        deliveryAddress,
        obfuscatedNumber,
        pinSet,
        availableActions,
        issuedCard,
        issueCardFee,
        limits,
        tokenRefIds,
        lastFour,
        reissueType,
        expiryDate,
        deliveryDetailsResource,
        benefits,
        isDigital,
        mask0,
        null
    )
  }

  /**
   * Writes every property in constructor order, using the same JSON names fromJson accepts.
   * Whether null-valued names appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: PrepaidCardDataResponse?) {
    // A null response cannot be written directly. Callers wrap the adapter with nullSafe() to
    // allow a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardType")
    prepaidCardTypeAdapter.toJson(writer, value.cardType)
    writer.name("status")
    prepaidCardStatusAdapter.toJson(writer, value.status)
    writer.name("provider")
    prepaidCardProviderAdapter.toJson(writer, value.provider)
    writer.name("scheme")
    stringAdapter.toJson(writer, value.scheme)
    writer.name("programName")
    stringAdapter.toJson(writer, value.programName)
    writer.name("cardBrand")
    stringAdapter.toJson(writer, value.cardBrand)
    writer.name("contactless")
    booleanAdapter.toJson(writer, value.contactless)
    writer.name("disclaimers")
    listOfPrepaidCardDisclaimerAdapter.toJson(writer, value.disclaimers)
    writer.name("reissueFee")
    nullablePrepaidCardReissueFeeAdapter.toJson(writer, value.reissueFee)
    writer.name("cardId")
    nullableStringAdapter.toJson(writer, value.cardId)
    writer.name("expiry")
    nullablePrepaidCardExpiryAdapter.toJson(writer, value.expiry)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("createdDate")
    nullableCalendarAdapter.toJson(writer, value.createdDate)
    writer.name("deliveryDate")
    nullableCalendarAdapter.toJson(writer, value.deliveryDate)
    writer.name("deliveryAddress")
    nullableDeliveryAddressAdapter.toJson(writer, value.deliveryAddress)
    writer.name("obfuscatedNumber")
    nullableStringAdapter.toJson(writer, value.obfuscatedNumber)
    writer.name("pinSet")
    booleanAdapter.toJson(writer, value.pinSet)
    writer.name("availableActions")
    nullableListOfPrepaidCardAvailableActionAdapter.toJson(writer, value.availableActions)
    writer.name("issuedCard")
    nullablePrepaidCardDataResponseAdapter.toJson(writer, value.issuedCard)
    writer.name("issueCardFee")
    nullablePrepaidCardReissueFeeAdapter.toJson(writer, value.issueCardFee)
    writer.name("limits")
    listOfPrepaidCardLimitsAdapter.toJson(writer, value.limits)
    // tokenRefIds is written under dpanRefIds, the key fromJson reads it from, so reading and
    // writing stay symmetric.
    writer.name("dpanRefIds")
    listOfPrepaidCardTokenRefIdResponseAdapter.toJson(writer, value.tokenRefIds)
    writer.name("lastFour")
    nullableStringAdapter.toJson(writer, value.lastFour)
    writer.name("reissueType")
    nullablePrepaidCardReissueTypeAdapter.toJson(writer, value.reissueType)
    writer.name("expiryDate")
    nullableStringAdapter.toJson(writer, value.expiryDate)
    writer.name("deliveryDetailsResource")
    nullablePrepaidCardDeliveryDetailsAdapter.toJson(writer, value.deliveryDetailsResource)
    writer.name("benefits")
    nullableListOfPrepaidCardBenefitsAdapter.toJson(writer, value.benefits)
    writer.name("isDigital")
    nullableBooleanAdapter.toJson(writer, value.isDigital)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 23 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("PrepaidCardDataResponse").append(')')
  }
}
