/*
 * Reads and writes the single-key {"action": ...} object for MerchantRedirectClickEventResponse
 * with one nullable string adapter. Any other key is skipped, so an object without "action" yields
 * a null action.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantRedirectClickEventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantRedirectClickEventResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action",
    )

    override fun fromJson(reader: JsonReader): MerchantRedirectClickEventResponse {
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skipName has to run first because selectName does not consume an unmatched
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantRedirectClickEventResponse(
            action = action,
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, so nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MerchantRedirectClickEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    /**
     * 56 is 21 characters for "GeneratedJsonAdapter(", plus 34 for the class name, plus 1 for ")".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("MerchantRedirectClickEventResponse")
        append(')')
    }
}
