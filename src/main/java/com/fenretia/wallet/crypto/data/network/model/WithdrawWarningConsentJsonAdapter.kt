/*
 * Converts WithdrawWarningConsent to and from a one-key JSON object through Moshi. fromJson
 * matches each key against a prebuilt options table, reads the matched value with a boolean
 * adapter, and skips everything else. toJson writes the same key back. A result is built only when
 * the key appeared with a non-null boolean.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawWarningConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawWarningConsent>() {
    /**
     * selectName returns 0 for "isConsentAccepted" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isConsentAccepted")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isConsentAccepted")
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("WithdrawWarningConsent").append(')') }

    override fun fromJson(reader: JsonReader): WithdrawWarningConsent {
        var isConsentAccepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isConsentAccepted = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, before the missing-key check below
                    // runs.
                    isConsentAccepted
                            ?: throw Util.unexpectedNull("isConsentAccepted", "isConsentAccepted", reader)
                }
                -1 -> {
                    // Extra keys are consumed with their values, so unknown server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} ends the loop with the local still null, so missingProperty is thrown. If
        // the key repeats, the last value wins.
        return WithdrawWarningConsent(
            isConsentAccepted = isConsentAccepted
                    ?: throw Util.missingProperty("isConsentAccepted", "isConsentAccepted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawWarningConsent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isConsentAccepted")
        booleanAdapter.toJson(writer, value_.isConsentAccepted)
        writer.endObject()
    }
}
