/*
 * Converts a dashboard JSON object to and from DashboardViewsResponse with Moshi's streaming API.
 * Child adapters for strings, the optional offer and the match list are fetched once from Moshi in
 * the constructor and reused on every call. fromJson accepts keys in any order and skips unknown
 * ones. It enforces the three required fields twice: they must be non-null when present, and they
 * must be present once the object ends. toJson writes the four names in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferResponse

public class DashboardViewsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DashboardViewsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateToDisplay", "date", "offer", "matches")

    /**
     * Shared by dateToDisplay and date; both stay plain strings here and are not parsed as dates.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "dateToDisplay")

    private val nullableOfferResponseAdapter: JsonAdapter<OfferResponse?> =
        moshi.adapter(OfferResponse::class.java, emptySet(), "offer")

    /**
     * Types.newParameterizedType builds the List<MatchResponse> type, so Moshi returns a list
     * adapter that passes each element through the MatchResponse adapter. An empty array decodes
     * to an empty list, while a JSON null fails at the matches branch.
     */
    private val listOfMatchResponseAdapter: JsonAdapter<List<MatchResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchResponse::class.java), emptySet(),
            "matches")

    public override fun fromJson(reader: JsonReader): DashboardViewsResponse {
        var dateToDisplay: String? = null
        var date: String? = null
        var offer: OfferResponse? = null
        var matches: List<MatchResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateToDisplay = stringAdapter.fromJson(reader)
                    if (dateToDisplay == null) {
                        throw Util.unexpectedNull("dateToDisplay", "dateToDisplay", reader)
                    }
                }
                1 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                // offer is the only optional field: an absent key and an explicit null both leave
                // it null.
                2 -> offer = nullableOfferResponseAdapter.fromJson(reader)
                3 -> {
                    matches = listOfMatchResponseAdapter.fromJson(reader)
                    if (matches == null) {
                        throw Util.unexpectedNull("matches", "matches", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"dateToDisplay":"x","date":"y"} the loop ends normally, and the missing matches key
        // raises a missingProperty exception here.
        return DashboardViewsResponse(
            dateToDisplay = dateToDisplay ?: throw Util.missingProperty("dateToDisplay", "dateToDisplay", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            offer = offer, matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DashboardViewsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateToDisplay")
        stringAdapter.toJson(writer, value_.dateToDisplay)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("offer")
        nullableOfferResponseAdapter.toJson(writer, value_.offer)
        writer.name("matches")
        listOfMatchResponseAdapter.toJson(writer, value_.matches)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DashboardViewsResponse").append(')') }
}
