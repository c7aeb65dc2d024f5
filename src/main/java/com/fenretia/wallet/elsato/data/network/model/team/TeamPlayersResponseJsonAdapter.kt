/*
 * Converts TeamPlayersResponse to and from JSON, mapping the Kotlin property teamMembers to the
 * JSON key squadMembers. Both fields are required. fromJson collects them in nullable locals and
 * builds the object after endObject. toJson writes type, then squadMembers, and leaves each member
 * to the element adapter.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamPlayersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeamPlayersResponse>() {
    /**
     * Index 0 is type and index 1 is squadMembers, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "squadMembers")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The element adapter for TeamMemberResponse comes from Moshi, so each list entry follows that
     * type's own key rules.
     */
    private val listOfTeamMemberResponseAdapter: JsonAdapter<List<TeamMemberResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TeamMemberResponse::class.java
            ),
            emptySet(),
            "teamMembers"
        )

    override fun fromJson(reader: JsonReader): TeamPlayersResponse {
        var type: String? = null
        var teamMembers: List<TeamMemberResponse>? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                // Keys are matched by JSON name, so a key spelled teamMembers is unknown here and
                // is skipped.
                when (reader.selectName(options)) {
                    0 -> {
                        type =
                            stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "type",
                                "type",
                                this
                            )
                    }
                    1 -> {
                        teamMembers =
                            listOfTeamMemberResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "teamMembers",
                                "squadMembers",
                                this
                            )
                    }
                    else -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Example: {"type":"x","squadMembers":[]} yields an empty member list; leaving out
            // type throws missingProperty.
            TeamPlayersResponse(
                type = type ?: throw Util.missingProperty("type", "type", this),
                teamMembers = teamMembers ?: throw Util.missingProperty(
                    "teamMembers",
                    "squadMembers",
                    this
                )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamPlayersResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("squadMembers")
        listOfTeamMemberResponseAdapter.toJson(writer, value_.teamMembers)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "TeamPlayersResponse" + ")")
    }
}
