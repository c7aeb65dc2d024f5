/*
 * Converts a RedirectionResponse to and from a JSON object with three required fields. link is
 * decoded by Moshi's adapter for LinkResponse, method is read as a string, and parameters is read
 * as a string-to-string map. fromJson accepts the names in any order, keeps the last value of a
 * repeated name and skips unknown names. It builds the data class only after the object closes, so
 * every field can be checked first. A JSON null for any field raises unexpectedNull at that value,
 * and an absent field raises missingProperty after endObject.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RedirectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedirectionResponse>() {
    /**
     * Indexes 0, 1 and 2 returned by selectName map to link, method and parameters, matching the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link",
            "method", "parameters")

    private val linkResponseAdapter: JsonAdapter<LinkResponse> =
            moshi.adapter(LinkResponse::class.java, emptySet(), "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "method")

    /**
     * Built as a parameterized Map type so that Moshi knows both keys and values are String when
     * it picks the adapters.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): RedirectionResponse {
        var link: LinkResponse? = null
        var method: String? = null
        var parameters: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> link = linkResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("link", "link",
                        reader)
                1 -> method = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("method", "method",
                        reader)
                2 -> parameters = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("parameters", "parameters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace before the checks below leaves the reader positioned for any
        // enclosing adapter to continue with its next name.
        reader.endObject()
        return RedirectionResponse(
                link = link ?: throw Util.missingProperty("link", "link",
                reader),
                method = method ?: throw Util.missingProperty("method",
                "method", reader),
                parameters = parameters ?: throw
                Util.missingProperty("parameters", "parameters", reader)
        )
    }

    /**
     * Fields are written in the fixed order link, method, parameters, whatever order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, value_: RedirectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        linkResponseAdapter.toJson(writer, value_.link)
        writer.name("method")
        stringAdapter.toJson(writer, value_.method)
        writer.name("parameters")
        mapOfStringStringAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for RedirectionResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RedirectionResponse").append(')') }
}
