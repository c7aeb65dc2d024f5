/*
 * Converts SummaryRequest to and from JSON with Moshi, matching twelve fixed JSON names to
 * properties by index. Reading fills one local per property and records in a bit mask which of the
 * four optional properties appeared. It then builds the object through the ordinary constructor
 * when all four were present. Otherwise it uses Kotlin's default-argument constructor, found by
 * reflection and cached, so absent ones get their declared defaults. Writing emits every property
 * in the same fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class SummaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so it must stay in step
     * with the branches of fromJson and with the mask bit each optional branch clears (index 6
     * clears 0x40, index 11 clears 0x800).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "direction",
        "senderCurrency",
        "senderCountry",
        "recipientCurrency",
        "recipientCountry",
        "deliveryMethodType",
        "remittanceOperatorName",
        "paymentOptionType",
        "senderAmount",
        "recipientAmount",
        "bonusIncluded",
        "timestamp",
    )
    /**
     * One adapter serves every property of the same type; the property name passed in is just the
     * first one that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "direction")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "remittanceOperatorName")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "senderAmount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "bonusIncluded")

    /**
     * Holds the default-argument constructor after its first reflective lookup; volatile makes a
     * stored reference visible to other threads using this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<SummaryRequest>? = null

    /**
     * Each local stays null until its name is read, so a null left in a required local means the
     * key never appeared, and missingProperty reports it at construction. If a name repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SummaryRequest {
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
        var timestamp: String? = null
        // A cleared bit marks an optional property (by index) that was present in the JSON.
        var mask = -1
        // Input must be a JSON object; beginObject throws for any other token, and endObject
        // checks that the object closes after the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their whole value, so extra JSON
                    // fields are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // A required property given an explicit JSON null throws unexpectedNull with the
                // property name and reader path, instead of waiting for construction.
                0 -> direction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("direction", "direction", reader)

                1 -> senderCurrency =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("senderCurrency", "senderCurrency", reader)

                2 -> senderCountry =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("senderCountry", "senderCountry", reader)

                3 -> recipientCurrency =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipientCurrency", "recipientCurrency", reader)

                4 -> recipientCountry = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recipientCountry", "recipientCountry", reader)

                5 -> deliveryMethodType =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryMethodType", "deliveryMethodType", reader)

                // An explicit JSON null still clears the bit, so null is passed through instead of
                // the constructor default; only a missing key leaves the bit set.
                6 -> {
                    remittanceOperatorName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> paymentOptionType =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentOptionType", "paymentOptionType", reader)

                8 -> {
                    senderAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    recipientAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }

                10 -> bonusIncluded =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bonusIncluded", "bonusIncluded", reader)

                11 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // -2881 is -1 with bits 0x40, 0x100, 0x200 and 0x800 cleared (2880 in total), meaning all
        // four optional properties were present. If only timestamp was missing, mask ends as -833,
        // bit 0x800 is still set, and the code takes the reflective path.
        if (mask == -2881) {
            // Fast path with no reflection: every optional argument was read, so no defaults are
            // needed.
            return SummaryRequest(
                direction = direction
                    ?: throw Util.missingProperty("direction", "direction", reader),
                senderCurrency = senderCurrency
                    ?: throw Util.missingProperty("senderCurrency", "senderCurrency", reader),
                senderCountry = senderCountry
                    ?: throw Util.missingProperty("senderCountry", "senderCountry", reader),
                recipientCurrency = recipientCurrency
                    ?: throw Util.missingProperty("recipientCurrency", "recipientCurrency", reader),
                recipientCountry = recipientCountry
                    ?: throw Util.missingProperty("recipientCountry", "recipientCountry", reader),
                deliveryMethodType = deliveryMethodType
                    ?: throw Util.missingProperty("deliveryMethodType", "deliveryMethodType", reader),
                remittanceOperatorName = remittanceOperatorName,
                paymentOptionType = paymentOptionType
                    ?: throw Util.missingProperty("paymentOptionType", "paymentOptionType", reader),
                senderAmount = senderAmount,
                recipientAmount = recipientAmount,
                bonusIncluded = bonusIncluded
                    ?: throw Util.missingProperty("bonusIncluded", "bonusIncluded", reader),
                timestamp = timestamp,
            )
        }
        // Some optional properties are absent: use the synthetic constructor that applies their defaults.
        val localConstructor: Constructor<SummaryRequest> = this.constructorRef
            ?: SummaryRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                BigDecimal::class.java,
                BigDecimal::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Set bits in mask tell the synthetic constructor which parameters take their default. It
        // reads only the bits of parameters that declare one, so the still-set bits of required
        // properties do no harm. Arguments follow the getDeclaredConstructor parameter list:
        // twelve properties, then the mask int, then null in the DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance(
            direction ?: throw Util.missingProperty("direction", "direction", reader),
            senderCurrency ?: throw Util.missingProperty("senderCurrency", "senderCurrency", reader),
            senderCountry ?: throw Util.missingProperty("senderCountry", "senderCountry", reader),
            recipientCurrency ?: throw Util.missingProperty("recipientCurrency", "recipientCurrency", reader),
            recipientCountry ?: throw Util.missingProperty("recipientCountry", "recipientCountry", reader),
            deliveryMethodType ?: throw Util.missingProperty("deliveryMethodType", "deliveryMethodType", reader),
            remittanceOperatorName,
            paymentOptionType ?: throw Util.missingProperty("paymentOptionType", "paymentOptionType", reader),
            senderAmount,
            recipientAmount,
            bonusIncluded ?: throw Util.missingProperty("bonusIncluded", "bonusIncluded", reader),
            timestamp,
            mask,
            null,
        )
    }

    /**
     * Writes every property under its JSON name in declaration order. Optional nulls go through
     * the nullable adapters, and whether they appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SummaryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("direction")
        stringAdapter.toJson(writer, value_.direction)
        writer.name("senderCurrency")
        stringAdapter.toJson(writer, value_.senderCurrency)
        writer.name("senderCountry")
        stringAdapter.toJson(writer, value_.senderCountry)
        writer.name("recipientCurrency")
        stringAdapter.toJson(writer, value_.recipientCurrency)
        writer.name("recipientCountry")
        stringAdapter.toJson(writer, value_.recipientCountry)
        writer.name("deliveryMethodType")
        stringAdapter.toJson(writer, value_.deliveryMethodType)
        writer.name("remittanceOperatorName")
        nullableStringAdapter.toJson(writer, value_.remittanceOperatorName)
        writer.name("paymentOptionType")
        stringAdapter.toJson(writer, value_.paymentOptionType)
        writer.name("senderAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.senderAmount)
        writer.name("recipientAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.recipientAmount)
        writer.name("bonusIncluded")
        booleanAdapter.toJson(writer, value_.bonusIncluded)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }

    /**
     * Builds a fixed label naming the generated adapter and its target class, with the buffer
     * sized up front.
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("SummaryRequest")
            append(')')
        }
    }
}
