/*
 * Converts RoundResponse to and from a JSON object with the required keys number, name and
 * matches. fromJson reads the keys in any order and routes each by its index in options to the
 * int, string or list adapter. After the object closes, it checks that all three keys were seen,
 * and unknown keys are skipped. toJson writes the three keys in a fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.fenretia.wallet.elsato.data.network.model.common.MatchInfoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoundResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoundResponse>() {

    /**
     * Indices 0, 1 and 2 here match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "number",
        "name",
        "matches"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfMatchInfoResponseAdapter =
        moshi.adapter<List<MatchInfoResponse>>(
            Types.newParameterizedType(List::class.java, MatchInfoResponse::class.java),
            emptySet(),
            "matches"
        )

    override fun fromJson(reader: JsonReader): RoundResponse {
        reader.beginObject()
        var number: Int? = null
        var name: String? = null
        var matches: List<MatchInfoResponse>? = null
        while (reader.hasNext()) {
            // A JSON null for any of the three keys is rejected rather than stored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> matches = listOfMatchInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matches", "matches", reader)
            }
        }
        reader.endObject()
        // A missing key is caught only here, after endObject, so {"number":1,"name":"A"} is read
        // in full and then fails on matches.
        return RoundResponse(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            matches = matches ?: throw Util.missingProperty("matches", "matches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundResponse?) {
        // A null round cannot be written directly, so nullSafe() must wrap this adapter to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("matches")
        listOfMatchInfoResponseAdapter.toJson(writer, value_.matches)
        writer.endObject()
    }

    /**
     * 35 is 21 prefix characters, plus 13 for the type name, plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RoundResponse").append(')')
    }
}
