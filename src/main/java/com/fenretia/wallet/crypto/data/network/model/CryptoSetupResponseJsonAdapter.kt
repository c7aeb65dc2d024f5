/*
 * Reads and writes CryptoSetupResponse as a JSON object with one boolean key. fromJson keeps
 * "setupComplete" in a nullable local while it scans the keys and skips any others. Only after
 * endObject does it turn that local into the required constructor argument. toJson emits the same
 * key through the Boolean adapter that the Moshi instance supplies.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CryptoSetupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoSetupResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("setupComplete")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "setupComplete")

    override fun fromJson(reader: JsonReader): CryptoSetupResponse {
        var setupComplete: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here, before the key is counted as present.
                    setupComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setupComplete", "setupComplete", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {}, the local is still null, so missingProperty is thrown rather than a
        // default of false being used.
        return CryptoSetupResponse(setupComplete ?: throw Util.missingProperty("setupComplete", "setupComplete", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CryptoSetupResponse?) {
        // A null value fails fast instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("setupComplete")
        booleanAdapter.toJson(writer, value_.setupComplete)
        writer.endObject()
    }

    /**
     * The capacity of 41 is 21 prefix characters, plus 19 for the class name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CryptoSetupResponse").append(')')
    }
}
