/*
 * Reads and writes PrepaidCardReplacementInformationResponse as a JSON object with six keys.
 * fromJson reads the keys in any order into local variables and records in a bit mask which
 * defaulted parameters were present. After the object ends, it either calls the constructor
 * directly or, if a defaulted key was absent, looks up the constructor that takes a mask and lets
 * Kotlin supply the defaults. That lookup is cached in constructorRef for later calls. Each
 * field's delegate adapter is obtained from Moshi once, at construction, and toJson writes all six
 * keys in declaration order.
 */
package com.fenretia.wallet.prepaid.network.model

import com.fenretia.wallet.shared.sessionstorage.model.customer.PrimaryAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.cards3.DisclaimerType as PrepaidCardDisclaimer
import com.fenretia.wallet.prepaid.data.network.model.AddressValidation
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardEligibilityResponse
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardFee
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
public class PrepaidCardReplacementInformationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardReplacementInformationResponse>() {
    @Volatile
    private var constructorRef: Constructor<PrepaidCardReplacementInformationResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("deliveryAddress",
        "addressValidations", "replacementEligibilityChecklist", "fees", "phoneNumber",
        "disclaimers")

    private val primaryAddressAdapter: JsonAdapter<PrimaryAddress> =
        moshi.adapter(PrimaryAddress::class.java, emptySet(), "deliveryAddress")

    /**
     * The list type is built with Types.newParameterizedType because List<AddressValidation> has
     * no class literal of its own.
     */
    private val nullableListOfAddressValidationAdapter: JsonAdapter<List<AddressValidation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddressValidation::class.java),
        emptySet(), "addressValidations")

    private val prepaidCardEligibilityResponseAdapter: JsonAdapter<PrepaidCardEligibilityResponse>
        = moshi.adapter(PrepaidCardEligibilityResponse::class.java, emptySet(),
        "replacementEligibilityChecklist")

    private val listOfPrepaidCardFeeAdapter: JsonAdapter<List<PrepaidCardFee>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardFee::class.java),
        emptySet(), "fees")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "phoneNumber")

    private val listOfPrepaidCardDisclaimerAdapter: JsonAdapter<List<PrepaidCardDisclaimer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrepaidCardDisclaimer::class.java),
        emptySet(), "disclaimers")

    public override fun fromJson(reader: JsonReader): PrepaidCardReplacementInformationResponse {
        var _reader: JsonReader = reader
        var deliveryAddress: PrimaryAddress? = null
        var addressValidations: List<AddressValidation>? = null
        var replacementEligibilityChecklist: PrepaidCardEligibilityResponse? = null
        var fees: List<PrepaidCardFee>? = null
        var phoneNumber: String? = null
        var disclaimers: List<PrepaidCardDisclaimer>? = null
        // Each cleared bit marks a parameter with a default value that was read
        var mask0 = -1

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Required fields reject an explicit JSON null here, while a missing key is
                // reported only after endObject.
                0 -> deliveryAddress = primaryAddressAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("deliveryAddress", "deliveryAddress", _reader)
                1 -> {
                    addressValidations = nullableListOfAddressValidationAdapter.fromJson(_reader)
                    // Bit positions follow the parameter index: addressValidations is parameter 1,
                    // so 0x2; phoneNumber is 4, so 0x10; disclaimers is 5, so 0x20. The bit is
                    // cleared even when the value read is JSON null.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> replacementEligibilityChecklist = prepaidCardEligibilityResponseAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("replacementEligibilityChecklist",
                            "replacementEligibilityChecklist", _reader)
                3 -> fees = listOfPrepaidCardFeeAdapter.fromJson(_reader) ?: throw
                        Util.unexpectedNull("fees", "fees", _reader)
                4 -> {
                    phoneNumber = nullableStringAdapter.fromJson(_reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    disclaimers = listOfPrepaidCardDisclaimerAdapter.fromJson(_reader) ?: throw
                            Util.unexpectedNull("disclaimers", "disclaimers", _reader)
                    // Unlike the other two defaulted fields, disclaimers rejects an explicit null
                    // because its type is non-null.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Unknown keys and their values, including nested objects or arrays, are
                    // skipped without error.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: with all three defaulted keys present, mask0 is -1 with bits 0x2, 0x10 and 0x20
        // cleared, which equals (0x32).inv(). If disclaimers is absent, bit 0x20 stays set and
        // this check fails.
        if (mask0 == (0x2 or 0x10 or 0x20).inv()) {
            // All parameters with default values were read, so the constructor is called directly
            return PrepaidCardReplacementInformationResponse(
                deliveryAddress = deliveryAddress ?: throw Util.missingProperty("deliveryAddress",
                        "deliveryAddress", _reader),
                addressValidations = addressValidations,
                replacementEligibilityChecklist = replacementEligibilityChecklist ?: throw
                        Util.missingProperty("replacementEligibilityChecklist",
                            "replacementEligibilityChecklist", _reader),
                fees = fees ?: throw Util.missingProperty("fees", "fees", _reader),
                phoneNumber = phoneNumber,
                disclaimers = disclaimers as List<PrepaidCardDisclaimer>
            )
        }
        // Otherwise the synthetic constructor fills in the defaults for the unread parameters
        val localConstructor: Constructor<PrepaidCardReplacementInformationResponse> =
            this.constructorRef ?: PrepaidCardReplacementInformationResponse::class.java.getDeclaredConstructor(
                PrimaryAddress::class.java, List::class.java, PrepaidCardEligibilityResponse::class.java,
                List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask argument tells this constructor which parameters to replace with their
        // defaults, so an absent disclaimers key becomes emptyList() and an absent phoneNumber
        // becomes null. The final null fills the marker parameter.
        return localConstructor.newInstance(
            deliveryAddress ?: throw Util.missingProperty("deliveryAddress", "deliveryAddress", _reader),
            addressValidations,
            replacementEligibilityChecklist ?: throw Util.missingProperty("replacementEligibilityChecklist",
                    "replacementEligibilityChecklist", _reader),
            fees ?: throw Util.missingProperty("fees", "fees", _reader),
            phoneNumber,
            disclaimers,
            mask0,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null. Nullable fields such as phoneNumber are
     * passed to their nullable adapters unchanged.
     */
    public override fun toJson(writer: JsonWriter,
            value_: PrepaidCardReplacementInformationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryAddress")
        primaryAddressAdapter.toJson(writer, value_.deliveryAddress)
        writer.name("addressValidations")
        nullableListOfAddressValidationAdapter.toJson(writer, value_.addressValidations)
        writer.name("replacementEligibilityChecklist")
        prepaidCardEligibilityResponseAdapter.toJson(writer, value_.replacementEligibilityChecklist)
        writer.name("fees")
        listOfPrepaidCardFeeAdapter.toJson(writer, value_.fees)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("disclaimers")
        listOfPrepaidCardDisclaimerAdapter.toJson(writer, value_.disclaimers)
        writer.endObject()
    }

    /**
     * 63 is the exact length of the resulting string: 21 + 41 + 1 characters.
     */
    public override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("PrepaidCardReplacementInformationResponse")
                .append(')') }
}
