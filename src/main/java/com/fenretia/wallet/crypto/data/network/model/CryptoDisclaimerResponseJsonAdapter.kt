/*
 * Converts CryptoDisclaimerResponse to and from a JSON object with the keys key, title, content
 * and links, and decodes each value with an adapter obtained from Moshi for its declared type.
 * Reading fills nullable locals in one pass and checks the required fields only after endObject.
 * Writing emits all four names in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.model4.RiskWarningType
import com.squareup.moshi.internal.Util

public class CryptoDisclaimerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoDisclaimerResponse>() {
    /**
     * Positions 0 to 3 in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "content", "links")

    private val disclaimerKeyAdapter: JsonAdapter<RiskWarningType> = moshi.adapter(RiskWarningType::class.java,
            emptySet(), "key")

    /**
     * Both title and content use String adapters, but only content rejects a JSON null, by
     * throwing unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    /**
     * Types.newParameterizedType keeps the String key and value types, so Moshi supplies an
     * adapter for Map<String, String>.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "links")

    override fun toString(): String = buildString(46) {
                        append("GeneratedJsonAdapter(").append("CryptoDisclaimerResponse").append(')') }

    override fun fromJson(reader: JsonReader): CryptoDisclaimerResponse {
        reader.beginObject()

        var key: RiskWarningType? = null
        var title: String? = null
        var content: String? = null
        var links: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = disclaimerKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                // title accepts null and may also be absent; both cases end up as null in the
                // result.
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                        reader)
                3 -> links = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                        "links", reader)
            }
        }
        reader.endObject()
        // Required fields missing from the JSON throw missingProperty here, checked in the order
        // key, content, links.
        return CryptoDisclaimerResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            title = title,
            content = content ?: throw Util.missingProperty("content", "content", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    /**
     * A null title is passed to the nullable adapter, so whether "title" appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoDisclaimerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        disclaimerKeyAdapter.toJson(writer, value_.key)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("links")
        mapOfStringStringAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
