/*
 * Maps PrepaidCardTokenizationDataRequest to and from a JSON object with two required string keys.
 * It renames stableHardwareId to "clientDeviceId" and activeWalletId to "clientWalletAccountId".
 * fromJson fills locals as the keys arrive in any order and builds the object only after both have
 * been seen. toJson always writes both keys.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardTokenizationDataRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardTokenizationDataRequest>() {

    /**
     * Index 0 selects "clientDeviceId" and index 1 selects "clientWalletAccountId", and names must
     * match exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientDeviceId", "clientWalletAccountId")

    /**
     * Both properties share this adapter because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "stableHardwareId")

    override fun fromJson(reader: JsonReader): PrepaidCardTokenizationDataRequest {
        reader.beginObject()

        var stableHardwareId: String? = null
        var activeWalletId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails immediately, and the error names the property and its key, for
                // example stableHardwareId and clientDeviceId.
                0 -> stableHardwareId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stableHardwareId", "clientDeviceId", reader)
                1 -> activeWalletId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeWalletId", "clientWalletAccountId", reader)
                -1 -> {
                    // Any other key is skipped along with its value, however deeply that value is
                    // nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws here, after the object has already been closed.
        return PrepaidCardTokenizationDataRequest(
                stableHardwareId = stableHardwareId ?: throw Util.missingProperty("stableHardwareId", "clientDeviceId", reader),
                activeWalletId = activeWalletId ?: throw Util.missingProperty("activeWalletId", "clientWalletAccountId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, prepaidCardTokenizationDataRequest: PrepaidCardTokenizationDataRequest?) {
        // Null cannot be written directly, so callers must wrap the adapter with nullSafe().
        if (prepaidCardTokenizationDataRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientDeviceId")
        stringAdapter.toJson(writer, prepaidCardTokenizationDataRequest.stableHardwareId)
        writer.name("clientWalletAccountId")
        stringAdapter.toJson(writer, prepaidCardTokenizationDataRequest.activeWalletId)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(56)
        sb.append("GeneratedJsonAdapter(").append("PrepaidCardTokenizationDataRequest").append(')')
        return sb.toString()
    }
}
