/*
 * Converts ProviderLimit to and from a JSON object with four numeric keys, reading each one
 * through a single BigDecimal adapter obtained from Moshi. Reading stores the values in locals,
 * skips unknown keys, and rejects the object if any of the four is absent. Because every field is
 * required and none has a default, the primary constructor is always used and no mask is kept.
 * Writing emits the four keys in the same order as the option list.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ProviderLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProviderLimit>() {
    /**
     * selectName returns a key's position in this list, and that position must match branches 0 to
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("perTransaction",
            "daily", "weekly", "monthly")

    /**
     * Moshi must be able to supply an adapter for BigDecimal, otherwise this lookup throws when
     * the adapter is built; BigDecimal keeps an amount such as 0.10 exact.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "perTransaction")

    override fun fromJson(reader: JsonReader): ProviderLimit {
        var perTransaction: BigDecimal? = null
        var daily: BigDecimal? = null
        var weekly: BigDecimal? = null
        var monthly: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields sent by the
                    // server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    perTransaction = bigDecimalAdapter.fromJson(reader)
                    // A JSON null fails immediately with this key's name, before any later keys
                    // are read.
                    if (perTransaction == null) {
                        throw Util.unexpectedNull("perTransaction", "perTransaction", reader)
                    }
                }
                1 -> {
                    daily = bigDecimalAdapter.fromJson(reader)
                    if (daily == null) {
                        throw Util.unexpectedNull("daily", "daily", reader)
                    }
                }
                2 -> {
                    weekly = bigDecimalAdapter.fromJson(reader)
                    if (weekly == null) {
                        throw Util.unexpectedNull("weekly", "weekly", reader)
                    }
                }
                3 -> {
                    monthly = bigDecimalAdapter.fromJson(reader)
                    if (monthly == null) {
                        throw Util.unexpectedNull("monthly", "monthly", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null. The checks run in field order, so if
        // both daily and weekly are missing, the error names daily.
        return if (perTransaction == null) {
            throw Util.missingProperty("perTransaction", "perTransaction", reader)
        } else {
            if (daily == null) {
                throw Util.missingProperty("daily", "daily", reader)
            } else {
                if (weekly == null) {
                    throw Util.missingProperty("weekly", "weekly", reader)
                } else {
                    if (monthly == null) {
                        throw Util.missingProperty("monthly", "monthly", reader)
                    } else {
                        ProviderLimit(perTransaction, daily, weekly, monthly)
                    }
                }
            }
        }
    }

    /**
     * A null ProviderLimit is rejected rather than written; each amount is written through the
     * shared BigDecimal adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProviderLimit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("perTransaction")
        bigDecimalAdapter.toJson(writer, value_.perTransaction)
        writer.name("daily")
        bigDecimalAdapter.toJson(writer, value_.daily)
        writer.name("weekly")
        bigDecimalAdapter.toJson(writer, value_.weekly)
        writer.name("monthly")
        bigDecimalAdapter.toJson(writer, value_.monthly)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProviderLimit)"
    }
}
