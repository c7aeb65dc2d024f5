/*
 * Reads and writes WithdrawWarningConsent with Moshi, matching only the isConsentAccepted key and
 * skipping any other. The flag must be present and non-null. A missing key and an explicit null
 * fail with different errors.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WithdrawWarningConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WithdrawWarningConsent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isConsentAccepted")

    /**
     * The Boolean adapter can still return null for a JSON null, so the elvis check in fromJson is
     * needed. The annotation only silences a redundant-cast warning.
     */
    @Suppress("USELESS_CAST")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isConsentAccepted")

    override fun toString(): String = "GeneratedJsonAdapter(WithdrawWarningConsent)"

    override fun fromJson(reader: JsonReader): WithdrawWarningConsent {
        var consentAccepted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"isConsentAccepted": null} throws here through unexpectedNull, while
                // {} gets past the loop and fails at the missingProperty check.
                0 -> consentAccepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConsentAccepted",
                        "isConsentAccepted", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key repeats, the last value read is the one kept.
        return WithdrawWarningConsent(
                isConsentAccepted = consentAccepted ?: throw Util.missingProperty("isConsentAccepted",
                        "isConsentAccepted", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null. Wrap this adapter with nullSafe to allow
     * null.
     */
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
