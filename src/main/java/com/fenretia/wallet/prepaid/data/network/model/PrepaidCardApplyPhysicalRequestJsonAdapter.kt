/*
 * Converts PrepaidCardApplyPhysicalRequest to and from a JSON object with Moshi, using per-type
 * adapters obtained once from the Moshi instance at construction. Reading collects the eight known
 * keys into locals, skips unknown keys, and records in a bitmask which optional keys appeared. The
 * mask then chooses between the primary constructor and Kotlin's synthetic default-arguments
 * constructor, which is found by reflection and cached. Writing emits all eight keys in a fixed
 * order through the same adapters.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.cards3.DeliveryType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardApplyPhysicalRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyPhysicalRequest>() {
    /**
     * selectName returns positions in this list, so any reordering must be matched by the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "address",
        "cardPin",
        "phoneNumber",
        "programName",
        "deliveryOption",
        "personalInfo",
        "billingAddress",
    )

    /**
     * The same adapter is reused for programName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "currency",
    )

    private val nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> =
        moshi.adapter<DeliveryAddress?>(
            DeliveryAddress::class.java,
            emptySet(),
            "address",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "cardPin",
    )

    private val nullablePrepaidCardDeliveryOptionTypeAdapter: JsonAdapter<DeliveryType?> =
        moshi.adapter<DeliveryType?>(
            DeliveryType::class.java,
            emptySet(),
            "deliveryOption",
        )

    private val nullablePrepaidCardPersonalInfoRequestAdapter:
        JsonAdapter<PrepaidCardPersonalInfoRequest?> =
        moshi.adapter<PrepaidCardPersonalInfoRequest?>(
            PrepaidCardPersonalInfoRequest::class.java,
            emptySet(),
            "personalInfo",
        )

    private val nullablePrepaidCardBillingAddressRequestAdapter:
        JsonAdapter<PrepaidCardBillingAddressRequest?> =
        moshi.adapter<PrepaidCardBillingAddressRequest?>(
            PrepaidCardBillingAddressRequest::class.java,
            emptySet(),
            "billingAddress",
        )

    /**
     * Holds the reflective default-arguments constructor after the first read that lacks an
     * optional key. Concurrent first calls may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardApplyPhysicalRequest>? = null

    public override fun fromJson(reader: JsonReader): PrepaidCardApplyPhysicalRequest {
        var currency: String? = null
        var address: DeliveryAddress? = null
        var cardPin: String? = null
        var phoneNumber: String? = null
        var programName: String? = null
        var deliveryOption: DeliveryType? = null
        var personalInfo: PrepaidCardPersonalInfoRequest? = null
        var billingAddress: PrepaidCardBillingAddressRequest? = null
        // One bit per constructor parameter position, starting with every bit set. Clearing bit n
        // keeps the parsed value for parameter n. Bit 0 (currency) and bit 4 (programName) are
        // never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped, so extra input fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null currency fails here. An absent one is reported later by
                    // missingProperty. A repeated key overwrites the earlier value.
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    address = nullableDeliveryAddressAdapter.fromJson(reader)
                    // Clears bit 1 even when the value read is null, so an explicit JSON null is
                    // kept rather than replaced by a default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cardPin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    programName = stringAdapter.fromJson(reader)
                    if (programName == null) {
                        throw Util.unexpectedNull("programName", "programName", reader)
                    }
                }
                5 -> {
                    deliveryOption = nullablePrepaidCardDeliveryOptionTypeAdapter.fromJson(reader)
                    // deliveryOption is parameter 5, so bit 0x20 is cleared. Bit 4 belongs to
                    // programName.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    personalInfo = nullablePrepaidCardPersonalInfoRequestAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    billingAddress = nullablePrepaidCardBillingAddressRequestAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so no defaults are needed.
        if (mask == 0xffffff11.toInt()) {
            // Reached only when bits 1, 2, 3, 5, 6 and 7 were all cleared. -1 with 0xEE removed is
            // 0xffffff11, leaving only the untouched bits 0 and 4.
            return PrepaidCardApplyPhysicalRequest(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                address = address,
                cardPin = cardPin,
                phoneNumber = phoneNumber,
                programName = programName ?: throw Util.missingProperty("programName", "programName",
                        reader),
                deliveryOption = deliveryOption,
                personalInfo = personalInfo,
                billingAddress = billingAddress
            )
        }
        // The synthetic constructor takes the eight properties, then the int mask, then a
        // DefaultConstructorMarker.
        val localConstructor: Constructor<PrepaidCardApplyPhysicalRequest> =
            this.constructorRef ?: PrepaidCardApplyPhysicalRequest::class.java.getDeclaredConstructor(String::class.java, DeliveryAddress::class.java, String::class.java, String::class.java, String::class.java, DeliveryType::class.java, PrepaidCardPersonalInfoRequest::class.java, PrepaidCardBillingAddressRequest::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Example: if only currency, programName and cardPin arrive, mask is 0xfffffffb. Bit 2 is
        // clear, so the parsed cardPin is kept, while set bits 1, 3, 5, 6 and 7 select the
        // declared defaults. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            address,
            cardPin,
            phoneNumber,
            programName ?: throw Util.missingProperty("programName", "programName", reader),
            deliveryOption,
            personalInfo,
            billingAddress,
            mask,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrepaidCardApplyPhysicalRequest?):
        Unit {
        // Only a real object is written; null must be handled by a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order, including optional ones holding null. Whether a null is
        // emitted follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("address")
        nullableDeliveryAddressAdapter.toJson(writer, value_.address)
        writer.name("cardPin")
        nullableStringAdapter.toJson(writer, value_.cardPin)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("programName")
        stringAdapter.toJson(writer, value_.programName)
        writer.name("deliveryOption")
        nullablePrepaidCardDeliveryOptionTypeAdapter.toJson(writer, value_.deliveryOption)
        writer.name("personalInfo")
        nullablePrepaidCardPersonalInfoRequestAdapter.toJson(writer, value_.personalInfo)
        writer.name("billingAddress")
        nullablePrepaidCardBillingAddressRequestAdapter.toJson(writer, value_.billingAddress)
        writer.endObject()
    }

    /**
     * 53 is the exact result length: 21 characters of prefix, 31 of class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PrepaidCardApplyPhysicalRequest")
            .append(')')
    }
}
