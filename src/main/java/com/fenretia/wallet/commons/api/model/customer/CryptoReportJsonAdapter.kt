/*
 * Converts a CryptoReport to and from a JSON object with a single "url" string, using Moshi's
 * streaming reader and writer. Reading walks the object's names and matches "url" against a
 * prebuilt options table. It hands the value to a string adapter from the supplied Moshi and skips
 * every other field. Writing emits the same single field.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for CryptoReport model.
 */
class CryptoReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CryptoReport>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    override fun fromJson(reader: JsonReader): CryptoReport {
        var result: String? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value are skipped, so the reader ends up on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for "url" throws instead of being stored. If "url" appears
                    // twice, the later value wins.
                    result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
            }
        }

        reader.endObject()

        // When no "url" name was seen, result is still null here, so missingProperty is thrown.
        return CryptoReport(
            url = result ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CryptoReport?) {
        writer.run {
            if (value_ == null) {
                // Null input is rejected here; nullSafe() handles null before this method is
                // reached.
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("url")
            stringAdapter.toJson(writer, value_.url)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CryptoReport"})"
}
