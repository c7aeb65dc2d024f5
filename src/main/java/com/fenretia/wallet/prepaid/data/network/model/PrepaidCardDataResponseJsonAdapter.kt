/*
 * Converts JSON objects to PrepaidCardDataResponse and back with Moshi, using one delegate adapter
 * per property type, all built once from the Moshi instance passed in. fromJson matches each key
 * against a fixed name table and parses its value with the matching delegate. It also clears one
 * bit in a mask for each of the 22 properties that have Kotlin defaults. After the object closes,
 * a mask showing all of those present leads to a direct constructor call. Otherwise a reflective
 * defaults-aware constructor is looked up once, cached, and handed the mask so absent properties
 * take their defaults. toJson writes all 29 properties in a fixed order under the same keys, so
 * fromJson can read its output back.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.fenretia.wallet.commons.api.model.prepaidcard.PrepaidCardDesign
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.card.types.CardFormat
import app.card.types.CardFundingType
import app.card.types.CardStatus
import app.card.types.LocationSource
import app.cards3.CardFeature
import app.cards3.CardReissueReason
import app.cards3.DisclaimerType
import java.lang.reflect.Constructor
import java.util.Calendar

/**
 * Every delegate adapter is fetched in a property initializer, so constructing this adapter fails
 * at once if the Moshi instance cannot supply an adapter for one of the property types.
 */
class PrepaidCardDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardDataResponse>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson are keyed to those positions, so the list and the branches must change together.
     * For example, "dpanRefIds" at index 20 feeds the tokenRefIds property. Keys not in this list
     * make selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardType",
        "status",
        "provider",
        "scheme",
        "programName",
        "cardBrand",
        "disclaimers",
        "reissueFee",
        "cardId",
        "expiry",
        "currency",
        "createdDate",
        "deliveryDate",
        "deliveryAddress",
        "obfuscatedNumber",
        "pinSet",
        "availableActions",
        "issuedCard",
        "issueCardFee",
        "limits",
        "dpanRefIds",
        "lastFour",
        "reissueType",
        "expiryDate",
        "deliveryDetailsResource",
        "benefits",
        "isDigital",
        "cardDesign",
        "cardPurpose",
    )

    /**
     * The third argument only names the property in Moshi's lookup error messages; it does not
     * choose the JSON key, which comes from the options list.
     */
    private val prepaidCardTypeAdapter: JsonAdapter<CardFormat> = moshi.adapter<CardFormat>(
        CardFormat::class.java,
        emptySet(),
        "cardType",
    )

    private val prepaidCardStatusAdapter: JsonAdapter<CardStatus> = moshi.adapter<CardStatus>(
        CardStatus::class.java,
        emptySet(),
        "status",
    )

    private val prepaidCardProviderAdapter: JsonAdapter<LocationSource> = moshi.adapter<LocationSource>(
        LocationSource::class.java,
        emptySet(),
        "provider",
    )

    /**
     * Shared by scheme, programName and cardBrand; fromJson still checks each result for null and
     * reports an explicit JSON null through unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "scheme",
    )

    /**
     * Non-null list adapter: a JSON null for disclaimers is rejected in fromJson instead of
     * falling back to the default.
     */
    private val listOfPrepaidCardDisclaimerAdapter: JsonAdapter<List<DisclaimerType>> = moshi.adapter<List<DisclaimerType>>(
        Types.newParameterizedType(
            List::class.java,
            DisclaimerType::class.java,
        ),
        emptySet(),
        "disclaimers",
    )

    /**
     * Shared by reissueFee and issueCardFee, which have the same type but separate keys and mask
     * bits (0x80 and 0x40000).
     */
    private val nullablePrepaidCardReissueFeeAdapter: JsonAdapter<PrepaidCardReissueFee?> = moshi.adapter<PrepaidCardReissueFee?>(
        PrepaidCardReissueFee::class.java,
        emptySet(),
        "reissueFee",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "cardId",
    )

    private val nullablePrepaidCardExpiryResponseAdapter: JsonAdapter<PrepaidCardExpiryResponse?> =
        moshi.adapter<PrepaidCardExpiryResponse?>(
            PrepaidCardExpiryResponse::class.java,
            emptySet(),
            "expiry",
        )

    /**
     * Used for both createdDate and deliveryDate. Moshi has no built-in Calendar support, so the
     * Moshi instance passed in must provide an adapter for Calendar, or construction fails.
     */
    private val nullableCalendarAdapter: JsonAdapter<Calendar?> = moshi.adapter<Calendar?>(
        Calendar::class.java,
        emptySet(),
        "createdDate",
    )

    private val nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> = moshi.adapter<DeliveryAddress?>(
        DeliveryAddress::class.java,
        emptySet(),
        "deliveryAddress",
    )

    /**
     * Boolean::class.java is the primitive boolean type, so pinSet cannot hold null; isDigital
     * below uses javaObjectType to allow null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "pinSet",
    )

    private val nullableListOfPrepaidCardAvailableActionAdapter
        : JsonAdapter<List<PrepaidCardAvailableAction>?> =
        moshi.adapter<List<PrepaidCardAvailableAction>?>(
            Types.newParameterizedType(
                List::class.java,
                PrepaidCardAvailableAction::class.java,
            ),
            emptySet(),
            "availableActions",
        )

    /**
     * issuedCard nests another object of this same type, so parsing recurses one level for each
     * nested issuedCard.
     */
    private val nullablePrepaidCardDataResponseAdapter: JsonAdapter<PrepaidCardDataResponse?> =
        moshi.adapter<PrepaidCardDataResponse?>(
            PrepaidCardDataResponse::class.java,
            emptySet(),
            "issuedCard",
        )

    private val listOfPrepaidCardLimitsAdapter: JsonAdapter<List<PrepaidCardLimits>> =
        moshi.adapter<List<PrepaidCardLimits>>(
            Types.newParameterizedType(
                List::class.java,
                PrepaidCardLimits::class.java,
            ),
            emptySet(),
            "limits",
        )

    /**
     * The lookup name is the property tokenRefIds, while the JSON key it reads and writes is
     * "dpanRefIds".
     */
    private val listOfPrepaidCardTokenRefIdResponseAdapter
        : JsonAdapter<List<PrepaidCardTokenRefIdResponse>> =
        moshi.adapter<List<PrepaidCardTokenRefIdResponse>>(
            Types.newParameterizedType(
                List::class.java,
                PrepaidCardTokenRefIdResponse::class.java,
            ),
            emptySet(),
            "tokenRefIds",
        )

    private val nullablePrepaidCardReissueTypeAdapter: JsonAdapter<CardReissueReason?> =
        moshi.adapter<CardReissueReason?>(
            CardReissueReason::class.java,
            emptySet(),
            "reissueType",
        )

    private val nullablePrepaidCardDeliveryDetailsAdapter: JsonAdapter<PrepaidCardDeliveryDetails?> =
        moshi.adapter<PrepaidCardDeliveryDetails?>(
            PrepaidCardDeliveryDetails::class.java,
            emptySet(),
            "deliveryDetailsResource",
        )

    private val nullableListOfPrepaidCardBenefitAdapter: JsonAdapter<List<CardFeature>?> =
        moshi.adapter<List<CardFeature>?>(
            Types.newParameterizedType(
                List::class.java,
                CardFeature::class.java,
            ),
            emptySet(),
            "benefits",
        )

    /**
     * The boxed Boolean type lets isDigital keep an explicit JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isDigital",
    )

    private val prepaidCardDesignAdapter: JsonAdapter<PrepaidCardDesign> =
        moshi.adapter<PrepaidCardDesign>(
            PrepaidCardDesign::class.java,
            emptySet(),
            "cardDesign",
        )

    private val prepaidCardPurposeAdapter: JsonAdapter<CardFundingType> =
        moshi.adapter<CardFundingType>(
            CardFundingType::class.java,
            emptySet(),
            "cardPurpose",
        )

    @Volatile
    private var constructorRef: Constructor<PrepaidCardDataResponse>? = null

    /**
     * Reads one object into locals and then builds the result. An explicit JSON null for any
     * property declared non-null throws unexpectedNull. An absent key for cardType, status,
     * provider, scheme, programName, cardBrand or cardDesign throws missingProperty after the
     * loop. Any other absent key takes its constructor default.
     */
    override fun fromJson(reader: JsonReader): PrepaidCardDataResponse {
        // Starts with all 32 bits set. Each branch for a property with a default clears bit n,
        // where n is that property's constructor parameter position (0x40 is bit 6 for
        // disclaimers, parameter 6). A bit that is still set later tells the defaults constructor
        // to use that parameter's default.
        var mask0 = -1
        var cardType: CardFormat? = null
        var status: CardStatus? = null
        var provider: LocationSource? = null
        var scheme: String? = null
        var programName: String? = null
        var cardBrand: String? = null
        var disclaimers: List<DisclaimerType>? = null
        var reissueFee: PrepaidCardReissueFee? = null
        var cardId: String? = null
        var expiry: PrepaidCardExpiryResponse? = null
        var currency: String? = null
        var createdDate: Calendar? = null
        var deliveryDate: Calendar? = null
        var deliveryAddress: DeliveryAddress? = null
        var obfuscatedNumber: String? = null
        // Starts as false rather than null because the defaults path passes it reflectively to a
        // primitive boolean parameter, and null there would make newInstance throw. When the key
        // is absent, bit 15 stays set and the constructor replaces this false with its own
        // default.
        var pinSet: Boolean? = false
        var availableActions: List<PrepaidCardAvailableAction>? = null
        var issuedCard: PrepaidCardDataResponse? = null
        var issueCardFee: PrepaidCardReissueFee? = null
        var limits: List<PrepaidCardLimits>? = null
        var tokenRefIds: List<PrepaidCardTokenRefIdResponse>? = null
        var lastFour: String? = null
        var reissueType: CardReissueReason? = null
        var expiryDate: String? = null
        var deliveryDetailsResource: PrepaidCardDeliveryDetails? = null
        var benefits: List<CardFeature>? = null
        var isDigital: Boolean? = null
        var cardDesign: PrepaidCardDesign? = null
        var cardPurpose: CardFundingType? = null
        // Fails with a JSON data error if the next token is not the start of an object, so arrays
        // or scalars are never read as a card.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches an option. On -1 the name is still
            // pending, which is why the -1 branch skips the name before the value.
            when (reader.selectName(options)) {
                // Parameters 0 to 5 have no default, so their branches clear no bit, and their
                // absence is caught only after the loop. A repeated key simply overwrites the
                // earlier value.
                0 -> cardType = prepaidCardTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cardType",
                        "cardType",
                        reader,
                    )

                1 -> status = prepaidCardStatusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )

                2 -> provider = prepaidCardProviderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "provider",
                        "provider",
                        reader,
                    )

                3 -> scheme = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "scheme",
                        "scheme",
                        reader,
                    )

                4 -> programName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "programName",
                        "programName",
                        reader,
                    )

                5 -> cardBrand = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cardBrand",
                        "cardBrand",
                        reader,
                    )

                6 -> {
                    disclaimers = listOfPrepaidCardDisclaimerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "disclaimers",
                            "disclaimers",
                            reader,
                        )
                    // The bit is cleared only after a non-null read, because an explicit null
                    // throws first. A cleared bit therefore always means a usable value is held.
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // For nullable properties an explicit JSON null still clears the bit, so the
                    // property ends up null rather than at its default; only an absent key keeps
                    // the default.
                    reissueFee = nullablePrepaidCardReissueFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    cardId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    expiry = nullablePrepaidCardExpiryResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    createdDate = nullableCalendarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    deliveryDate = nullableCalendarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    deliveryAddress = nullableDeliveryAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    obfuscatedNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                // A parsed false and the initial false look the same, so the cleared bit 15
                // (0x8000) is what tells a sent false apart from an absent key.
                15 -> {
                    pinSet = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pinSet",
                            "pinSet",
                            reader,
                        )
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    availableActions = nullableListOfPrepaidCardAvailableActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    issuedCard = nullablePrepaidCardDataResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    issueCardFee = nullablePrepaidCardReissueFeeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    limits = listOfPrepaidCardLimitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "limits",
                            "limits",
                            reader,
                        )
                    mask0 = mask0 and 0x80000.inv()
                }

                // The error names both the property tokenRefIds and the JSON key dpanRefIds, so a
                // failure can be traced to either.
                20 -> {
                    tokenRefIds = listOfPrepaidCardTokenRefIdResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tokenRefIds",
                            "dpanRefIds",
                            reader,
                        )
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    lastFour = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    reissueType = nullablePrepaidCardReissueTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    expiryDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    deliveryDetailsResource = nullablePrepaidCardDeliveryDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    benefits = nullableListOfPrepaidCardBenefitAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    isDigital = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }

                // cardDesign is parameter 27 but clears no bit because it has no default. Bit 27
                // (0x08000000) therefore stays set in every mask and is part of the value tested
                // after the loop.
                27 -> cardDesign = prepaidCardDesignAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cardDesign",
                        "cardDesign",
                        reader,
                    )

                // cardPurpose is parameter 28 and clears 0x10000000, one bit past the untouched
                // cardDesign bit.
                28 -> {
                    cardPurpose = prepaidCardPurposeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cardPurpose",
                            "cardPurpose",
                            reader,
                        )
                    mask0 = mask0 and 0x10000000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // unknown keys of any shape are ignored unless the reader is set to fail on
                    // unknown names.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // -402653121 is 0xE800003F. That is bits 0 to 5 (0x3F) for the six required leading
        // parameters, bit 27 for cardDesign, and bits 29 to 31, which no parameter uses, all still
        // set, with all 22 default bits (6 to 26 and 28) cleared. Equality means every key with a
        // default was read, so the plain constructor can run, and the non-null casts cannot fail.
        // If only cardId is missing, 0x100 stays set, the mask is -402652865, and the else branch
        // runs.
        if (mask0 == -402653121) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PrepaidCardDataResponse(
                cardType = cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
                scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
                programName = programName
                    ?: throw Util.missingProperty("programName", "programName", reader),
                cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
                disclaimers = disclaimers as List<DisclaimerType>,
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
                isDigital = isDigital,
                cardDesign = cardDesign
                    ?: throw Util.missingProperty("cardDesign", "cardDesign", reader),
                cardPurpose = cardPurpose as CardFundingType,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            // Only the first defaults-path call pays for the reflective lookup; later calls reuse
            // the cached constructor.
            if (localConstructor == null) {
                // Lists the 29 parameter types in constructor order, then Int for the mask and the
                // marker class for the trailing marker parameter. The primitive boolean for pinSet
                // and the boxed Boolean for isDigital must match the declared types, or
                // getDeclaredConstructor throws NoSuchMethodException.
                val paramTypes: Array<Class<*>?> = arrayOf(
                    CardFormat::class.java,
                    CardStatus::class.java,
                    LocationSource::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    PrepaidCardReissueFee::class.java,
                    String::class.java,
                    PrepaidCardExpiryResponse::class.java,
                    String::class.java,
                    Calendar::class.java,
                    Calendar::class.java,
                    DeliveryAddress::class.java,
                    String::class.java,
                    Boolean::class.java,
                    List::class.java,
                    PrepaidCardDataResponse::class.java,
                    PrepaidCardReissueFee::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    CardReissueReason::class.java,
                    String::class.java,
                    PrepaidCardDeliveryDetails::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    PrepaidCardDesign::class.java,
                    CardFundingType::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // The lookup result is stored before use, so a later call with a different missing
                // key set reuses the same constructor and only mask0 differs.
                this.constructorRef = PrepaidCardDataResponse::class.java.getDeclaredConstructor(
                    *paramTypes,
                )
                localConstructor = this.constructorRef
            }
            // The required properties are checked again here in the same order as the direct path.
            // Every other local is passed even when null, and the constructor replaces each one
            // whose bit in mask0 is still set with its default. The final null fills the marker
            // parameter. An exception thrown inside the constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor!!.newInstance(
                cardType ?: throw Util.missingProperty("cardType", "cardType", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
                programName ?: throw Util.missingProperty("programName", "programName", reader),
                cardBrand ?: throw Util.missingProperty("cardBrand", "cardBrand", reader),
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
                cardDesign ?: throw Util.missingProperty("cardDesign", "cardDesign", reader),
                cardPurpose,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * value_ is declared nullable to match the JsonAdapter signature, but this adapter never
     * writes a top-level null itself; callers needing that must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardDataResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the order of the options list and with the same spellings, so
        // fromJson can read this output back without hitting the unknown-name branch.
        writer.beginObject()
        writer.name("cardType")
        prepaidCardTypeAdapter.toJson(writer, value_.cardType)
        writer.name("status")
        prepaidCardStatusAdapter.toJson(writer, value_.status)
        writer.name("provider")
        prepaidCardProviderAdapter.toJson(writer, value_.provider)
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("programName")
        stringAdapter.toJson(writer, value_.programName)
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("disclaimers")
        listOfPrepaidCardDisclaimerAdapter.toJson(writer, value_.disclaimers)
        writer.name("reissueFee")
        // Nullable properties are passed through even when null; whether a null value and its name
        // appear in the output depends on the writer's serializeNulls setting.
        nullablePrepaidCardReissueFeeAdapter.toJson(writer, value_.reissueFee)
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.name("expiry")
        nullablePrepaidCardExpiryResponseAdapter.toJson(writer, value_.expiry)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("createdDate")
        nullableCalendarAdapter.toJson(writer, value_.createdDate)
        writer.name("deliveryDate")
        nullableCalendarAdapter.toJson(writer, value_.deliveryDate)
        writer.name("deliveryAddress")
        nullableDeliveryAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("obfuscatedNumber")
        nullableStringAdapter.toJson(writer, value_.obfuscatedNumber)
        writer.name("pinSet")
        booleanAdapter.toJson(writer, value_.pinSet)
        writer.name("availableActions")
        nullableListOfPrepaidCardAvailableActionAdapter.toJson(writer, value_.availableActions)
        writer.name("issuedCard")
        nullablePrepaidCardDataResponseAdapter.toJson(writer, value_.issuedCard)
        writer.name("issueCardFee")
        nullablePrepaidCardReissueFeeAdapter.toJson(writer, value_.issueCardFee)
        writer.name("limits")
        listOfPrepaidCardLimitsAdapter.toJson(writer, value_.limits)
        // tokenRefIds goes out under "dpanRefIds", the same key fromJson reads at index 20, so the
        // list survives a round trip.
        writer.name("dpanRefIds")
        listOfPrepaidCardTokenRefIdResponseAdapter.toJson(writer, value_.tokenRefIds)
        writer.name("lastFour")
        nullableStringAdapter.toJson(writer, value_.lastFour)
        writer.name("reissueType")
        nullablePrepaidCardReissueTypeAdapter.toJson(writer, value_.reissueType)
        writer.name("expiryDate")
        nullableStringAdapter.toJson(writer, value_.expiryDate)
        writer.name("deliveryDetailsResource")
        nullablePrepaidCardDeliveryDetailsAdapter.toJson(writer, value_.deliveryDetailsResource)
        writer.name("benefits")
        nullableListOfPrepaidCardBenefitAdapter.toJson(writer, value_.benefits)
        writer.name("isDigital")
        nullableBooleanAdapter.toJson(writer, value_.isDigital)
        writer.name("cardDesign")
        prepaidCardDesignAdapter.toJson(writer, value_.cardDesign)
        writer.name("cardPurpose")
        prepaidCardPurposeAdapter.toJson(writer, value_.cardPurpose)
        writer.endObject()
    }

    /**
     * The capacity 45 is the exact length of the text built: 21 characters for
     * "GeneratedJsonAdapter(", 23 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PrepaidCardDataResponse").append(')')
    }
}
