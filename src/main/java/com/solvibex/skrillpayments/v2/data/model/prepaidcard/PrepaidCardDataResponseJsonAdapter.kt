/*
 * Converts PrepaidCardDataResponse to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per distinct property type from the supplied Moshi instance. fromJson streams
 * the object's fields into local variables, matching names through a precomputed options table.
 * Six properties must be present and non-null; the others fall back to the class defaults when
 * absent, which a bit mask signals to the Kotlin defaults constructor, looked up by reflection
 * once and then cached. toJson writes all 21 properties in a fixed order through the same
 * delegates.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Calendar

/**
 * Every delegate is resolved eagerly from the given Moshi here, so if no adapter exists for some
 * property type, building this adapter fails rather than the first parse.
 */
public class PrepaidCardDataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrepaidCardDataResponse>() {
  /**
   * selectName returns a name's position in this list, so the order here must match the when
   * branches in fromJson and the bit each branch clears in mask0; any name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardType", "status", "provider",
      "scheme", "programName", "cardBrand", "contactless", "reissueFee", "cardId", "expiry",
      "currency", "createdDate", "deliveryDate", "deliveryAddress", "obfuscatedNumber", "pinSet",
      "availableActions", "issuedCard", "migratedCard", "issueCardFee", "limits")

  private val prepaidCardTypeAdapter: JsonAdapter<PrepaidCardType> =
      moshi.adapter(PrepaidCardType::class.java, emptySet(), "cardType")

  private val prepaidCardStatusAdapter: JsonAdapter<PrepaidCardStatus> =
      moshi.adapter(PrepaidCardStatus::class.java, emptySet(), "status")

  private val prepaidCardProviderAdapter: JsonAdapter<PrepaidCardProvider> =
      moshi.adapter(PrepaidCardProvider::class.java, emptySet(), "provider")

  /**
   * Shared by scheme, programName and cardBrand; the name argument only records the first property
   * that asked for it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scheme")

  /**
   * Shared by contactless and pinSet, both of which reject a JSON null in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "contactless")

  /**
   * Shared by reissueFee and issueCardFee, which have the same type.
   */
  private val nullablePrepaidCardReissueFeeAdapter: JsonAdapter<PrepaidCardReissueFee?> =
      moshi.adapter(PrepaidCardReissueFee::class.java, emptySet(), "reissueFee")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cardId")

  private val nullablePrepaidCardExpiryAdapter: JsonAdapter<PrepaidCardExpiry?> =
      moshi.adapter(PrepaidCardExpiry::class.java, emptySet(), "expiry")

  /**
   * Moshi has no built-in Calendar adapter, so the Moshi passed in must have one registered; this
   * delegate serves both createdDate and deliveryDate.
   */
  private val nullableCalendarAdapter: JsonAdapter<Calendar?> = moshi.adapter(Calendar::class.java,
      emptySet(), "createdDate")

  private val nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> =
      moshi.adapter(DeliveryAddress::class.java, emptySet(), "deliveryAddress")

