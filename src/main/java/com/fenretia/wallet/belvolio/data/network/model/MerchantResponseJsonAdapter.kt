/*
 * Converts between JSON objects and MerchantResponse, whose three fields are all required and
 * non-null. fromJson gathers values into nullable locals while it walks the object, then checks
 * after endObject that each one arrived. An explicit null fails at once through unexpectedNull,
 * while an absent key fails through missingProperty only after the whole object has been consumed.
 * toJson writes the three names in a fixed order and throws on a null value.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantResponse>() {
    /**
     * Positions 0 to 2 must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "transactionCount",
        "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "name")
    /**
     * Uses the primitive int type to match the non-null Int field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "transactionCount")

    /**
     * 38 is the exact length of the result: a 21-character prefix, a 16-character type name and
     * one closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MerchantResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MerchantResponse {
        var name: String? = null
        var transactionCount: Int? = null
        var amount: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    transactionCount = intAdapter.fromJson(reader)
                    if (transactionCount == null) {
                        throw Util.unexpectedNull("transactionCount",
                            "transactionCount", reader)
                    }
                }
                2 -> {
                    amount = stringAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                -1 -> {
                    // Keys other than the three known names are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so the input {"name":"A","amount":"5"} fails
        // with transactionCount named; these checks also let the locals smart-cast to non-null
        // below.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (transactionCount == null) {
            throw Util.missingProperty("transactionCount", "transactionCount", reader)
        }
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        return MerchantResponse(
            name = name,
            transactionCount = transactionCount,
            amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value: MerchantResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("transactionCount")
        intAdapter.toJson(writer, value.transactionCount)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
