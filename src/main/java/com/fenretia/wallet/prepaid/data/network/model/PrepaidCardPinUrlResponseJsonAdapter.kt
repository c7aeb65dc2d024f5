/*
 * Reads and writes PrepaidCardPinUrlResponse as a JSON object with the keys token and iframeUrl,
 * both required strings handled by one shared String delegate. fromJson fills locals while
 * scanning and skips unknown keys, then checks that both are present before building the object.
 * toJson writes token, then iframeUrl.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardPinUrlResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrepaidCardPinUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "iframeUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun fromJson(reader: JsonReader): PrepaidCardPinUrlResponse {
        var localVarToken: String? = null
        var localVarIframeUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null for either key throws at once via unexpectedNull; a later duplicate
                    // key replaces the earlier value.
                    localVarToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "token",
                        "token",
                        reader
                    )
                }

                1 -> {
                    localVarIframeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iframeUrl",
                        "iframeUrl",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // token is checked first, so when both keys are missing the error names token; for example
        // {"iframeUrl":"u"} fails on token, and {"token":"t"} fails on iframeUrl.
        return PrepaidCardPinUrlResponse(
            token = localVarToken ?: throw Util.missingProperty("token", "token", reader),
            iframeUrl = localVarIframeUrl
                ?: throw Util.missingProperty("iframeUrl", "iframeUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardPinUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("iframeUrl")
        stringAdapter.toJson(writer, value_.iframeUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of the text: a 21-character prefix, a 25-character class name and
        // the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PrepaidCardPinUrlResponse").append(')')
        }
    }
}
