/*
 * Converts EvmeBexFeeDetails to and from JSON. fromJson reads "totalFees" and "fees" in any order,
 * skips any other keys, and builds the object only after the whole object has been consumed. Both
 * keys are required and neither may be null. No constructor cache is kept, since neither property
 * has a default.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EvmeBexFeeDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexFeeDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalFees", "fees")

    private val totalAmountAdapter: JsonAdapter<EvmeBexTotalAmount> =
            moshi.adapter(EvmeBexTotalAmount::class.java, emptySet(), "totalFees")

    /**
     * Built for the parameterized List<WithdrawFee>, so each array element goes through the
     * WithdrawFee adapter that Moshi resolves.
     */
    private val feesAdapter: JsonAdapter<List<WithdrawFee>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WithdrawFee::class.java),
                    emptySet(), "fees")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(" +
            "EvmeBexFeeDetails" + ")"

    override fun fromJson(reader: JsonReader): EvmeBexFeeDetails {
        var totalFees: EvmeBexTotalAmount? = null
        var fees: List<WithdrawFee>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately with unexpectedNull naming the key.
                0 -> totalFees = totalAmountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalFees", "totalFees", reader)
                1 -> fees = feesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fees", "fees", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the object has
        // been fully read. totalFees is checked first.
        return EvmeBexFeeDetails(
            totalFees = totalFees ?: throw Util.missingProperty("totalFees", "totalFees", reader),
            fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EvmeBexFeeDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write" +
                    " nullable values.")
        }
        // Writes totalFees and then fees, whatever order they were read in.
        writer.beginObject()
        writer.name("totalFees")
        totalAmountAdapter.toJson(writer, value.totalFees)
        writer.name("fees")
        feesAdapter.toJson(writer, value.fees)
        writer.endObject()
    }
}
