/*
 * Reads and writes ValidateCardRequest JSON, mapping the JSON key gaming to the isGaming property.
 * While reading, each field is kept in a nullable local so that an explicit JSON null and a
 * missing key can be told apart. An explicit null throws at once. A missing key throws only after
 * the whole object has been read. Writing always emits both keys.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ValidateCardRequest].
 */
class ValidateCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateCardRequest>() {

    /**
     * selectName returns 0 for bin and 1 for gaming, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bin", "gaming")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "bin"
    )

    /**
     * This uses the primitive Boolean type, so an explicit null is caught by the elvis check
     * below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isGaming"
    )

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ValidateCardRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ValidateCardRequest {
        // These stay null until their key is read; at the end, null means the key never appeared.
        var bin: String? = null
        var isGaming: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"bin":null} fails here, naming both the property and the JSON
                    // key.
                    bin = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bin", "bin", reader)
                }

                1 -> {
                    isGaming = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGaming", "gaming", reader)
                }

                -1 -> {
                    reader.skipName()
                    // Unknown keys are discarded together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"bin":"x"} has no gaming key, so isGaming is still null here and
        // missingProperty is thrown.
        return ValidateCardRequest(
            bin = bin ?: throw Util.missingProperty("bin", "bin", reader),
            isGaming = isGaming ?: throw Util.missingProperty("isGaming", "gaming", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateCardRequest?) {
        // A null value cannot be written as an object, so it is rejected before anything is
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("bin")
        stringAdapter.toJson(writer, value.bin)

        writer.name("gaming")
        booleanAdapter.toJson(writer, value.isGaming)
        writer.endObject()
    }
}
