/*
 * Converts a LeaguesMatchesResponse to and from a JSON object through Moshi. The constructor
 * resolves one child adapter per distinct field type. fromJson collects each known key, in any
 * order, into a nullable local and checks the required ones after the object closes. toJson writes
 * all four keys back in a fixed order. The two optional strings share one adapter, so
 * currentMatchId and matchViewUrl come out null whether their key is absent or holds JSON null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.leagues.RoundResponse

@Suppress("unused")
internal class LeaguesMatchesResponseJsonAdapter : JsonAdapter<LeaguesMatchesResponse> {
    /**
     * Key order here fixes the indexes selectName returns below: 0 currentMatchId, 1 roundsCount,
     * 2 rounds, 3 matchViewUrl, so reordering the keys means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentMatchId",
        "roundsCount",
        "rounds",
        "matchViewUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?>

    private val intAdapter: JsonAdapter<Int>

    private val listOfRoundResponseAdapter: JsonAdapter<List<RoundResponse>>

    public constructor(moshi: Moshi) {
        val emptySet = emptySet<Annotation>()
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "currentMatchId")
        // Looked up through the primitive int class; javaPrimitiveType is non-null for Int, which
        // is why the assertion holds.
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet, "roundsCount")
        val type = Types.newParameterizedType(List::class.java, RoundResponse::class.java)
        this.listOfRoundResponseAdapter = moshi.adapter(type, emptySet, "rounds")
    }

    override fun fromJson(reader: JsonReader): LeaguesMatchesResponse {
        var currentMatchId: String? = null
        var roundsCount: Int? = null
        var rounds: List<RoundResponse>? = null
        var matchViewUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> currentMatchId = this.nullableStringAdapter.fromJson(reader)
                // A key that is present but holds null fails here with unexpectedNull, while a key
                // that never appears is caught later by missingProperty; a repeated key simply
                // overwrites the earlier value.
                1 -> roundsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "roundsCount", "roundsCount", reader
                )
                2 -> rounds = this.listOfRoundResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rounds",
                    "rounds",
                    reader
                )
                3 -> matchViewUrl = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LeaguesMatchesResponse(
            currentMatchId = currentMatchId,
            roundsCount = roundsCount ?: throw Util.missingProperty("roundsCount", "roundsCount", reader),
            rounds = rounds ?: throw Util.missingProperty("rounds", "rounds", reader),
            matchViewUrl = matchViewUrl
        )
    }

    override fun toJson(writer: JsonWriter,
            value: LeaguesMatchesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentMatchId")
        this.nullableStringAdapter.toJson(writer, value.currentMatchId)
        writer.name("roundsCount")
        this.intAdapter.toJson(writer, value.roundsCount)
        writer.name("rounds")
        this.listOfRoundResponseAdapter.toJson(writer, value.rounds)
        writer.name("matchViewUrl")
        this.nullableStringAdapter.toJson(writer, value.matchViewUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 44 equals the length of the result: 21 characters of prefix, 22 of the class
        // name and the closing parenthesis.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("LeaguesMatchesResponse").append(')')
        }
    }
}
