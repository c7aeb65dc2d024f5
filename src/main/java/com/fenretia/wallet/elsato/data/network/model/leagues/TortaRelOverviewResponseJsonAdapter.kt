/*
 * Converts TortaRelOverviewResponse to and from a JSON object holding two required arrays,
 * standings and legend. The constructor builds one list adapter for each array, and each of these
 * asks Moshi for the adapter of its element type. fromJson accepts the keys in any order, skips
 * other keys and rejects the object if either array is missing. toJson writes standings before
 * legend.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class TortaRelOverviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TortaRelOverviewResponse>() {

    /**
     * standings maps to index 0 and legend to 1; every other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("standings", "legend")

    private val listOfLeagueStandingResponseAdapter: JsonAdapter<List<LeagueStandingResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeagueStandingResponse::class.java),
            emptySet(), "standings"
        )

    private val listOfLeagueStandingLegendResponseAdapter:
        JsonAdapter<List<LeagueStandingLegendResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LeagueStandingLegendResponse::class.java),
        emptySet(), "legend"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TortaRelOverviewResponse {
        var standings: List<LeagueStandingResponse>? = null
        var legend: List<LeagueStandingLegendResponse>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws at once, while an empty array is accepted and
                // gives an empty list.
                0 -> standings = listOfLeagueStandingResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("standings", "standings", reader)
                1 -> legend = listOfLeagueStandingLegendResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("legend", "legend", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested array or object, so an unknown key is
                    // passed over whatever the shape of its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both missing checks run after endObject, so an object without legend fails only once it
        // has been read in full.
        return TortaRelOverviewResponse(
            standings = standings ?: throw Util.missingProperty("standings", "standings", reader),
            legend = legend ?: throw Util.missingProperty("legend", "legend", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TortaRelOverviewResponse?) {
        // Callers that may hold null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("standings")
        listOfLeagueStandingResponseAdapter.toJson(writer, value_.standings)
        writer.name("legend")
        listOfLeagueStandingLegendResponseAdapter.toJson(writer, value_.legend)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TortaRelOverviewResponse").append(')')
    }
}
