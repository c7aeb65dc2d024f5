/*
 * Moshi JSON adapter for AvailableLimitResponse. It reads the three keys in any order, skips
 * unknown ones and requires all three to be present and non-null. It writes them back in a fixed
 * order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class AvailableLimitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableLimitResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, where 0 is
     * maxAmount, 1 is remainingAmount and 2 is currency.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxAmount",
        "remainingAmount",
        "currency",
    )

    /**
     * One BigDecimal adapter serves both amount fields, and "maxAmount" is only the label Moshi
     * attaches to it.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "maxAmount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency",
    )

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AvailableLimitResponse {
        reader.beginObject()
        var maxAmount: BigDecimal? = null
        var remainingAmount: BigDecimal? = null
        var currency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once with unexpectedNull instead of being treated
                // like a missing key.
                0 -> maxAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
                1 -> remainingAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingAmount", "remainingAmount", reader)
                2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
            }
        }
        reader.endObject()
        // Any of the three keys that never appeared makes construction fail with missingProperty,
        // naming that key.
        return AvailableLimitResponse(
            maxAmount = maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
            remainingAmount = remainingAmount ?: throw Util.missingProperty("remainingAmount", "remainingAmount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    /**
     * A null value is rejected outright, so callers writing nullable values must wrap this adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AvailableLimitResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxAmount")
        bigDecimalAdapter.toJson(writer, value.maxAmount)
        writer.name("remainingAmount")
        bigDecimalAdapter.toJson(writer, value.remainingAmount)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AvailableLimitResponse").append(')')
    }
}
