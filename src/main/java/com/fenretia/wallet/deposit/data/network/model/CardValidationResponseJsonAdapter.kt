/*
 * Reads and writes CardValidationResponse JSON by hand with Moshi's streaming API. The two keys
 * are matched against a fixed options list, and each value is delegated to a nullable adapter
 * taken from the Moshi instance. Unknown keys are skipped, and missing or null keys leave the
 * matching field null. Writing needs a non-null value unless the adapter is wrapped with
 * nullSafe().
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [CardValidationResponse].
 */
class CardValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardValidationResponse>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for actionAllowed, 1 for
     * disclaimer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionAllowed", "disclaimer")

    /**
     * The boxed Boolean type asks Moshi for an adapter that works on a nullable Boolean, not a
     * primitive one.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "actionAllowed"
        )

    private val nullableDisclaimerResponseAdapter: JsonAdapter<DisclaimerResponse?> =
        moshi.adapter(
            DisclaimerResponse::class.java,
            emptySet(),
            "disclaimer"
        )

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CardValidationResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): CardValidationResponse {
        var actionAllowed: Boolean? = null
        var disclaimer: DisclaimerResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    actionAllowed = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    disclaimer = nullableDisclaimerResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // A key such as "extra" gives -1, so both its name and its value are consumed
                    // and the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves its variable null, so {} yields CardValidationResponse(null, null).
        return CardValidationResponse(
            actionAllowed = actionAllowed,
            disclaimer = disclaimer
        )
    }

    override fun toJson(writer: JsonWriter, value: CardValidationResponse?) {
        // A null value has no object form here, so it is rejected at once.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionAllowed")
        nullableBooleanAdapter.toJson(writer, value.actionAllowed)
        writer.name("disclaimer")
        nullableDisclaimerResponseAdapter.toJson(writer, value.disclaimer)
        writer.endObject()
    }
}
