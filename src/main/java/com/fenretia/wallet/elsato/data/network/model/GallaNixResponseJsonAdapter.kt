/*
 * Converts between JSON objects and GallaNixResponse by streaming through Moshi's reader and
 * writer. Each JSON key is matched against a fixed option table. The matches value goes to the
 * adapter Moshi supplies for OverviewMatchResponse, matchViewUrl goes to a nullable string
 * adapter, and keys outside the table are skipped. Decoding requires matches to be present and
 * non-null, while encoding writes both keys in the same fixed order.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.fenretia.wallet.elsato.data.network.model.leagues.OverviewMatchResponse

public class GallaNixResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GallaNixResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is matches and 1 is
     * matchViewUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("matches", "matchViewUrl")

    private val overviewMatchResponseAdapter: JsonAdapter<OverviewMatchResponse> =
        moshi.adapter(OverviewMatchResponse::class.java, emptySet(), "matches")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "matchViewUrl")

    public override fun fromJson(reader: JsonReader): GallaNixResponse {
        var matches: OverviewMatchResponse? = null
        var matchViewUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for matches fails at once, and a repeated key simply overwrites the
                // earlier value.
                0 -> matches = overviewMatchResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("matches", "matches", reader)
                1 -> matchViewUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing matches key is caught only here, after the whole object has been consumed.
        return GallaNixResponse(
            matches = matches ?: throw Util.missingProperty("matches", "matches", reader),
            matchViewUrl = matchViewUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GallaNixResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("matches")
        overviewMatchResponseAdapter.toJson(writer, value_.matches)
        writer.name("matchViewUrl")
        nullableStringAdapter.toJson(writer, value_.matchViewUrl)
        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "GallaNixResponse" + 1 for ')'.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GallaNixResponse").append(')') }
}
