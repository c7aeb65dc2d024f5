/*
 * Converts between LeagueContentResponse and a JSON object with three string members. Reading
 * makes a single pass over the object: each key is matched against a fixed option table, and its
 * value goes into a local nullable. The instance is built only after the closing brace. Writing
 * emits the three keys in a fixed order through one shared string adapter, and every field must be
 * a non-null string in both directions.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueContentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeagueContentResponse>() {
    /**
     * The position of each name here is the index that the when branches below match: leagueId is
     * 0, leagueName is 1 and country is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagueId", "leagueName", "country")
    /**
     * One string adapter, fetched once at construction, serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LeagueContentResponse {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var country: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, with both the property and the key named in the
                // error. A repeated key simply overwrites the earlier value.
                0 -> id =
                    stringAdapter.fromJson(
                        reader,
                    ) ?: throw Util.unexpectedNull("id", "leagueId", reader)
                1 ->
                    name =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("name", "leagueName", reader)

                2 ->
                    country =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("country", "country", reader)

                -1 -> {
                    // An unknown key is consumed together with its value, so extra members in the
                    // payload are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object fails here; for example,
        // {"leagueId":"7","leagueName":"A"} throws for country.
        return LeagueContentResponse(
            id ?: throw Util.missingProperty("id", "leagueId", reader),
            name ?: throw Util.missingProperty("name", "leagueName", reader),
            country ?: throw Util.missingProperty("country", "country", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LeagueContentResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("leagueName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of the result: 21 characters for the prefix, 21 for
     * the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LeagueContentResponse").append(')')
    }
}
