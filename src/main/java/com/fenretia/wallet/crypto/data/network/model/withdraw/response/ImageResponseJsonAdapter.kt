/*
 * Reads and writes ImageResponse as a JSON object with one key, source, using a String adapter
 * from Moshi. fromJson skips unknown keys and rejects a null source. It also throws when the key
 * never appears, and toJson writes the key back.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("source")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): ImageResponse {
        var source: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for source and -1 for any other key; the name and value of such
            // a key are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    source = stringAdapter.fromJson(reader)
                    // A null value fails at once with unexpectedNull; a repeated key overwrites
                    // the earlier value.
                    if (source == null) {
                        throw Util.unexpectedNull(
                            "source",
                            "source",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so a missing source is reported once the whole
        // object has been read.
        return ImageResponse(source ?: throw Util.missingProperty("source", "source", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ImageResponse?) {
        // Null input throws instead of writing JSON null; to write null, wrap the adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("source")
        stringAdapter.toJson(
            writer,
            value_.source
        )

        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length of the built text: 21 + 13 + 1 characters.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ImageResponse")
                .append(')')
        }
    }
}
