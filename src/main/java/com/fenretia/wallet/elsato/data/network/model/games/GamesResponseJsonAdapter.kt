/*
 * Converts GamesResponse to and from JSON through Moshi. The category may be absent or null, while
 * games must be present with a non-null array. An empty array is accepted. Unknown keys are
 * skipped, and toJson writes category and then games.
 */
package com.fenretia.wallet.elsato.data.network.model.games

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class GamesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GamesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "games",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "category")

    /**
     * The adapter is typed as nullable so that a JSON null for games can be caught and turned into
     * unexpectedNull instead of being passed to the non-null constructor parameter.
     */
    private val listOfGameItemResponseAdapter: JsonAdapter<List<GameItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GameItemResponse::class.java
            ), emptySet(), "games"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GamesResponse {
        var category: String? = null
        var games: List<GameItemResponse>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // -1 marks a key outside options. If games appears twice, the later array replaces the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> category = nullableStringAdapter.fromJson(reader)
                1 -> games = listOfGameItemResponseAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("games", "games", reader)
            }
        }
        reader.endObject()
        // games still being null here can only mean the key never appeared, which gives
        // missingProperty. category needs no check.
        return GamesResponse(
            category,
            games ?: throw com.squareup.moshi.internal.Util.missingProperty("games", "games", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GamesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("games")
        listOfGameItemResponseAdapter.toJson(writer, value.games)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 equals 21 + 13 + 1, the exact length of the returned text.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("GamesResponse").append(')')
        }
    }
}
