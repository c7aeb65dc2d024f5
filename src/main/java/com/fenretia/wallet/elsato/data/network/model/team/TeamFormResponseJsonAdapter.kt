/*
 * Converts TeamFormResponse to and from a JSON object, reading its three keys by name in any order
 * and writing them back in a fixed order. All three go through one shared String adapter. Parsing
 * fails if any key is absent or explicitly null, so a parsed result never holds a null.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamFormResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamFormResponse>() {
    /**
     * Positions here are the branch numbers in fromJson: 0 is title, 1 outcome, 2 value;
     * reordering this list without the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "outcome",
        "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    public override fun fromJson(reader: JsonReader): TeamFormResponse {
        var title: String? = null
        var outcome: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once as an unexpected null, unlike an absent key,
                // which is caught only after the loop.
                0 -> title = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                1 -> outcome = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("outcome", "outcome", reader)
                2 -> value = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, reported as a missing property; e.g.
        // {"title":"x","outcome":"y"} fails here on value.
        return TeamFormResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            outcome = outcome ?: throw Util.missingProperty("outcome", "outcome",
                reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TeamFormResponse?) {
        // Null input is rejected outright; writing a nullable value needs the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("outcome")
        stringAdapter.toJson(writer, value_.outcome)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("TeamFormResponse").append(')')
        }
}
