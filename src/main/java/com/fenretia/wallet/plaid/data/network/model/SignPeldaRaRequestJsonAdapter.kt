/*
 * Converts SignPeldaRaRequest to and from a JSON object with a single status key. Reading matches
 * each name against the options table and skips any other name. It fails if status is null or
 * absent. Writing always emits exactly that one key.
 */
package com.fenretia.wallet.plaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignPeldaRaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignPeldaRaRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    /**
     * A repeated status key is allowed, and each one overwrites the last, so the final value wins.
     */
    override fun fromJson(reader: JsonReader): SignPeldaRaRequest {
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here. That is a separate case from a
                    // missing key, which is caught only after endObject.
                    status = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()
        return SignPeldaRaRequest(
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SignPeldaRaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The 45 passed to buildString is only a starting capacity; the resulting text is 40
     * characters long.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SignPeldaRaRequest").append(')')
    }
}
