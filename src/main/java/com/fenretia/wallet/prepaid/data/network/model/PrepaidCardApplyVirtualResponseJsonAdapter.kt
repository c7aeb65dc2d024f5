/*
 * Reads and writes PrepaidCardApplyVirtualResponse as a JSON object with a single required cardId
 * string, using Moshi's String adapter. Unknown keys are skipped. No property has a default, so
 * the constructor is called directly without a mask.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardApplyVirtualResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyVirtualResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cardId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    override fun toString(): String = "GeneratedJsonAdapter(PrepaidCardApplyVirtualResponse)"

    override fun fromJson(
        reader: JsonReader,
    ): PrepaidCardApplyVirtualResponse {
        var cardId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once, and if cardId repeats the last value wins.
                0 -> cardId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cardId", "cardId", reader)
            }
        }
        reader.endObject()

        // cardId can still be null here only when the key never appeared, which is reported as a
        // missing property rather than an unexpected null.
        return PrepaidCardApplyVirtualResponse(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepaidCardApplyVirtualResponse?,
    ) {
        // Null values are refused, so write them through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }
}
