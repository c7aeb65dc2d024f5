/*
 * Reads and writes PrepaidCardReplacementResponse JSON with Moshi, using one String adapter for
 * the single required key cardIdToNavigate. fromJson walks the object once, keeping the last value
 * seen, and builds the object only after endObject. toJson emits the key back.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardReplacementResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardReplacementResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardIdToNavigate",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardIdToNavigate",
    )

    override fun fromJson(reader: JsonReader): PrepaidCardReplacementResponse {
        reader.beginObject()

        var cardIdToNavigate: String? = null

        while (reader.hasNext()) {
            // selectName returns 0 for cardIdToNavigate and -1 for any other key, whose name and
            // value are skipped, so extra fields do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws at once, while an absent key is reported after the
                    // loop by missingProperty; a repeated key overwrites the earlier value.
                    cardIdToNavigate =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardIdToNavigate",
                            "cardIdToNavigate",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        return PrepaidCardReplacementResponse(
            cardIdToNavigate = cardIdToNavigate
                ?: throw Util.missingProperty(
                    "cardIdToNavigate",
                    "cardIdToNavigate",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardReplacementResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardIdToNavigate")
        stringAdapter.toJson(writer, value.cardIdToNavigate)
        writer.endObject()
    }

    /**
     * 52 equals the length of the produced text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PrepaidCardReplacementResponse").append(')')
    }
}
