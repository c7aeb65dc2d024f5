/*
 * Converts TeamMatchesResponse to and from JSON. The three fixture ids may be absent or null,
 * while matchViewUrl and the list stored under the JSON key items are required. fromJson fills
 * locals by option index and skips any other keys. The list is decoded through a
 * List<TeamMatchItemResponse> adapter that Moshi resolves, so each element goes through that item
 * type's adapter. toJson writes all five keys back, using items rather than the property name
 * matches.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamMatchesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamMatchesResponse>() {
    /**
     * These are JSON names, not property names: index 4 is items, which fills the matches
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstFixtureUuId",
        "lastFixtureUuId", "currentFixtureUuId", "matchViewUrl", "items")

    /**
     * This adapter uses the same String type as stringAdapter, but it is nullable, so JSON null is
     * accepted instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstFixtureUuId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "matchViewUrl")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick the adapter for each
     * list item instead of treating elements as untyped maps.
     */
    private val listOfTeamMatchItemResponseAdapter: JsonAdapter<List<TeamMatchItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TeamMatchItemResponse::class.java), emptySet(), "matches")

    override fun fromJson(reader: JsonReader): TeamMatchesResponse {
        reader.beginObject()
        var firstFixtureUuId: String? = null
        var lastFixtureUuId: String? = null
        var currentFixtureUuId: String? = null
        var matchViewUrl: String? = null
        var matches: List<TeamMatchItemResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both an absent key and an explicit JSON null leave the id as null, so the result
                // cannot tell these two cases apart.
                0 -> firstFixtureUuId = nullableStringAdapter.fromJson(reader)
                1 -> lastFixtureUuId = nullableStringAdapter.fromJson(reader)
                2 -> currentFixtureUuId = nullableStringAdapter.fromJson(reader)
                3 -> {
                    matchViewUrl = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("matchViewUrl", "matchViewUrl", reader)
                }
                4 -> {
                    // The error reports the property name matches together with the JSON name
                    // items, which helps trace a null list back to the payload.
                    matches = listOfTeamMatchItemResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("matches", "items", reader)
                }
                -1 -> {
                    // Unknown keys, with whatever values they carry, are consumed so that decoding
                    // continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only matchViewUrl and matches can throw here; the three ids pass through as they are,
        // null included.
        return TeamMatchesResponse(
            firstFixtureUuId = firstFixtureUuId,
            lastFixtureUuId = lastFixtureUuId,
            currentFixtureUuId = currentFixtureUuId,
            matchViewUrl = matchViewUrl ?: throw
            Util.missingProperty("matchViewUrl", "matchViewUrl", reader),
            matches = matches ?: throw Util.missingProperty("matches", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamMatchesResponse?) {
        // A null value is refused; nullable writes must go through the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstFixtureUuId")
        nullableStringAdapter.toJson(writer, value_.firstFixtureUuId)
        writer.name("lastFixtureUuId")
        nullableStringAdapter.toJson(writer, value_.lastFixtureUuId)
        writer.name("currentFixtureUuId")
        nullableStringAdapter.toJson(writer, value_.currentFixtureUuId)
        writer.name("matchViewUrl")
        stringAdapter.toJson(writer, value_.matchViewUrl)
        writer.name("items")
        listOfTeamMatchItemResponseAdapter.toJson(writer, value_.matches)
        writer.endObject()
    }

    /**
     * 41 characters is exactly the label's length: 21 for the prefix, plus 19 for the class name,
     * plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TeamMatchesResponse").append(')') }
}
