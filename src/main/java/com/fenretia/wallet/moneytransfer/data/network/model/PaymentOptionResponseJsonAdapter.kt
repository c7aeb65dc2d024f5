/*
 * Converts between JSON objects and PaymentOptionResponse with Moshi. fromJson reads the fields by
 * name into nullable locals and skips unknown keys. It builds the response only when both "type"
 * and "feeAmount" were present and non-null. toJson always writes both fields, in that fixed
 * order.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentOptionResponseJsonAdapter (moshi: Moshi) : JsonAdapter<PaymentOptionResponse>() {
    /**
     * The index order matters: selectName returns 0 for "type" and 1 for "feeAmount", which match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "feeAmount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "feeAmount")
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentOptionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentOptionResponse {
        reader.beginObject()
        var type: String?  = null
        var feeAmount: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so
                    // {"type":"X","extra":1,"feeAmount":2} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    feeAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount", "feeAmount", reader)
                }
            }
        }
        reader.endObject()
        // A missing key is only detected here, after the whole object has been read; an explicit
        // JSON null is rejected earlier, inside the loop.
        return PaymentOptionResponse(type = type ?: throw Util.missingProperty("type", "type", reader), feeAmount = feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PaymentOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("feeAmount")
        bigDecimalAdapter.toJson(writer, value_.feeAmount)
        writer.endObject()
    }
}
