/*
 * Maps a PrepaidCardReplacementRequest to and from JSON through Moshi. fromJson gathers both keys
 * into locals in one pass. It then builds the object directly when phoneNumber was present, or,
 * when it was absent, through the Kotlin defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes both keys in a fixed order, using adapters obtained from
 * Moshi at construction.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardReplacementRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardReplacementRequest>() {

    /**
     * Positions here are the indexes selectName returns, so the branches 0 and 1 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryAddress",
        "phoneNumber",
    )

    private val deliveryAddressAdapter: JsonAdapter<DeliveryAddress> = moshi.adapter(
        DeliveryAddress::class.java,
        emptySet(),
        "deliveryAddress",
    )
    /**
     * Lets phoneNumber be JSON null, whereas a null deliveryAddress is rejected in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phoneNumber",
    )

    @Volatile
    private var constructorRef: Constructor<PrepaidCardReplacementRequest>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardReplacementRequest {
        // Bit 1 is cleared once phoneNumber is read; otherwise the defaults constructor fills it in
        var mask = -1
        reader.beginObject()

        var deliveryAddress: DeliveryAddress? = null
        var phoneNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deliveryAddress =
                        deliveryAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliveryAddress",
                            "deliveryAddress",
                            reader,
                        )
                }

                1 -> {
                    // An explicit JSON null still clears the bit, so it yields null instead of the
                    // default.
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -1 with only bit 1 (value 2) cleared, so this is true exactly when
        // phoneNumber was read and no default is needed.
        if (mask == 0xFFFFFFFD.toInt()) {
            return PrepaidCardReplacementRequest(
                deliveryAddress = deliveryAddress
                    ?: throw Util.missingProperty(
                        "deliveryAddress",
                        "deliveryAddress",
                        reader,
                    ),
                phoneNumber = phoneNumber,
            )
        } else {
            val localConstructor: Constructor<PrepaidCardReplacementRequest> =
                this.constructorRef ?: PrepaidCardReplacementRequest::class.java.getDeclaredConstructor(
                    DeliveryAddress::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits in mask tell the defaults constructor which parameters to default; with
            // mask -1, phoneNumber takes its declared default, and the final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                deliveryAddress
                    ?: throw Util.missingProperty(
                        "deliveryAddress",
                        "deliveryAddress",
                        reader,
                    ),
                phoneNumber,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardReplacementRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryAddress")
        deliveryAddressAdapter.toJson(writer, value.deliveryAddress)
        writer.name("phoneNumber")
        // Whether a null phoneNumber shows up as an explicit null depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PrepaidCardReplacementRequest").append(')')
    }
}
