/*
 * Converts PrepaidCardApplyRequest to and from a JSON object with Moshi, using per-type adapters
 * resolved once at construction. fromJson reads the seven known keys, ignores other keys, and
 * tracks in a bitmask which optional keys appeared. When all of them appeared it calls the primary
 * constructor; otherwise it calls the synthetic default-arguments constructor, which is cached
 * after one reflective lookup. Because every optional property defaults to null, an absent key and
 * an explicit JSON null give the same result.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardApplyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyRequest>() {
    /**
     * "billingAddress" at index 6 feeds the billingAddressRequest property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "address",
        "provider",
        "cardPin",
        "phoneNumber",
        "personalInfo",
        "billingAddress",
    )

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

    /**
     * Shared by provider, cardPin and phoneNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "provider",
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
            "billingAddressRequest",
        )

    @Volatile
    private var constructorRef: Constructor<PrepaidCardApplyRequest>? = null

    public override fun fromJson(reader: JsonReader): PrepaidCardApplyRequest {
        var currency: String? = null
        var address: DeliveryAddress? = null
        var provider: String? = null
        var cardPin: String? = null
        var phoneNumber: String? = null
        var personalInfo: PrepaidCardPersonalInfoRequest? = null
        var billingAddressRequest: PrepaidCardBillingAddressRequest? = null
        // Bit n stands for constructor parameter n: address 1, provider 2, cardPin 3, phoneNumber
        // 4, personalInfo 5, billingAddressRequest 6. Bit 0 (currency) is never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null currency throws immediately. A missing key is only detected
                    // after the object ends.
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                1 -> {
                    address = nullableDeliveryAddressAdapter.fromJson(reader)
                    // Cleared even for JSON null, so the parsed null is passed instead of the
                    // default. With this class's null defaults, both give null.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    cardPin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    personalInfo = nullablePrepaidCardPersonalInfoRequestAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    billingAddressRequest = nullablePrepaidCardBillingAddressRequestAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so no defaults are needed.
        if (mask == 0xffffff81.toInt()) {
            // Clearing 0x7E from -1 gives 0xffffff81. That happens only when all six optional keys
            // appeared at least once.
            return PrepaidCardApplyRequest(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                address = address,
                provider = provider,
                cardPin = cardPin,
                phoneNumber = phoneNumber,
                personalInfo = personalInfo,
                billingAddressRequest = billingAddressRequest,
            )
        }
        // Takes the seven properties, then the int mask, then a DefaultConstructorMarker, which is
        // passed below as null.
        val localConstructor: Constructor<PrepaidCardApplyRequest> =
            this.constructorRef ?: PrepaidCardApplyRequest::class.java.getDeclaredConstructor(String::class.java, DeliveryAddress::class.java, String::class.java, String::class.java, String::class.java, PrepaidCardPersonalInfoRequest::class.java, PrepaidCardBillingAddressRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Example: input with only currency and phoneNumber leaves mask 0xffffffef. Bit 4 is
        // clear, so phoneNumber passes through, and set bits 1, 2, 3, 5 and 6 select defaults.
        return localConstructor.newInstance(
            currency ?: throw Util.missingProperty("currency", "currency", reader),
            address,
            provider,
            cardPin,
            phoneNumber,
            personalInfo,
            billingAddressRequest,
            mask,
            null,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrepaidCardApplyRequest?): Unit {
        // Writing a null object is refused; callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order. Null optional values follow the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("address")
        nullableDeliveryAddressAdapter.toJson(writer, value_.address)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("cardPin")
        nullableStringAdapter.toJson(writer, value_.cardPin)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("personalInfo")
        nullablePrepaidCardPersonalInfoRequestAdapter.toJson(writer, value_.personalInfo)
        // billingAddressRequest is written under the key billingAddress, matching what fromJson
        // reads at index 6.
        writer.name("billingAddress")
        nullablePrepaidCardBillingAddressRequestAdapter.toJson(writer, value_.billingAddressRequest)
        writer.endObject()
    }

    /**
     * 45 equals the result length: 21 for the prefix, 23 for the class name, one for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PrepaidCardApplyRequest").append(')')
    }
}
