/*
 * Reads and writes the single-key JSON object behind PaymentInstructionsResponse, and hands the
 * list and each of its elements to the adapter that Moshi builds for List of
 * PaymentInstructionDetailsResponse. Because instructions has no default, reading needs no mask or
 * reflection and always calls the primary constructor.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class PaymentInstructionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentInstructionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("instructions")
    private val listOfPaymentInstructionDetailsResponseAdapter:
            JsonAdapter<List<PaymentInstructionDetailsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PaymentInstructionDetailsResponse::class.java),
        emptySet(), "instructions")

    override fun fromJson(reader: JsonReader): PaymentInstructionsResponse {
        var instructions: List<PaymentInstructionDetailsResponse>? = null
        reader.beginObject()
        // Other keys are skipped, and if instructions repeats, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, whereas a missing key fails below, after
                // endObject.
                0 -> instructions = listOfPaymentInstructionDetailsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instructions", "instructions", reader)
            }
        }
        reader.endObject()
        return PaymentInstructionsResponse(
            instructions = instructions ?: throw Util.missingProperty("instructions",
                "instructions", reader)
        )
    }

    /**
     * A null value throws, so callers that need null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentInstructionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instructions")
        listOfPaymentInstructionDetailsResponseAdapter.toJson(writer, value_.instructions)
        writer.endObject()
    }

    /**
     * A capacity of 49 is the exact length of the label: 21 + 27 + 1 characters.
     */
    override fun toString(): kotlin.String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PaymentInstructionsResponse").append(')') } }
