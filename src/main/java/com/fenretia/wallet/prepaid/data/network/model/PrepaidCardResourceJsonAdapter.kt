/*
 * Converts PrepaidCardResource to and from JSON with Moshi; both keys, cardLastDigits and
 * cardDisplayName, are required non-null strings. fromJson gathers each value into a nullable
 * local during one pass, then checks both after endObject so the constructor never sees null.
 * toJson writes both keys in declaration order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardResourceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardResource>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardLastDigits",
        "cardDisplayName",
    )

    /**
     * Shared by both fields, since they have the same type and no qualifiers; the name argument
     * only labels errors from the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardLastDigits",
    )

    override fun fromJson(reader: JsonReader): PrepaidCardResource {
        reader.beginObject()

        var cardLastDigits: String? = null
        var cardDisplayName: String? = null

        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped with their values, so extra fields from the
            // server are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // JSON null for either key throws unexpectedNull immediately; a duplicate key
                    // keeps the last value read.
                    cardLastDigits =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardLastDigits",
                            "cardLastDigits",
                            reader,
                        )
                }

                1 -> {
                    cardDisplayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardDisplayName",
                            "cardDisplayName",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // An absent key surfaces here as missingProperty, with cardLastDigits checked first when
        // both are missing.
        return PrepaidCardResource(
            cardLastDigits = cardLastDigits
                ?: throw Util.missingProperty(
                    "cardLastDigits",
                    "cardLastDigits",
                    reader,
                ),
            cardDisplayName = cardDisplayName
                ?: throw Util.missingProperty(
                    "cardDisplayName",
                    "cardDisplayName",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardResource?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardLastDigits")
        stringAdapter.toJson(writer, value.cardLastDigits)
        writer.name("cardDisplayName")
        stringAdapter.toJson(writer, value.cardDisplayName)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the built text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PrepaidCardResource").append(')')
    }
}
