/*
 * Reads and writes PrepaidCardInformationDocument as a JSON object holding one string url. Since
 * no property has a default, it needs no mask and no reflective constructor. fromJson skips
 * unknown keys, throws unexpectedNull for an explicit null url, and throws missingProperty when
 * url never appears.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardInformationDocumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardInformationDocument>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun fromJson(reader: JsonReader): PrepaidCardInformationDocument {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated url key overwrites the earlier value, so the last one wins.
                0 -> url = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        return PrepaidCardInformationDocument(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardInformationDocument?) {
        // Only non-null values can be written, and each call emits exactly one key.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 52 matches the length of the built string, 21 + 30 + 1 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("PrepaidCardInformationDocument")
        append(')') }
}
