/*
 * Converts LeagueTournamentInfoResponse to and from JSON with one adapter per value kind, all
 * taken from Moshi once at construction and reused for every call. fromJson collects the six keys
 * in any order into nullable locals and skips unknown ones. It then builds the object and fails if
 * seasonName, isActive or tournamentId is absent. toJson writes all six keys in declaration order
 * and puts the name property under seasonName.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class LeagueTournamentInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueTournamentInfoResponse>() {

    /**
     * Indices 0 to 5 in this list select the when branches below, so this order and those branches
     * must stay matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seasonName",
        "isActive",
        "tournamentId",
        "progress",
        "startDate",
        "endDate"
    )

    /**
     * Shared by name and tournamentId; the checks in fromJson enforce non-null, not this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isActive")

    /**
     * The boxed Integer type is requested so that progress can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "progress")

    /**
     * Shared by startDate and endDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startDate")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LeagueTournamentInfoResponse {
        var name: String? = null
        var active: Boolean? = null
        var tournamentId: String? = null
        var progress: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report both the Kotlin property and the JSON key, for example name and
                // seasonName.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "seasonName", reader)
                1 -> active = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                2 -> tournamentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tournamentId", "tournamentId", reader)
                // For progress and the two dates, a JSON null and a missing key both leave the
                // value null.
                3 -> progress = nullableIntAdapter.fromJson(reader)
                4 -> startDate = nullableStringAdapter.fromJson(reader)
                5 -> endDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only here, after the closing brace, so key order in the
        // input does not matter; of several missing fields, the first in argument order is the one
        // reported.
        return LeagueTournamentInfoResponse(
            name = name ?: throw Util.missingProperty("name", "seasonName", reader),
            isActive = active ?: throw Util.missingProperty("isActive", "isActive", reader),
            tournamentId = tournamentId
                ?: throw Util.missingProperty("tournamentId", "tournamentId", reader),
            progress = progress,
            startDate = startDate,
            endDate = endDate
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LeagueTournamentInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON key is written rather than the property name, so the output reads back through
        // fromJson.
        writer.name("seasonName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("tournamentId")
        stringAdapter.toJson(writer, value_.tournamentId)
        writer.name("progress")
        // Null values go to the writer, and its own null setting decides whether the pair appears
        // in the output.
        nullableIntAdapter.toJson(writer, value_.progress)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    /**
     * The capacity of 50 is the exact length: 21 for the prefix, 28 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LeagueTournamentInfoResponse").append(')')
    }
}
