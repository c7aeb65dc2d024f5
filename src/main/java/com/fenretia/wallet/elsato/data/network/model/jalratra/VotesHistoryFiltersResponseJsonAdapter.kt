/*
 * Maps VotesHistoryFiltersResponse to and from a JSON object with two required arrays, markets and
 * subcategories, where subcategories feeds the predictions property. A single list adapter built
 * in the constructor handles both arrays and passes each element to the adapter Moshi resolves for
 * VotesHistoryFilterResponse, so an element that fails its own checks fails the whole read.
 * fromJson throws on a null array as soon as it reads it, and on a missing key after the object
 * closes. toJson writes markets first, then subcategories.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VotesHistoryFiltersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VotesHistoryFiltersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("markets", "subcategories")
    private val listOfVotesHistoryFilterResponseAdapter:
        JsonAdapter<List<VotesHistoryFilterResponse>>

    init {
        // Types.newParameterizedType builds the List<VotesHistoryFilterResponse> type, so Moshi
        // supplies an adapter for a typed list rather than a raw List.
        listOfVotesHistoryFilterResponseAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
                VotesHistoryFilterResponse::class.java), emptySet(), "markets")
    }

    override fun fromJson(reader: JsonReader): VotesHistoryFiltersResponse {
        reader.beginObject()
        var markets: List<VotesHistoryFilterResponse>? = null
        var predictions: List<VotesHistoryFilterResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value alike, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    markets = listOfVotesHistoryFilterResponseAdapter.fromJson(reader)
                    if (markets == null) {
                        throw Util.unexpectedNull("markets", "markets", reader)
                    }
                }
                1 -> {
                    predictions = listOfVotesHistoryFilterResponseAdapter.fromJson(reader)
                    if (predictions == null) {
                        // The error message pairs the property name predictions with its JSON key
                        // subcategories.
                        throw Util.unexpectedNull("predictions",
                                "subcategories", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty array is present and passes, so only an absent key reaches these checks.
        if (markets == null) {
            throw Util.missingProperty("markets", "markets", reader)
        } else if (predictions == null) {
            throw Util.missingProperty("predictions", "subcategories", reader)
        }
        return VotesHistoryFiltersResponse(
            markets = markets,
            predictions = predictions
        )
    }

    override fun toJson(writer: JsonWriter, value_: VotesHistoryFiltersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("markets")
        listOfVotesHistoryFilterResponseAdapter.toJson(writer, value_.markets)
        writer.name("subcategories")
        listOfVotesHistoryFilterResponseAdapter.toJson(writer, value_.predictions)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact label length, one more than the single-filter adapter because
     * of the extra s.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("VotesHistoryFiltersResponse")
        append(')')
    }
}
