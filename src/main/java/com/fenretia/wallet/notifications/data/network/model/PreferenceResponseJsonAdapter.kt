/*
 * Converts PreferenceResponse, an object with four required members: a string key, a boolean
 * enabled, and title and description objects. fromJson accepts the members in any order,
 * dispatches on the index from selectName, holds each value in a nullable local and skips
 * unrecognized names. After endObject it throws for the first member still missing, checked in the
 * order key, enabled, title, description. toJson writes the members in that same fixed order.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferenceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferenceResponse>() {
    /**
     * Positions map to the branches below: key is 0, enabled 1, title 2 and description 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "enabled",
        "title", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    /**
     * One adapter serves both title and description, since both are TextInfoResponse with no
     * qualifier annotations.
     */
    private val textInfoResponseAdapter: JsonAdapter<TextInfoResponse> =
        moshi.adapter(TextInfoResponse::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): PreferenceResponse {
        var key: String? = null
        var enabled: Boolean? = null
        var title: TextInfoResponse? = null
        var description: TextInfoResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)

                // A JSON null for enabled never quietly becomes false. It ends parsing with an
                // error.
                1 -> enabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enabled", "enabled", reader)

                2 -> title = textInfoResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)

                3 -> description = textInfoResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next member,
                    // so extra members in the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferenceResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled",
                    reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description",
                    "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreferenceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("title")
        textInfoResponseAdapter.toJson(writer, value_.title)
        writer.name("description")
        textInfoResponseAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * The capacity is 21 plus 18 plus 1, which is 40 and equals the built string's length.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PreferenceResponse").append(')')
    }
}
