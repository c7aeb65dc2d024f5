/*
 * Reads and writes PrepaidCardFee as a JSON object, handing each field to an adapter taken from
 * the supplied Moshi. fromJson collects the values in nullable locals and tracks only feeType in a
 * bit mask, because it is the one property with a default. In both construction paths, feeAmount,
 * feeCurrency and balanceRequirement must be present and non-null. toJson always writes all four
 * keys in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.cards3.FeeType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class PrepaidCardFeeJsonAdapter(moshi: Moshi) : JsonAdapter<PrepaidCardFee>() {
    /**
     * selectName returns a key's index in this list, so the numbered branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feeAmount", "feeCurrency",
        "balanceRequirement", "feeType")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "feeAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "feeCurrency")

    private val prepaidBalanceRequirementAdapter: JsonAdapter<PrepaidBalanceRequirement> =
        moshi.adapter(PrepaidBalanceRequirement::class.java, emptySet(), "balanceRequirement")

    private val prepaidFeeTypeAdapter: JsonAdapter<FeeType> = moshi.adapter(FeeType::class.java,
        emptySet(), "feeType")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardFee>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardFee {
        var feeAmount: BigDecimal? = null
        var feeCurrency: String? = null
        var balanceRequirement: PrepaidBalanceRequirement? = null
        var feeType: FeeType? = null
        // Only bit 3 is ever cleared, so the mask ends as either -1 (feeType absent) or -9 (-1 and
        // 0xfffffff7, feeType present).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are consumed and ignored, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null throws unexpectedNull here, while a key that
                    // never appears is reported after the loop by missingProperty.
                    feeAmount = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("feeAmount", "feeAmount", reader)
                }
                1 -> {
                    feeCurrency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("feeCurrency", "feeCurrency", reader)
                }
                2 -> {
                    balanceRequirement = prepaidBalanceRequirementAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("balanceRequirement", "balanceRequirement",
                                reader)
                }
                3 -> {
                    feeType = prepaidFeeTypeAdapter.fromJson(reader) ?: throw
                                    Util.unexpectedNull("feeType", "feeType", reader)
                    // Clear bit 3 to mark feeType as present.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // The only defaulted key was supplied, so the plain constructor can be used and feeType!!
        // cannot fail.
        if (mask0 == -9) {
            return PrepaidCardFee(feeAmount ?: throw Util.missingProperty("feeAmount",
                "feeAmount", reader),
                feeCurrency ?: throw Util.missingProperty("feeCurrency", "feeCurrency",
                    reader),
                balanceRequirement ?:
                throw Util.missingProperty("balanceRequirement", "balanceRequirement",
                    reader),
                feeType!!)
        } else {
            // This is the signature of Kotlin's defaults constructor: the four properties, then an
            // Int mask whose set bit 3 selects FeeType.UNKNOWN, then a marker that is passed as
            // null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrepaidCardFee> =
                this.constructorRef ?:
                        PrepaidCardFee::class.java.getDeclaredConstructor(
                            BigDecimal::class.java,
                            String::class.java,
                            PrepaidBalanceRequirement::class.java,
                            FeeType::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When the key is absent, feeType is passed as null here, and the set mask bit tells
            // the constructor to ignore it.
            return localConstructor.newInstance(feeAmount ?: throw Util.missingProperty(
                "feeAmount", "feeAmount", reader),
                feeCurrency ?: throw Util.missingProperty("feeCurrency", "feeCurrency",
                    reader),
                balanceRequirement ?: throw Util.missingProperty("balanceRequirement",
                    "balanceRequirement", reader),
                feeType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardFee?) {
        // A null value throws instead of being written as JSON null; callers that need nulls wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeAmount")
        bigDecimalAdapter.toJson(writer, value_.feeAmount)
        writer.name("feeCurrency")
        stringAdapter.toJson(writer, value_.feeCurrency)
        writer.name("balanceRequirement")
        prepaidBalanceRequirementAdapter.toJson(writer, value_.balanceRequirement)
        writer.name("feeType")
        prepaidFeeTypeAdapter.toJson(writer, value_.feeType)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the exact length of the built text, 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PrepaidCardFee")
        append(')') }
}
