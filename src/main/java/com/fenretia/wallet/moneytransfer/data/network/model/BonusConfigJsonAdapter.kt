/*
 * Converts BonusConfig to and from a JSON object with Moshi. fromJson reads the keys once, matches
 * each against options by index and passes the value to one of three shared delegate adapters,
 * then builds the object after endObject. currency, amount and threshold must be present and
 * non-null, while the other four fields default to null. toJson writes all seven names in one
 * fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class BonusConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BonusConfig>() {

    /**
     * Indexes 0 to 6 in this list are the cases of the when in fromJson, so the list and the cases
     * must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount",
            "threshold", "minDepositAmount", "maxBonusPerTrn", "totalBonusAmount", "maxReferees")

    /**
     * One String adapter serves currency, amount and threshold. The last argument is the property
     * name Moshi uses in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "minDepositAmount")

    /**
     * The boxed Integer class lets a JSON null come back as null rather than as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "totalBonusAmount")

    override fun fromJson(reader: JsonReader): BonusConfig {
        // Each local stays null until its key is seen, and for a repeated key the last value wins.
        var currency: String? = null
        var amount: String? = null
        var threshold: String? = null
        var minDepositAmount: BigDecimal? = null
        var maxBonusPerTrn: BigDecimal? = null
        var totalBonusAmount: Int? = null
        var maxReferees: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // An absent key is caught later by missingProperty.
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                            "currency", reader)
                }
                1 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }
                2 -> {
                    threshold = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threshold",
                            "threshold", reader)
                }
                // Optional fields take whatever the delegate returns, so an explicit null and a
                // missing key both leave null.
                3 -> minDepositAmount = nullableBigDecimalAdapter.fromJson(reader)
                4 -> maxBonusPerTrn = nullableBigDecimalAdapter.fromJson(reader)
                5 -> totalBonusAmount = nullableIntAdapter.fromJson(reader)
                6 -> maxReferees = nullableIntAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Required checks run only after the whole object is consumed. Evaluation goes in argument
        // order, so with both currency and threshold missing, the error names currency.
        return BonusConfig(
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            threshold = threshold ?: throw Util.missingProperty("threshold", "threshold", reader),
            minDepositAmount = minDepositAmount,
            maxBonusPerTrn = maxBonusPerTrn,
            totalBonusAmount = totalBonusAmount,
            maxReferees = maxReferees
        )
    }

    override fun toJson(writer: JsonWriter, value_: BonusConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        stringAdapter.toJson(writer, value_.amount)
        writer.name("threshold")
        stringAdapter.toJson(writer, value_.threshold)
        writer.name("minDepositAmount")
        // Null optional values are still passed to the writer, which writes or drops the pair
        // according to its serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.minDepositAmount)
        writer.name("maxBonusPerTrn")
        nullableBigDecimalAdapter.toJson(writer, value_.maxBonusPerTrn)
        writer.name("totalBonusAmount")
        nullableIntAdapter.toJson(writer, value_.totalBonusAmount)
        writer.name("maxReferees")
        nullableIntAdapter.toJson(writer, value_.maxReferees)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 is the exact result length: 21 prefix characters, 11 for BonusConfig
        // and 1 for the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("BonusConfig").append(')')
        }
    }
}
