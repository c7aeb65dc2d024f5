/*
 * Converts StatusReason to and from JSON with Moshi, using the same pattern as the Peer adapter
 * but with three properties. The property type is read from and written to the key translationKey
 * in both directions. fromJson uses a bit mask to record whether type was read. That mask picks
 * between the plain constructor and a reflected defaults constructor, which is cached after its
 * first lookup.
 */
package com.fenretia.wallet.transactions.data.network.model

import app.model6.PaymentStatus
import app.model6.ValueType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusReasonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusReason>() {
    @Suppress("ktlint:standard:backing-property-naming")
    @Volatile
    private var constructorRef: Constructor<StatusReason>? = null

    /**
     * selectName returns 0 for translationKey, 1 for detailsType and 2 for details, matching the
     * cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "translationKey",
        "detailsType",
        "details"
    )

    private val statusReasonTypeAdapter: JsonAdapter<PaymentStatus> = moshi.adapter(
        PaymentStatus::class.java,
        emptySet(),
        "type"
    )

    private val nullableStatusReasonDetailsTypeAdapter: JsonAdapter<ValueType?> = moshi.adapter(
        ValueType::class.java,
        emptySet(),
        "detailsType"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "details"
    )

    override fun fromJson(reader: JsonReader): StatusReason {
        reader.beginObject()

        var type: PaymentStatus? = null
        var detailsType: ValueType? = null
        var details: String? = null
        // Bit 0 stands for parameter 0, type; it is cleared when translationKey is read, and it is
        // the only bit that ever changes.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for translationKey throws, and the error reports property type
                    // and key translationKey.
                    type = statusReasonTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "translationKey", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> detailsType = nullableStatusReasonDetailsTypeAdapter.fromJson(reader)

                2 -> details = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is 0xfffffffe; for example {"details":"x"} keeps mask0 at -1, so
        // the else branch builds a StatusReason with type PaymentStatus.UNKNOWN and detailsType
        // null.
        return if (mask0 == 0xfffffffe.toInt()) {
            StatusReason(
                type as PaymentStatus,
                detailsType,
                details
            )
        } else {
            val localConstructor = this.constructorRef ?: StatusReason::class.java.getDeclaredConstructor(
                PaymentStatus::class.java,
                ValueType::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With bit 0 set, the constructor ignores the null type and applies the default; the
            // final null fills the marker slot.
            localConstructor.newInstance(
                type,
                detailsType,
                details,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StatusReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("translationKey")
        statusReasonTypeAdapter.toJson(writer, value.type)
        writer.name("detailsType")
        nullableStatusReasonDetailsTypeAdapter.toJson(writer, value.detailsType)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    /**
     * Capacity 34 matches the length of GeneratedJsonAdapter(StatusReason): 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StatusReason").append(')')
    }
}
