/*
 * Converts PrepaidCardPinUrlResponse to and from a JSON object with the required string keys token
 * and iframeUrl. The keys may come in any order, and other keys are skipped. One string adapter
 * serves both keys. An explicit null fails as soon as it is read, while a missing key fails only
 * after the whole object has been consumed.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PrepaidCardPinUrlResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardPinUrlResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "iframeUrl")

    /**
     * A JSON null comes back from this adapter as null despite the declared type, which is why
     * each read below ends in an elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): PrepaidCardPinUrlResponse {
        var token: String? = null
        var iframeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("token", "token", reader)
                1 -> iframeUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("iframeUrl", "iframeUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // token is checked first, so when both keys are missing the error names token.
        return PrepaidCardPinUrlResponse(token ?: throw missingProperty("token", "token", reader),
                iframeUrl ?: throw missingProperty("iframeUrl", "iframeUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardPinUrlResponse?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("iframeUrl")
        stringAdapter.toJson(writer, value.iframeUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrepaidCardPinUrlResponse)"
    }
}
