/*
 * Reads and writes one league standing as a JSON object with a nullable round name and a required
 * list of standing items, handing each field to an adapter taken once from the Moshi instance
 * given to the constructor. fromJson reads the keys in any order into locals and skips unknown
 * keys. Only after the closing brace does it check that the list was present. toJson writes both
 * keys back in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.fenretia.wallet.elsato.data.network.model.StandingInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class LeagueStandingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueStandingResponse>() {

    /**
     * selectName returns the position in this list: 0 for roundName, 1 for standingItems and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roundName", "standingItems")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "roundName")

    /**
     * This adapter is looked up for the parameterized type List<StandingInfoResponse>, and the
     * last argument names the property in lookup error messages.
     */
    private val listOfStandingInfoResponseAdapter: JsonAdapter<List<StandingInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StandingInfoResponse::class.java),
            emptySet(), "standingItems"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LeagueStandingResponse {
        var roundName: String? = null
        var standingItems: List<StandingInfoResponse>? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roundName = nullableStringAdapter.fromJson(reader)
                // A JSON null fails here at once, while an absent key is caught after the loop; if
                // the key repeats, the later value overwrites the earlier one.
                1 -> standingItems = listOfStandingInfoResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("standingItems", "standingItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed so that the reader stops at the
                    // next key or at the closing brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reassigning after the missing check gives a non-null value to pass to the constructor.
        standingItems = standingItems
            ?: throw Util.missingProperty("standingItems", "standingItems", reader)
        return LeagueStandingResponse(
            roundName = roundName,
            standingItems = standingItems
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: LeagueStandingResponse?) {
        // Callers that may hold null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roundName")
        nullableStringAdapter.toJson(writer, value_.roundName)
        writer.name("standingItems")
        listOfStandingInfoResponseAdapter.toJson(writer, value_.standingItems)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact length: 21 characters of prefix, 22 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LeagueStandingResponse").append(')')
    }
}
