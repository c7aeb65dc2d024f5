/*
 * Reads and writes OfferImageResponse with Moshi's streaming API. fromJson collects the three
 * string properties in any key order and skips unknown keys. After the closing brace it checks
 * that each property was present before building the object. toJson writes the properties back
 * under the same names.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfferImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OfferImageResponse>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rasterDarkTheme",
        "rasterLightTheme", "vector")

    /**
     * A single String adapter is reused for all three properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "rasterDarkTheme")

    /**
     * 40 = 21 characters of prefix + 18 of type name + 1 closing parenthesis, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OfferImageResponse").append(')') }

    override fun fromJson(reader: JsonReader): OfferImageResponse {
        var rasterDarkTheme: String? = null
        var rasterLightTheme: String? = null
        var vector: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here with an error naming the
                // property; a missing key is caught later, in the constructor call.
                0 -> rasterDarkTheme = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rasterDarkTheme", "rasterDarkTheme", reader)
                1 -> rasterLightTheme = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rasterLightTheme", "rasterLightTheme", reader)
                2 -> vector = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vector", "vector", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace first leaves the reader just after this object for whatever
        // reads next.
        reader.endObject()
        return OfferImageResponse(
            rasterDarkTheme = rasterDarkTheme ?: throw Util.missingProperty("rasterDarkTheme",
                "rasterDarkTheme", reader), rasterLightTheme = rasterLightTheme ?:
                throw Util.missingProperty("rasterLightTheme", "rasterLightTheme", reader),
            vector = vector ?: throw Util.missingProperty("vector", "vector", reader))
    }

    override fun toJson(writer: JsonWriter, response: OfferImageResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rasterDarkTheme")
        stringAdapter.toJson(writer, response.rasterDarkTheme)
        writer.name("rasterLightTheme")
        stringAdapter.toJson(writer, response.rasterLightTheme)
        writer.name("vector")
        stringAdapter.toJson(writer, response.vector)
        writer.endObject()
    }
}