  private val nullableListOfPrepaidCardAvailableActionAdapter:
      JsonAdapter<List<PrepaidCardAvailableAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PrepaidCardAvailableAction::class.java), emptySet(), "availableActions")

  /**
   * issuedCard nests the same response type, so nested card objects are read and written
   * recursively through an adapter Moshi returns for this class.
   */
  private val nullablePrepaidCardDataResponseAdapter: JsonAdapter<PrepaidCardDataResponse?> =
      moshi.adapter(PrepaidCardDataResponse::class.java, emptySet(), "issuedCard")

  private val nullablePrepaidCardStatusResponseAdapter: JsonAdapter<PrepaidCardStatusResponse?> =
      moshi.adapter(PrepaidCardStatusResponse::class.java, emptySet(), "migratedCard")

  /**
   * Unlike the other lists, limits is non-nullable: an explicit JSON null is an error, while an
   * absent key leaves the class default in place.
   */
  private val listOfPrepaidCardLimitsAdapter: JsonAdapter<List<PrepaidCardLimits>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardLimits::class.java),
          emptySet(), "limits")

  @Volatile
  private var constructorRef: Constructor<PrepaidCardDataResponse>? = null

  /**
   * Reads one JSON object. Fields may arrive in any order; each value is held in a local until
   * endObject, and only then is the instance built in a single constructor call.
   */
  public override fun fromJson(reader: JsonReader): PrepaidCardDataResponse {
    var contactless: Boolean = false
    var pinSet: Boolean = false
    var cardType: PrepaidCardType? = null
    var status: PrepaidCardStatus? = null
    var provider: PrepaidCardProvider? = null
    var scheme: String? = null
    var programName: String? = null
    var cardBrand: String? = null
    var reissueFee: PrepaidCardReissueFee? = null
    var cardId: String? = null
    var expiry: PrepaidCardExpiry? = null
    var currency: String? = null
    var createdDate: Calendar? = null
    var deliveryDate: Calendar? = null
    var deliveryAddress: DeliveryAddress? = null
    var obfuscatedNumber: String? = null
    var availableActions: List<PrepaidCardAvailableAction>? = null
    var issuedCard: PrepaidCardDataResponse? = null
    var migratedCard: PrepaidCardStatusResponse? = null
    var issueCardFee: PrepaidCardReissueFee? = null
    var limits: List<PrepaidCardLimits>? = null
    // Starts with all 32 bits set. Each optional field that is read clears the bit at its
    // parameter position, and a bit left set tells the defaults constructor to use the property's
    // default. If only "contactless" and "limits" appear, bits 6 and 20 are cleared, giving
    // 0xffefffbf.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For the six required fields, an explicit null throws here as unexpectedNull, while a
        // missing key is caught later as missingProperty.
        0 -> cardType = prepaidCardTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardType",
            "cardType", reader)

        1 -> status = prepaidCardStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        2 -> provider = prepaidCardProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
            "provider", reader)

        3 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme",
            reader)

        4 -> programName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programName",
            "programName", reader)

        5 -> cardBrand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBrand",
            "cardBrand", reader)

        6 -> {
          contactless = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactless",
              "contactless", reader)
          // contactless is parameter 6, so this clears bit 6 (0x40); the false it starts with
          // matters only when this bit is cleared.
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          // An explicit JSON null still clears the bit, so the constructor receives null rather
          // than the property's default.
          reissueFee = nullablePrepaidCardReissueFeeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          cardId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          expiry = nullablePrepaidCardExpiryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          createdDate = nullableCalendarAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          deliveryDate = nullableCalendarAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          deliveryAddress = nullableDeliveryAddressAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          obfuscatedNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          // pinSet is parameter 15, so this clears bit 15 (0x8000).
          pinSet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinSet", "pinSet",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          availableActions = nullableListOfPrepaidCardAvailableActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          issuedCard = nullablePrepaidCardDataResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          migratedCard = nullablePrepaidCardStatusResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          issueCardFee = nullablePrepaidCardReissueFeeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          // limits is parameter 20, so this clears bit 20 (0x100000) after the null check passes.
          limits = listOfPrepaidCardLimitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limits",
              "limits", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        -1 -> {
          // Unknown keys are dropped: skipName consumes the name and skipValue consumes its whole
          // value, including any nested object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Ends the object before building, so a JSON syntax error in the input surfaces before any
    // constructor work.
    reader.endObject()
    // Use the defaults constructor, the mask tells which arguments are present
    val localConstructor: Constructor<PrepaidCardDataResponse> = this.constructorRef ?:
        PrepaidCardDataResponse::class.java.getDeclaredConstructor(PrepaidCardType::class.java,
        PrepaidCardStatus::class.java, PrepaidCardProvider::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        PrepaidCardReissueFee::class.java, String::class.java, PrepaidCardExpiry::class.java,
        String::class.java, Calendar::class.java, Calendar::class.java,
        DeliveryAddress::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        List::class.java, PrepaidCardDataResponse::class.java,
        PrepaidCardStatusResponse::class.java, PrepaidCardReissueFee::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The parameter types list the 21 properties in order, then the Int mask and the
            // marker type that identifies the defaults constructor.
            this.constructorRef = it }
    // Arguments must follow the same order as the reflected parameter types. The trailing null
    // fills the marker slot, and mask0 tells the constructor which preceding values to replace
    // with defaults.
    return localConstructor.newInstance(
        cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        provider ?: throw Util.missingProperty("provider", "provider", reader),
        scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
        programName ?: throw Util.missingProperty("programName", "programName", reader),
        cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
        contactless,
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
        migratedCard,
        issueCardFee,
        limits,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: PrepaidCardDataResponse?) {
    // Nulls are refused here; wrapping this adapter with nullSafe() lets a null value be written
    // as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nullable ones included; whether a null value actually appears in the
    // output depends on the writer's serializeNulls setting.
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
    writer.name("migratedCard")
    nullablePrepaidCardStatusResponseAdapter.toJson(writer, value.migratedCard)
    writer.name("issueCardFee")
    nullablePrepaidCardReissueFeeAdapter.toJson(writer, value.issueCardFee)
    writer.name("limits")
    listOfPrepaidCardLimitsAdapter.toJson(writer, value.limits)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 23 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PrepaidCardDataResponse").append(')') }
}
