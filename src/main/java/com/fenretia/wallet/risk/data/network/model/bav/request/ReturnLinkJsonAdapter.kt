/*
 * Converts ReturnLink to and from a JSON object with the keys "rel" and "href", using Moshi's
 * streaming reader and writer. fromJson stores each key's value in a local and ignores unknown
 * keys. It builds the object only after the closing brace. toJson writes both keys in a fixed
 * order through one shared String adapter.
 */
package com.fenretia.wallet.risk.data.network.model.bav.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReturnLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnLink>() {

    /**
     * Order matters here: selectName returns 0 for "rel" and 1 for "href", and the when branches
     * in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "rel",
        "href"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rel")

    override fun fromJson(reader: JsonReader): ReturnLink {
        var rel: String? = null
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A null from the string adapter,
                // such as for a JSON null, throws instead of being stored.
                0 -> rel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rel", "rel", reader)
                1 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the object leaves its local null here, which throws a
        // missing-property error instead of building a partial link.
        return ReturnLink(
            rel = rel ?: throw Util.missingProperty("rel", "rel", reader),
            href = href ?: throw Util.missingProperty("href", "href", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReturnLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rel")
        stringAdapter.toJson(writer, value.rel)
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReturnLink").append(')')
    }
}
