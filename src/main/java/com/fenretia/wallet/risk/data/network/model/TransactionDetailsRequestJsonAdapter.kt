/*
 * Reads and writes TransactionDetailsRequest as an object with one required string key, value,
 * calling the constructor directly since there is no default to fill in.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): TransactionDetailsRequest {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name the property value__ and the JSON key value; a JSON null fails here,
                // while an absent key fails below with missingProperty.
                0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionDetailsRequest(value ?: throw Util.missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value: TransactionDetailsRequest?) {
        if (value == null) {
            // A null root value is refused; callers use nullSafe to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length: 21 for the prefix, 25 for the class name and 1 for the bracket.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("TransactionDetailsRequest")
            append(')')
        }
    }
}
