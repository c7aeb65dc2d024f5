/*
 * Converts PrepaidCardReissueFee to and from a JSON object with an "amount" and a "currency"
 * field, using Moshi's BigDecimal and String adapters for the values. fromJson collects both
 * fields in any order and builds the object only once the closing brace has been read. toJson
 * always writes both fields in a fixed order.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("RedundantVisibilityModifier")
public class PrepaidCardReissueFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardReissueFee>() {
    /**
     * The positions in this list are what selectName returns, so 0 means "amount" and 1 means
     * "currency"; reordering the list changes which when branch below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    public override fun fromJson(reader: JsonReader): PrepaidCardReissueFee {
        var _reader: JsonReader = reader
        var amount: BigDecimal? = null
        var currency: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // An explicit JSON null fails right away, and a repeated key simply overwrites the
                // value read earlier.
                0 -> amount = bigDecimalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("amount",
                        "amount", _reader)
                1 -> currency = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("currency",
                        "currency", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Absent keys are detected only here, after the whole object has been consumed, so
        // {"amount": 5} fails with a missing "currency".
        return PrepaidCardReissueFee(
            amount = amount ?: throw Util.missingProperty("amount", "amount",
                _reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency",
                _reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PrepaidCardReissueFee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 43 is the exact length of GeneratedJsonAdapter(PrepaidCardReissueFee): 21 + 21 + 1
     * characters.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PrepaidCardReissueFee").append(')') }
}
