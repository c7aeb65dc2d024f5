/*
 * Reads and writes WithdrawCryptoLimitsResponse, where all four keys must be present and non-null.
 * fromJson gathers values into nullable locals, fails as soon as a key carries JSON null, and
 * after the object closes fails for the first required property never seen. Since the data class
 * declares no defaults, it always calls the plain constructor and keeps no constructor cache or
 * bitmask. One BigDecimal adapter and one String adapter serve both amounts and both currencies.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class WithdrawCryptoLimitsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WithdrawCryptoLimitsResponse>() {
    /**
     * Positions 0 to 3 here are the indices the when branches in fromJson test, so this order and
     * those branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "maxAmount",
            "maxAmountCurrency",
            "minAmount",
            "minAmountCurrency",
        )

    /**
     * Looked up under the maxAmount name but also used for minAmount, since both are BigDecimal
     * values.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "maxAmount",
        )

    /**
     * Looked up under the maxAmountCurrency name but shared with minAmountCurrency, as both are
     * plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "maxAmountCurrency",
        )

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawCryptoLimitsResponse)"

    override fun fromJson(reader: JsonReader): WithdrawCryptoLimitsResponse {
        reader.beginObject()
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value.
        var maxAmount: BigDecimal? = null
        var maxAmountCurrency: String? = null
        var minAmount: BigDecimal? = null
        var minAmountCurrency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with JSON null fails here at once through unexpectedNull,
                    // which gets the property name, the JSON name and the reader so the error can
                    // point at the location.
                    maxAmount =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "maxAmount",
                                "maxAmount",
                                reader,
                            )
                }
                1 -> {
                    maxAmountCurrency =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "maxAmountCurrency",
                                "maxAmountCurrency",
                                reader,
                            )
                }
                2 -> {
                    minAmount =
                        bigDecimalAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "minAmount",
                                "minAmount",
                                reader,
                            )
                }
                3 -> {
                    minAmountCurrency =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "minAmountCurrency",
                                "minAmountCurrency",
                                reader,
                            )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys are dropped together with their whole value, so new fields in the
                    // payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in argument order, so input holding only "minAmount" fails on
        // maxAmount first, even though both currency keys are also missing.
        return WithdrawCryptoLimitsResponse(
            maxAmount =
                maxAmount ?: throw missingProperty(
                    "maxAmount",
                    "maxAmount",
                    reader,
                ),
            maxAmountCurrency =
                maxAmountCurrency
                    ?: throw missingProperty(
                        "maxAmountCurrency",
                        "maxAmountCurrency",
                        reader,
                    ),
            minAmount =
                minAmount ?: throw missingProperty(
                    "minAmount",
                    "minAmount",
                    reader,
                ),
            minAmountCurrency =
                minAmountCurrency
                    ?: throw missingProperty(
                        "minAmountCurrency",
                        "minAmountCurrency",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WithdrawCryptoLimitsResponse?,
    ) {
        // Without a nullSafe() wrapper a null value ends here, before any output.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All four properties are non-null, so each key is written with a real value, in
        // declaration order.
        writer.beginObject()
        writer.name("maxAmount")
        bigDecimalAdapter.toJson(writer, value.maxAmount)
        writer.name("maxAmountCurrency")
        stringAdapter.toJson(writer, value.maxAmountCurrency)
        writer.name("minAmount")
        bigDecimalAdapter.toJson(writer, value.minAmount)
        writer.name("minAmountCurrency")
        stringAdapter.toJson(writer, value.minAmountCurrency)
        writer.endObject()
    }
}
