/*
 * Reads and writes PrepaidCardApplyV2Response as a one-key JSON object through Moshi's String
 * adapter, and skips unknown keys on input. Unlike the defaulted response, there is no mask or
 * reflection, because the only property is required.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardApplyV2ResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PrepaidCardApplyV2Response>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardId")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "cardId")

    override fun fromJson(reader: JsonReader): PrepaidCardApplyV2Response {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for cardId fails at once, and the error carries the reader's
                // current path.
                0 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
                        "cardId", reader)
            }
        }
        reader.endObject()
        // With no default to fall back on, an absent cardId fails here after the whole object has
        // been consumed, and no instance is built.
        return PrepaidCardApplyV2Response(cardId ?: throw Util.missingProperty("cardId", "cardId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardApplyV2Response?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PrepaidCardApplyV2Response").append(')')
    }
}
