/*
 * Converts a PreviewRequest to a JSON object and back with Moshi. fromJson reads the keys once and
 * matches each against a fixed name table. It hands each value to a per-type adapter and notes in
 * a bitmask which of three optional fields were present. After the object ends, that mask chooses
 * between the plain constructor and a defaults-filling constructor found by reflection, which is
 * then cached. toJson writes all eleven fields back in a fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * The Moshi instance is used only to look up the delegate adapters below and is not kept.
 */
class PreviewRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewRequest>() {
    /**
     * The position in this list is the index that selectName returns, so the branch numbers and
     * mask bits in fromJson depend on this exact order. Reordering or inserting a name means
     * updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("direction", "senderCurrency",
            "senderCountry", "recipientCurrency", "recipientCountry", "deliveryMethodType",
            "remittanceOperatorName", "paymentOptionType", "senderAmount", "recipientAmount",
            "bonusIncluded")

    /**
     * One adapter serves all seven required string fields. The last argument is only a field name
     * that Moshi uses when reporting errors. It still returns null for a JSON null, which fromJson
     * checks.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "direction")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "remittanceOperatorName")

    /**
     * Serves both optional amounts and keeps them as BigDecimal.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
            BigDecimal::class.java, emptySet(), "senderAmount")

    /**
     * A JSON null comes back as null and is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "bonusIncluded")

    /**
     * Holds the defaults-filling constructor after its first lookup. Volatile makes a stored
     * reference visible to other threads. Two threads racing here may both look it up, and each
     * uses the one it found.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewRequest>? = null

    /**
     * A capacity of 36 is exactly the length of the text built here.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PreviewRequest").append(')')
    }

    /**
     * Each local stays null until its key is read, and a null left after the loop marks an absent
     * key. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PreviewRequest {
        var direction: String? = null
        var senderCurrency: String? = null
        var senderCountry: String? = null
        var recipientCurrency: String? = null
        var recipientCountry: String? = null
        var deliveryMethodType: String? = null
        var remittanceOperatorName: String? = null
        var paymentOptionType: String? = null
        var senderAmount: BigDecimal? = null
        var recipientAmount: BigDecimal? = null
        var bonusIncluded: Boolean? = null
        // All 32 bits start set. Reading key 6, 8 or 9 clears the bit with that number, so a bit
        // still set means that parameter was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    direction = stringAdapter.fromJson(reader)
                    if (direction == null) {
                        // A key that is present with a JSON null fails here with unexpectedNull.
                        // This is separate from the missingProperty error raised later when the
                        // key never appeared. The other required fields follow the same pattern.
                        throw Util.unexpectedNull("direction", "direction", reader)
                    }
                }
                1 -> {
                    senderCurrency = stringAdapter.fromJson(reader)
                    if (senderCurrency == null) {
                        throw Util.unexpectedNull("senderCurrency", "senderCurrency", reader)
                    }
                }
                2 -> {
                    senderCountry = stringAdapter.fromJson(reader)
                    if (senderCountry == null) {
                        throw Util.unexpectedNull("senderCountry", "senderCountry", reader)
                    }
                }
                3 -> {
                    recipientCurrency = stringAdapter.fromJson(reader)
                    if (recipientCurrency == null) {
                        throw Util.unexpectedNull("recipientCurrency", "recipientCurrency", reader)
                    }
                }
                4 -> {
                    recipientCountry = stringAdapter.fromJson(reader)
                    if (recipientCountry == null) {
                        throw Util.unexpectedNull("recipientCountry", "recipientCountry", reader)
                    }
                }
                5 -> {
                    deliveryMethodType = stringAdapter.fromJson(reader)
                    if (deliveryMethodType == null) {
                        throw Util.unexpectedNull("deliveryMethodType", "deliveryMethodType", reader)
                    }
                }
                6 -> {
                    remittanceOperatorName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null is passed on as null and not replaced by a default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    paymentOptionType = stringAdapter.fromJson(reader)
                    if (paymentOptionType == null) {
                        throw Util.unexpectedNull("paymentOptionType", "paymentOptionType", reader)
                    }
                }
                8 -> {
                    senderAmount = nullableBigDecimalAdapter.fromJson(reader)
                    // Clears bit 8 (0x100). For example, with only senderAmount present, mask0
                    // becomes 0xfffffeff, and bits 6 and 9 stay set.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    recipientAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bonusIncluded = booleanAdapter.fromJson(reader)
                    if (bonusIncluded == null) {
                        throw Util.unexpectedNull("bonusIncluded", "bonusIncluded", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xfffffcbf is -1 with bits 6, 8 and 9 cleared, so this holds only when all three
        // optional keys appeared. In that case no default is needed and no reflection is used.
        if (mask0 == 0xfffffcbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PreviewRequest(
                direction = direction ?:
                    throw Util.missingProperty("direction", "direction", reader),
                senderCurrency = senderCurrency ?:
                    throw Util.missingProperty("senderCurrency", "senderCurrency", reader),
                senderCountry = senderCountry ?:
                    throw Util.missingProperty("senderCountry", "senderCountry", reader),
                recipientCurrency = recipientCurrency ?:
                    throw Util.missingProperty("recipientCurrency", "recipientCurrency",
                            reader),
                recipientCountry = recipientCountry ?:
                    throw Util.missingProperty("recipientCountry", "recipientCountry",
                            reader),
                deliveryMethodType = deliveryMethodType ?:
                    throw Util.missingProperty("deliveryMethodType", "deliveryMethodType",
                            reader),
                remittanceOperatorName = remittanceOperatorName,
                paymentOptionType = paymentOptionType ?:
                    throw Util.missingProperty("paymentOptionType", "paymentOptionType",
                            reader),
                senderAmount = senderAmount,
                recipientAmount = recipientAmount,
                bonusIncluded = bonusIncluded ?:
                    throw Util.missingProperty("bonusIncluded", "bonusIncluded", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    PreviewRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, BigDecimal::class.java,
                    BigDecimal::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The reference is stored only after a successful lookup. If
                // getDeclaredConstructor throws, nothing is cached and the next call tries again.
                this.constructorRef = it
            }
            // The arguments follow the declared parameter order, then the mask, whose set bits
            // tell the constructor which parameters take defaults, then null for the marker
            // parameter. For example, if only senderAmount is absent, bits 6 and 9 are cleared and
            // mask0 is 0xfffffdbf. Bit 8 is still set, so senderAmount gets its default.
            return localConstructor.newInstance(
                direction ?: throw Util.missingProperty("direction", "direction", reader),
                senderCurrency ?: throw Util.missingProperty("senderCurrency",
                        "senderCurrency", reader),
                senderCountry ?: throw Util.missingProperty("senderCountry",
                        "senderCountry", reader),
                recipientCurrency ?: throw Util.missingProperty("recipientCurrency",
                        "recipientCurrency", reader),
                recipientCountry ?: throw Util.missingProperty("recipientCountry",
                        "recipientCountry", reader),
                deliveryMethodType ?: throw Util.missingProperty("deliveryMethodType",
                        "deliveryMethodType", reader),
                remittanceOperatorName,
                paymentOptionType ?: throw Util.missingProperty("paymentOptionType",
                        "paymentOptionType", reader),
                senderAmount,
                recipientAmount,
                bonusIncluded ?: throw Util.missingProperty("bonusIncluded", "bonusIncluded",
                        reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PreviewRequest?) {
        // Rejecting null keeps the reads of value below valid, and nullSafe() is the route for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("senderCurrency")
        stringAdapter.toJson(writer, value.senderCurrency)
        writer.name("senderCountry")
        stringAdapter.toJson(writer, value.senderCountry)
        writer.name("recipientCurrency")
        stringAdapter.toJson(writer, value.recipientCurrency)
        writer.name("recipientCountry")
        stringAdapter.toJson(writer, value.recipientCountry)
        writer.name("deliveryMethodType")
        stringAdapter.toJson(writer, value.deliveryMethodType)
        // Optional fields are always named here. Whether a null value is written as a JSON null or
        // dropped along with its name depends on the writer's serializeNulls setting.
        writer.name("remittanceOperatorName")
        nullableStringAdapter.toJson(writer, value.remittanceOperatorName)
        writer.name("paymentOptionType")
        stringAdapter.toJson(writer, value.paymentOptionType)
        writer.name("senderAmount")
        nullableBigDecimalAdapter.toJson(writer, value.senderAmount)
        writer.name("recipientAmount")
        nullableBigDecimalAdapter.toJson(writer, value.recipientAmount)
        writer.name("bonusIncluded")
        booleanAdapter.toJson(writer, value.bonusIncluded)
        writer.endObject()
    }
}
