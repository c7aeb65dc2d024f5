/*
 * Reads and writes PrepaidCardDeliveryOption as a JSON object, using field adapters obtained from
 * Moshi when the adapter is built. fromJson keeps each field in a nullable local and clears one
 * mask bit per defaulted field found. After the object ends, the mask picks either the ordinary
 * constructor or a reflective call to the synthetic defaults constructor. That constructor is
 * looked up once and cached. toJson writes all six fields in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.cards3.DeliveryType
import app.cards3.FeeType
import app.cards3.ShippingCarrier

@Suppress("DEPRECATION")
class PrepaidCardDeliveryOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardDeliveryOption>() {
    /**
     * Filled on the first read that lacks a defaulted field; racing threads may each resolve it,
     * and the last assignment stays.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardDeliveryOption>? = null

    /**
     * Positions match the when branches below and the constructor parameter order: type,
     * deliveryDate, phoneNumber, company, feeType, trackingUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "deliveryDate",
        "phoneNumber", "company", "feeType", "trackingUrl")

    private val deliveryTypeAdapter: JsonAdapter<DeliveryType> =
        moshi.adapter(DeliveryType::class.java, emptySet(), "type")

    /**
     * Also reused for phoneNumber; both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deliveryDate")

    private val companyAdapter: JsonAdapter<ShippingCarrier> =
        moshi.adapter(ShippingCarrier::class.java, emptySet(), "company")

    private val feeTypeAdapter: JsonAdapter<FeeType> =
        moshi.adapter(FeeType::class.java, emptySet(), "feeType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingUrl")

    override fun fromJson(reader: JsonReader): PrepaidCardDeliveryOption {
        var type: DeliveryType? = null
        var deliveryDate: String? = null
        var phoneNumber: String? = null
        var company: ShippingCarrier? = null
        var feeType: FeeType? = null
        var trackingUrl: String? = null
        // Every bit starts set, and bit n maps to constructor parameter n. Only bits 0, 3, 4 and 5
        // are cleared, because deliveryDate and phoneNumber have no defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than becoming UNKNOWN, so the default covers only
                    // an absent name.
                    type = deliveryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask = mask and 0b11111111111111111111111111111110.toInt()
                }
                1 -> {
                    // Required fields clear no mask bit; if they are missing, missingProperty is
                    // thrown after the object is read.
                    deliveryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDate",
                        "deliveryDate", reader)
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                }
                3 -> {
                    company = companyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
                        "company", reader)
                    mask = mask and 0b11111111111111111111111111110111.toInt()
                }
                4 -> {
                    feeType = feeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeType",
                        "feeType", reader)
                    mask = mask and 0b11111111111111111111111111101111.toInt()
                }
                5 -> {
                    trackingUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111011111.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // This matches only when bits 0, 3, 4 and 5 are cleared. Example: an object without
        // feeType keeps bit 4 set, so mask ends in 010110 rather than 000110. The reflective
        // branch then runs, and feeType becomes FeeType.UNKNOWN. The casts in the direct branch
        // hold because a bit is cleared only after a non-null value is stored.
        return if (mask == 0b11111111111111111111111111000110.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PrepaidCardDeliveryOption(
                type = type as DeliveryType,
                deliveryDate = deliveryDate ?: throw  Util.missingProperty("deliveryDate", "deliveryDate", reader),
                phoneNumber = phoneNumber ?: throw  Util.missingProperty("phoneNumber", "phoneNumber", reader),
                company = company as ShippingCarrier,
                feeType = feeType as FeeType,
                trackingUrl = trackingUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrepaidCardDeliveryOption> =
                this.constructorRef ?: PrepaidCardDeliveryOption::class.java.getDeclaredConstructor(
                    DeliveryType::class.java, String::class.java, String::class.java, ShippingCarrier::class.java, FeeType::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask make the constructor use defaults for those positions. The trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                type, deliveryDate ?: throw Util.missingProperty("deliveryDate", "deliveryDate", reader), phoneNumber ?:
                throw Util.missingProperty("phoneNumber", "phoneNumber", reader), company, feeType, trackingUrl,
                mask, null)
        }
    }

    /**
     * A null value throws; wrap this adapter with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardDeliveryOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        deliveryTypeAdapter.toJson(writer, value_.type)
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("company")
        companyAdapter.toJson(writer, value_.company)
        writer.name("feeType")
        feeTypeAdapter.toJson(writer, value_.feeType)
        writer.name("trackingUrl")
        nullableStringAdapter.toJson(writer, value_.trackingUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length: 21 + 25 + 1 characters.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PrepaidCardDeliveryOption").append(')')
        }
    }
}
