/*
 * Reads and writes PrepaidCardDeliveryDetails as a JSON object, getting one adapter per field type
 * from the Moshi instance at construction. Reading stores fields in nullable locals while a bit
 * mask records which defaulted fields appeared. The mask then picks the plain constructor or a
 * cached reflective one that fills Kotlin defaults. Writing emits all four fields in declaration
 * order. The cached constructor is the only mutable state.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.cards3.DeliveryType

@Suppress("DEPRECATION")
class PrepaidCardDeliveryDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardDeliveryDetails>() {
    /**
     * Set on the first reflective read; concurrent first calls may each look it up, and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardDeliveryDetails>? = null

    /**
     * The index order here drives the when branches in fromJson: 0 deliveryType, 1 deliveryDays, 2
     * trackingUrl, 3 phone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryType", "deliveryDays",
        "trackingUrl", "phone")

    private val deliveryTypeAdapter: JsonAdapter<DeliveryType> =
        moshi.adapter(DeliveryType::class.java, emptySet(), "deliveryType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "deliveryDays")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingUrl")

    override fun fromJson(reader: JsonReader): PrepaidCardDeliveryDetails {
        var deliveryType: DeliveryType? = null
        var deliveryDays: Int? = null
        var trackingUrl: String? = null
        var phone: String? = null
        // All bits start set; reading the parameter at position n clears bit n. Only bits 0, 2 and
        // 3 are ever cleared, because deliveryDays has no default and is checked on its own.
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
                    // An explicit JSON null throws; UNKNOWN is used only when the name is absent.
                    deliveryType = deliveryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryType",
                        "deliveryType", reader)
                    mask = mask and 0b11111111111111111111111111111110.toInt()
                }
                1 -> deliveryDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDays", "deliveryDays", reader)
                2 -> {
                    trackingUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111111011.toInt()
                }
                3 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b11111111111111111111111111110111.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // The expected value has bits 0, 2 and 3 cleared, meaning every defaulted field was
        // present. Example: an object holding only deliveryDays of 5 leaves mask at -1, so the
        // reflective branch gives UNKNOWN and two null strings.
        return if (mask == 0b11111111111111111111111111110010.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            PrepaidCardDeliveryDetails(
                deliveryType = deliveryType as DeliveryType,
                deliveryDays = deliveryDays ?: throw  Util.missingProperty("deliveryDays", "deliveryDays", reader),
                trackingUrl = trackingUrl,
                phone = phone
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrepaidCardDeliveryDetails> =
                this.constructorRef ?: PrepaidCardDeliveryDetails::class.java.getDeclaredConstructor(
                    DeliveryType::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A set bit in mask makes the synthetic constructor use that parameter's default; the
            // final null fills the marker slot.
            localConstructor.newInstance(
                deliveryType, deliveryDays ?: throw Util.missingProperty("deliveryDays", "deliveryDays", reader), trackingUrl, phone,
                mask, null)
        }
    }

    /**
     * A null value throws; wrap this adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardDeliveryDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryType")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.name("deliveryDays")
        intAdapter.toJson(writer, value_.deliveryDays)
        writer.name("trackingUrl")
        nullableStringAdapter.toJson(writer, value_.trackingUrl)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 48 is the exact length of the text: 21 + 26 + 1 characters.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("PrepaidCardDeliveryDetails").append(')')
        }
    }
}
