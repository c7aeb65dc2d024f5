/*
 * Reads and writes a PrepaidCardDesign as a JSON object through Moshi, handing each property's
 * value to a per-type adapter built once from the given Moshi. fromJson collects values into
 * locals and clears one bit of a mask per property it reads. With every bit cleared it calls the
 * constructor directly; otherwise it calls the reflective defaults constructor, which is looked up
 * once and kept in constructorRef. toJson always writes all seven properties in a fixed order.
 */
package com.fenretia.wallet.shared.sessionstorage.model.prepaidcard

import cardmodel.CardBackground
import cardmodel.CardIconStyle
import cardmodel.CardStatus
import cardmodel.CardType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull

public class PrepaidCardDesignJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardDesign>() {
    /**
     * Starts null and is filled the first time a partial object is read. Two threads may both do
     * the lookup, and each then stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PrepaidCardDesign>? = null

    /**
     * selectName returns a name's position in this list, so the order here must match the numbered
     * branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background",
        "status",
        "contactless",
        "scheme",
        "cardType",
        "isLimitedUse",
        "iconStyle",
    )

    private val prepaidCardDesignBackgroundAdapter: JsonAdapter<CardBackground> = moshi.adapter(
        CardBackground::class.java,
        emptySet(),
        "background",
    )

    private val prepaidCardStatusAdapter: JsonAdapter<CardStatus> = moshi.adapter(
        CardStatus::class.java,
        emptySet(),
        "status",
    )

    /**
     * One adapter serves both boolean properties, contactless and isLimitedUse.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "contactless",
    )

    /**
     * This is the only adapter whose null result is accepted, because scheme is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "scheme",
    )

    private val prepaidCardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(
        CardType::class.java,
        emptySet(),
        "cardType",
    )

    private val prepaidCardIconStyleAdapter: JsonAdapter<CardIconStyle> = moshi.adapter(
        CardIconStyle::class.java,
        emptySet(),
        "iconStyle",
    )

    override fun fromJson(reader: JsonReader): PrepaidCardDesign? {
        var background: CardBackground? = null
        var status: CardStatus? = null
        // Starts as false rather than null so a missing key still gives the reflective call a
        // value that can be unboxed into the primitive boolean parameter; isLimitedUse follows the
        // same rule.
        var contactless: Boolean? = false
        var scheme: String? = null
        var cardType: CardType? = null
        var isLimitedUse: Boolean? = false
        var iconStyle: CardIconStyle? = null
        // Each property read clears its bit; bits still set mark properties left at their defaults
        var mask = -1
        reader.beginObject()
        // A key that appears twice is read twice, and the last value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in
                    // stored JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property fails here through unexpectedNull,
                    // naming the property and the reader's position.
                    background = prepaidCardDesignBackgroundAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "background",
                        "background",
                        reader,
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    status = prepaidCardStatusAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    contactless = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "contactless",
                        "contactless",
                        reader,
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    // An explicit JSON null is stored and still clears bit 8, so it counts as
                    // present and the default for scheme is not used.
                    scheme = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    cardType = prepaidCardTypeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "cardType",
                        "cardType",
                        reader,
                    )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isLimitedUse = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isLimitedUse",
                        "isLimitedUse",
                        reader,
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    iconStyle = prepaidCardIconStyleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "iconStyle",
                        "iconStyle",
                        reader,
                    )
                    mask = mask and 0x40.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Clearing all seven low bits (0x7F) of -1 leaves -128, so only this value means every key
        // was read.
        if (mask == -128) {
            // Every property was present, so the constructor is called directly
            return PrepaidCardDesign(
                background = background as CardBackground,
                status = status as CardStatus,
                contactless = contactless!!,
                scheme = scheme,
                cardType = cardType as CardType,
                isLimitedUse = isLimitedUse!!,
                iconStyle = iconStyle as CardIconStyle,
            )
        }
        // Missing properties are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<PrepaidCardDesign> = constructorRef
            ?: PrepaidCardDesign::class.java.getDeclaredConstructor(
                CardBackground::class.java,
                CardStatus::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                CardType::class.java,
                Boolean::class.javaPrimitiveType,
                CardIconStyle::class.java,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults. For
        // example, with only background, status, cardType and iconStyle present, bits 0x53 are
        // cleared and the mask is -84. That leaves bits 4, 8 and 0x20 set, so contactless, scheme
        // and isLimitedUse take their defaults. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            background,
            status,
            contactless,
            scheme,
            cardType,
            isLimitedUse,
            iconStyle,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardDesign?) {
        // Null values are rejected, so callers writing nullable values must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background")
        prepaidCardDesignBackgroundAdapter.toJson(writer, value.background)
        writer.name("status")
        prepaidCardStatusAdapter.toJson(writer, value.status)
        writer.name("contactless")
        booleanAdapter.toJson(writer, value.contactless)
        writer.name("scheme")
        nullableStringAdapter.toJson(writer, value.scheme)
        writer.name("cardType")
        prepaidCardTypeAdapter.toJson(writer, value.cardType)
        writer.name("isLimitedUse")
        booleanAdapter.toJson(writer, value.isLimitedUse)
        writer.name("iconStyle")
        prepaidCardIconStyleAdapter.toJson(writer, value.iconStyle)
        writer.endObject()
    }

    /**
     * A capacity of 39 is exactly the length of the finished string: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("PrepaidCardDesign")
        append(')')
    }
}
