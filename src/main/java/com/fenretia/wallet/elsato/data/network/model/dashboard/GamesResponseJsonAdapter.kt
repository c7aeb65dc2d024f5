/*
 * Maps a games section to GamesResponse and back. Only "games" is mandatory, and it must be a
 * non-null JSON array of game items. "category" may be absent, and its parsed value is stored
 * without a null check. Unknown keys are skipped. Both keys are written back in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GamesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GamesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "games"
    )

    /**
     * Unlike the other fields, the result from this adapter is stored without a null check, so
     * category can end up null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * The parameterized List type lets Moshi build a list adapter that decodes each array element
     * as a GameItemResponse.
     */
    private val listOfGameItemResponseAdapter: JsonAdapter<List<GameItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, GameItemResponse::class.java
            ),
            emptySet(), "games"
        )

    override fun fromJson(reader: JsonReader): GamesResponse {
        var category: String? = null
        var games: List<GameItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "category" and index 1 is "games", following the order in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> games = listOfGameItemResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("games", "games", reader)
            }
        }
        reader.endObject()
        // category passes through as read, or as null when absent. games must have been set. For
        // example, {"games":[]} gives a null category and an empty list, while {"category":"x"}
        // throws.
        return GamesResponse(
            category,
            games ?: throw Util.missingProperty(
                "games",
                "games",
                reader
            )
        )
    }

    /**
     * The category key is always written, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: GamesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("games")
        listOfGameItemResponseAdapter.toJson(writer, value_.games)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GamesResponse" + ")"
}
