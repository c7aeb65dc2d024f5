/*
 * Converts between JSON objects and TeamInfoResponse, requiring teamName and countryName to be
 * present and non-null while ranking, jersey and isoFlagCode may be missing or null. fromJson
 * walks the object key by key and dispatches on the index that selectName returns. It collects
 * values in local nullable variables and builds the result only after endObject, so a later
 * duplicate key overwrites an earlier one. toJson writes all five keys in declaration order
 * through the same three delegate adapters.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse

public class TeamInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teamName", "countryName",
        "ranking", "jersey", "isoFlagCode")

    /**
     * Shared by teamName and countryName; the callers treat a null result from this non-null
     * string adapter as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teamName")

    /**
     * Shared by ranking and isoFlagCode, which both accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ranking")

    private val nullableJerseyResponseAdapter: JsonAdapter<JerseyResponse?> =
        moshi.adapter(JerseyResponse::class.java, emptySet(), "jersey")

    public override fun fromJson(reader: JsonReader): TeamInfoResponse {
        var teamName: String? = null
        var countryName: String? = null
        var ranking: String? = null
        var jersey: JerseyResponse? = null
        var isoFlagCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either required field throws immediately, and the error names
                // both the property and the JSON key.
                0 -> teamName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("teamName", "teamName", reader)
                1 -> countryName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("countryName", "countryName", reader)
                2 -> ranking = nullableStringAdapter.fromJson(reader)
                3 -> jersey = nullableJerseyResponseAdapter.fromJson(reader)
                4 -> isoFlagCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local variable null, and that is reported
        // here as a missing property.
        return TeamInfoResponse(
            teamName = teamName ?: throw Util.missingProperty("teamName", "teamName", reader),
            countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
                    reader),
            ranking = ranking,
            jersey = jersey,
            isoFlagCode = isoFlagCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TeamInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.countryName)
        writer.name("ranking")
        nullableStringAdapter.toJson(writer, value_.ranking)
        writer.name("jersey")
        nullableJerseyResponseAdapter.toJson(writer, value_.jersey)
        writer.name("isoFlagCode")
        nullableStringAdapter.toJson(writer, value_.isoFlagCode)
        writer.endObject()
    }

    /**
     * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "TeamInfoResponse" + 1 for ')'.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TeamInfoResponse").append(')') }
}
