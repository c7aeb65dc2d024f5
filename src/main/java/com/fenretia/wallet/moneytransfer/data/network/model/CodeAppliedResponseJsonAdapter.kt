/*
 * Reads and writes CodeAppliedResponse as a JSON object with Moshi. fromJson scans the keys once
 * and sends each known key, by its options index, to the enum, BigDecimal or String delegate;
 * unknown keys are skipped. All three fields are required, and toJson writes the same three names
 * in a fixed order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import app.transfer.recipient.RewardProgramType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class CodeAppliedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CodeAppliedResponse>() {

    /**
     * Positions 0, 1 and 2 match the when cases in fromJson, so the list and the cases must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bonusType",
            "bonusAmountInSenderCurrency", "senderCurrency")

    /**
     * How bonusType maps to and from JSON text depends on the RewardProgramType adapter that Moshi
     * returns, not on this class.
     */
    private val discountTypeResponseAdapter: JsonAdapter<RewardProgramType> =
            moshi.adapter(RewardProgramType::class.java, emptySet(), "bonusType")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "bonusAmountInSenderCurrency")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "senderCurrency")

    override fun fromJson(reader: JsonReader): CodeAppliedResponse {
        var bonusType: RewardProgramType? = null
        var bonusAmountInSenderCurrency: BigDecimal? = null
        var senderCurrency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it and its value
                -1 -> {
                    // Both the name and its value must be consumed so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key whose value is null throws unexpectedNull at once. For a repeated key, the
                // later value replaces the earlier one.
                0 -> bonusType = discountTypeResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bonusType", "bonusType", reader)
                1 -> bonusAmountInSenderCurrency = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bonusAmountInSenderCurrency",
                "bonusAmountInSenderCurrency", reader)
                2 -> senderCurrency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("senderCurrency", "senderCurrency", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Unseen keys leave their locals null. missingProperty is thrown for the first such field
        // in order: bonusType, then bonusAmountInSenderCurrency, then senderCurrency.
        return CodeAppliedResponse(
            bonusType = bonusType ?: throw Util.missingProperty("bonusType", "bonusType", reader),
            bonusAmountInSenderCurrency = bonusAmountInSenderCurrency ?: throw Util.missingProperty(
            "bonusAmountInSenderCurrency", "bonusAmountInSenderCurrency", reader),
            senderCurrency = senderCurrency ?: throw Util.missingProperty("senderCurrency", "senderCurrency", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CodeAppliedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("bonusType")
        discountTypeResponseAdapter.toJson(writer, value_.bonusType)
        writer.name("bonusAmountInSenderCurrency")
        bigDecimalAdapter.toJson(writer, value_.bonusAmountInSenderCurrency)
        writer.name("senderCurrency")
        stringAdapter.toJson(writer, value_.senderCurrency)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 41 equals the result length: 21 prefix characters, 19 for
        // CodeAppliedResponse and 1 for the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CodeAppliedResponse").append(')')
        }
    }
}
