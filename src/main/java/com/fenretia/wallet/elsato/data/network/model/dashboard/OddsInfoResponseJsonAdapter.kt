/*
 * Converts OddsInfoResponse to and from JSON with Moshi. The bookie object and the odds metadata
 * are handed to adapters that the Moshi instance supplies at construction. fromJson walks the
 * object's keys once, matches each against the options table by index, and builds the response
 * from whatever it found. toJson writes the same two keys in a fixed order. The Kotlin property
 * metadata maps to the JSON key odds in both directions.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OddsInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OddsInfoResponse>() {
    /**
     * Index order matters: selectName returns 0 for bookie and 1 for odds, and the when branches
     * in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookie", "odds")

    private val nullableBookieResponseAdapter: JsonAdapter<BookieResponse?> =
            moshi.adapter(BookieResponse::class.java, emptySet(), "bookie")

    private val nullableOddsMetadataResponseAdapter: JsonAdapter<OddsMetadataResponse?> =
            moshi.adapter(OddsMetadataResponse::class.java, emptySet(), "metadata")

    public override fun fromJson(reader: JsonReader): OddsInfoResponse {
        // Both start null and stay null if their key is absent, so a body of {} yields
        // OddsInfoResponse(null, null) without error.
        var bookie: BookieResponse? = null
        var metadata: OddsMetadataResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> bookie = nullableBookieResponseAdapter.fromJson(reader)
                1 -> metadata = nullableOddsMetadataResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OddsInfoResponse(
                bookie = bookie,
                metadata = metadata
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OddsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookie")
        nullableBookieResponseAdapter.toJson(writer, value_.bookie)
        writer.name("odds")
        nullableOddsMetadataResponseAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OddsInfoResponse").append(')')
    }
}
