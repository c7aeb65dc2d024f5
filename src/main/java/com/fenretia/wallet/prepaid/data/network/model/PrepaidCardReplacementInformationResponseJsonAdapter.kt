/*
 * Reads and writes PrepaidCardReplacementInformationResponse as a JSON object, with one
 * Moshi-supplied adapter per property. fromJson collects values by key in any order and skips
 * unknown keys. It also tracks in a bit mask which of the three parameters that have Kotlin
 * defaults were present. When all three were present it calls the primary constructor; otherwise
 * it invokes the synthetic defaults constructor through cached reflection, so absent ones get
 * their declared defaults. toJson names all six properties in declaration order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.cards3.DisclaimerType
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PrepaidCardReplacementInformationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardReplacementInformationResponse>() {
    override fun fromJson(reader: JsonReader): PrepaidCardReplacementInformationResponse {
        reader.beginObject()
        var deliveryAddress: PrimaryAddress? = null
        // each bit that is cleared marks a defaulted parameter that was present in the JSON
        var mask = -1
        var addressValidations: List<AddressValidation>? = null
        var replacementEligibilityChecklist: PrepaidCardEligibilityResponse? = null
        var fees: List<PrepaidCardFee>? = null
        var phoneNumber: String? = null
        var disclaimers: List<DisclaimerType>? = null
        while (reader.hasNext()) {
            // Option indexes follow the constructor parameter order, so for the three defaulted
            // parameters the index also gives the mask bit: addressValidations is 1 (0x2),
            // phoneNumber 4 (0x10), disclaimers 5 (0x20).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Required fields reject an explicit JSON null here, while their absence is
                // detected only after the object has ended.
                0 -> deliveryAddress = primaryAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryAddress", "deliveryAddress", reader)
                1 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the
                    // constructor receives null, which matches the declared default.
                    addressValidations = nullableListOfAddressValidationAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> replacementEligibilityChecklist = prepaidCardEligibilityResponseAdapter.fromJson(
                    reader
                )
                ?: throw Util.unexpectedNull(
                        "replacementEligibilityChecklist",
                        "replacementEligibilityChecklist",
                        reader
                    )
                3 -> fees = listOfPrepaidCardFeeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fees",
                        "fees",
                        reader
                    )
                4 -> {
                    // As with addressValidations, a JSON null is kept and counts as present.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    // Although disclaimers has a default, a JSON null is rejected because the
                    // property type is non-nullable; only an absent key falls back to the empty
                    // list.
                    disclaimers = listOfPrepaidCardDisclaimerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "disclaimers",
                        "disclaimers",
                        reader
                    )
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // all defaulted parameters were read, so the primary constructor can be used
        if (mask == -51) {
            // -1 with bits 0x2, 0x10 and 0x20 cleared is -1 - 2 - 16 - 32 = -51, so this branch
            // runs only when all three defaulted keys appeared; the cast on disclaimers holds
            // because its bit is cleared only after a non-null read.
            return PrepaidCardReplacementInformationResponse(
                deliveryAddress = deliveryAddress
                    ?: throw Util.missingProperty("deliveryAddress", "deliveryAddress", reader),
                addressValidations = addressValidations,
                replacementEligibilityChecklist = replacementEligibilityChecklist
                    ?: throw Util.missingProperty(
                        "replacementEligibilityChecklist", "replacementEligibilityChecklist", reader
                    ),
                fees = fees
                    ?: throw Util.missingProperty("fees", "fees", reader),
                phoneNumber = phoneNumber,
                disclaimers = disclaimers as List<DisclaimerType>
            )
        }
        // otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor = constructorRef
            ?: PrepaidCardReplacementInformationResponse::class.java.getDeclaredConstructor(
                PrimaryAddress::class.java,
                List::class.java,
                PrepaidCardEligibilityResponse::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask still has a bit set for each absent defaulted parameter, e.g. -35 when only
        // phoneNumber was missing (-1 - 2 - 32), and the synthetic constructor uses the declared
        // default for each set bit; the trailing null fills the marker parameter, and required
        // fields are checked for absence before the call.
        return localConstructor.newInstance(
            deliveryAddress
                ?: throw Util.missingProperty("deliveryAddress", "deliveryAddress", reader),
            addressValidations,
            replacementEligibilityChecklist
                ?: throw Util.missingProperty(
                    "replacementEligibilityChecklist", "replacementEligibilityChecklist", reader
                ),
            fees
                ?: throw Util.missingProperty("fees", "fees", reader),
            phoneNumber,
            disclaimers,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardReplacementInformationResponse?) {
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
     * Capacity 63 is the exact length: 21 characters of prefix, 41 of class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("PrepaidCardReplacementInformationResponse").append(
            ')'
        )
    }

    @Volatile
    private var constructorRef: Constructor<PrepaidCardReplacementInformationResponse>? = null

    /**
     * Key order must stay aligned with the when branches in fromJson and with the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryAddress",
        "addressValidations",
        "replacementEligibilityChecklist",
        "fees",
        "phoneNumber",
        "disclaimers"
    )
    private val primaryAddressAdapter: JsonAdapter<PrimaryAddress> =
        moshi.adapter(PrimaryAddress::class.java, emptySet(), "deliveryAddress")
    /**
     * The nullable element type lets a JSON null for addressValidations pass through instead of
     * failing.
     */
    private val nullableListOfAddressValidationAdapter: JsonAdapter<List<AddressValidation>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, AddressValidation::class.java
        ), emptySet(), "addressValidations"
    )
    private val prepaidCardEligibilityResponseAdapter: JsonAdapter<PrepaidCardEligibilityResponse> = moshi.adapter(
        PrepaidCardEligibilityResponse::class.java, emptySet(), "replacementEligibilityChecklist"
    )
    private val listOfPrepaidCardFeeAdapter: JsonAdapter<List<PrepaidCardFee>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PrepaidCardFee::class.java), emptySet(), "fees"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")
    private val listOfPrepaidCardDisclaimerAdapter: JsonAdapter<List<DisclaimerType>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, DisclaimerType::class.java
        ), emptySet(), "disclaimers"
    )
}
