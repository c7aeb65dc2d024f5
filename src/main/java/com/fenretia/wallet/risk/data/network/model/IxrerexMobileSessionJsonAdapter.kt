/*
 * Converts IxrerexMobileSession to and from a JSON object with two required string keys,
 * merchantIdScanReference and callbackUrl. fromJson walks the object once, matching each key
 * against the options table and passing its value to one shared String adapter. The object is
 * built only after the closing brace. toJson writes both keys in a fixed order. On read, both keys
 * must be present and non-null, otherwise reading throws.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IxrerexMobileSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxrerexMobileSession>() {
    /**
     * selectName returns the index into this list, so 0 means merchantIdScanReference and 1 means
     * callbackUrl, and the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantIdScanReference", "callbackUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "merchantIdScanReference")

    override fun fromJson(reader: JsonReader): IxrerexMobileSession {
        var merchantIdScanReference: String? = null
        var callbackUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                // The field is non-nullable, so a JSON null such as {"merchantIdScanReference":
                // null} throws here at once instead of being stored.
                merchantIdScanReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "merchantIdScanReference", "merchantIdScanReference", reader)
            }
            1 -> {
                callbackUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callbackUrl",
                    "callbackUrl", reader)
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipName alone would leave the value unread; skipValue consumes it so the next
                // hasNext sees the following key.
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, which throws a missing-property error
        // naming that key. A duplicate key simply overwrites the earlier value.
        return IxrerexMobileSession(
            merchantIdScanReference = merchantIdScanReference ?: throw Util.missingProperty(
                "merchantIdScanReference", "merchantIdScanReference", reader),
            callbackUrl = callbackUrl ?: throw Util.missingProperty("callbackUrl", "callbackUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxrerexMobileSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantIdScanReference")
        stringAdapter.toJson(writer, value_.merchantIdScanReference)
        writer.name("callbackUrl")
        stringAdapter.toJson(writer, value_.callbackUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("IxrerexMobileSession")
        append(')')
    }
}
