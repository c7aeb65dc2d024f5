/*
 * Converts between JSON objects and BannerImageResponse with Moshi's streaming reader and writer.
 * fromJson walks the object's names and matches each against the options table by index. Each
 * match fills a local that starts as null, and the result is built from those locals once the
 * object is closed. toJson writes both keys every time. Both properties share one nullable string
 * adapter.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BannerImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerImageResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is raster and 1 is vector.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("raster", "vector")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "raster")

    override fun fromJson(reader: JsonReader): BannerImageResponse {
        var raster: String? = null
        var vector: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> raster = this.nullableStringAdapter.fromJson(reader)
                1 -> vector = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Reached when selectName returns -1 for a name outside options; skipping both
                    // the name and its value leaves the reader at the next key, so unknown keys
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key and an explicit null both leave a property null, so the two cases look the
        // same afterwards.
        return BannerImageResponse(
                raster = raster,
                vector = vector
                )
    }

    override fun toJson(writer: JsonWriter, value_: BannerImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("raster")
        this.nullableStringAdapter.toJson(writer, value_.raster)
        writer.name("vector")
        this.nullableStringAdapter.toJson(writer, value_.vector)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the length of the text built below (21 + 19 + 1 characters).
        val sb = 41
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("BannerImageResponse").append(')').toString()
    }
}
