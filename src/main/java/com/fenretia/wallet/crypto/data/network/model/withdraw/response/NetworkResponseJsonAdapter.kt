/*
 * Maps NetworkResponse to and from a JSON object with the keys code, name and iconUrls. One String
 * adapter serves both code and name, and the nested iconUrls object goes to the ImageResponse
 * adapter that Moshi supplies. fromJson fills three nullable locals while it reads keys in any
 * order, and it builds the object only after endObject. toJson writes the keys in the fixed order
 * code, name, iconUrls.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "iconUrls")

    /**
     * Shared by code and name, even though it was requested with the field name code.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val imageResponseAdapter: JsonAdapter<ImageResponse> =
        moshi.adapter(ImageResponse::class.java, emptySet(), "iconUrls")

    override fun fromJson(reader: JsonReader): NetworkResponse {
        var code: String? = null
        var name: String? = null
        var iconUrls: ImageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; each index matches a position in options: 0 is code, 1
            // is name and 2 is iconUrls.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Each occurrence of code is checked for null, and if the key repeats, the
                    // last value read is kept.
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }

                2 -> {
                    // This call reads the whole nested object, so the loop continues after it. A
                    // nested null is rejected just like a top-level null.
                    iconUrls = imageResponseAdapter.fromJson(reader)
                    if (iconUrls == null) {
                        throw Util.unexpectedNull(
                            "iconUrls",
                            "iconUrls",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several keys are missing, the error names the
        // first one of code, name and iconUrls.
        return NetworkResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            iconUrls = iconUrls ?: throw Util.missingProperty(
                "iconUrls",
                "iconUrls",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkResponse?) {
        // Null input throws; a NetworkResponse can be written as JSON null only if the adapter is
        // wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(
            writer,
            value_.code
        )

        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name
        )

        writer.name("iconUrls")
        // The nested value is written through the ImageResponse adapter, which produces its own
        // object under iconUrls.
        imageResponseAdapter.toJson(
            writer,
            value_.iconUrls
        )

        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the built text: 21 + 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("NetworkResponse")
                .append(')')
        }
    }
}
