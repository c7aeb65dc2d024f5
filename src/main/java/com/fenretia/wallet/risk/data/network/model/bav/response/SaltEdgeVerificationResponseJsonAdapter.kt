/*
 * Converts SaltEdgeVerificationResponse to and from a JSON object with the keys id, href and
 * status. One nullable String adapter handles all three fields. fromJson matches each key against
 * a prebuilt options table, skips keys it does not know, and builds the object after the closing
 * brace. toJson writes all three keys in a fixed order and passes null values to the delegate.
 */
package com.fenretia.wallet.risk.data.network.model.bav.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SaltEdgeVerificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SaltEdgeVerificationResponse>() {
    /**
     * selectName returns the indices 0, 1 and 2 in this key order, so the branches in fromJson
     * must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "href", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeVerificationResponse {
        reader.beginObject()
        // A key that never appears leaves its field null, which the model accepts, so no
        // missing-property check follows the loop.
        var id: String? = null
        var href: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and the branch for -1 skips that
            // name and its value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> href = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeVerificationResponse(
            id = id,
            href = href,
            status = status
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: com.fenretia.wallet.risk.data.network.model.bav.response.SaltEdgeVerificationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("SaltEdgeVerificationResponse").append(')')
        }
}
