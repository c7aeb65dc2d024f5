/*
 * Reads and writes OtherCustodianResponse as a JSON object that holds only id, using a String
 * adapter from Moshi. Unknown keys are skipped. A null id fails immediately, and an absent id
 * fails after the object is closed.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtherCustodianResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OtherCustodianResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OtherCustodianResponse {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means id; -1 covers every other key, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // If id appears twice, each occurrence is checked, and the last one read is
                    // kept.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // A missing id throws missingProperty instead of building an object with a null id.
        return OtherCustodianResponse(id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OtherCustodianResponse?) {
        // This adapter cannot write null as JSON null; it must be wrapped with nullSafe to do
        // that.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id
        )

        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the exact length of the result: 21 + 22 + 1 characters.
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("OtherCustodianResponse")
                .append(')')
        }
    }
}
