/*
 * Converts between JSON objects and LeagueTournamentInfoResponse with Moshi, handing each field to
 * a per-type adapter that the Moshi instance supplies at construction. fromJson reads the object
 * in one pass: it matches each key by its index in options, keeps the value in a nullable local,
 * and builds the response once the object closes. seasonName, isActive and tournamentId are
 * required. progress, startDate and endDate may be null or absent. toJson writes the six keys in
 * the same order as options.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueTournamentInfoResponse

class LeagueTournamentInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueTournamentInfoResponse>() {
    /**
     * selectName returns the position of a matched key, so this order must match the when branches
     * in fromJson; reordering names without renumbering the branches would put values into the
     * wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seasonName", "isActive",
            "tournamentId", "progress", "startDate", "endDate")

    /**
     * Shared by seasonName and tournamentId. The JSON key seasonName maps to the Kotlin property
     * name, which is why the error calls and toJson refer to name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isActive")

    /**
     * Used only for progress, whose result is stored without a null check, so a null from this
     * adapter leaves progress null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "progress")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): LeagueTournamentInfoResponse {
        var seasonName: String? = null
        var isActive: Boolean? = null
        var tournamentId: String? = null
        var progress: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        reader.beginObject()
        // Duplicate keys are not rejected: each occurrence reassigns the local, so the last value
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seasonName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "seasonName", reader)

                1 -> isActive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActive", "isActive", reader)

                2 -> tournamentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tournamentId", "tournamentId", reader)

                // Optional fields have no elvis check, so a JSON null and an absent key both leave
                // the value null.
                3 -> progress = nullableIntAdapter.fromJson(reader)
                4 -> startDate = nullableStringAdapter.fromJson(reader)
                5 -> endDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Example: for a key extra, selectName returns -1; skipName drops the name and
                    // skipValue consumes its whole value, nested objects included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, so
        // {"isActive":true,"tournamentId":"t1"} fails here on seasonName as a missing property
        // rather than as an unexpected null.
        return LeagueTournamentInfoResponse(
                seasonName ?: throw Util.missingProperty("name", "seasonName", reader),
                isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
                tournamentId ?: throw Util.missingProperty("tournamentId", "tournamentId", reader),
                progress, startDate, endDate)
    }

    /**
     * A null value is rejected rather than written as JSON null, so callers that need nullable
     * output must use a null-safe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: LeagueTournamentInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seasonName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("tournamentId")
        stringAdapter.toJson(writer, value_.tournamentId)
        writer.name("progress")
        nullableIntAdapter.toJson(writer, value_.progress)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }

    /**
     * The capacity of 50 equals the length of the result,
     * GeneratedJsonAdapter(LeagueTournamentInfoResponse).
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("LeagueTournamentInfoResponse")
                    .append(')')
        }
}
