/*
 * Converts a RecipientFieldsResponse to and from a JSON object whose one required field,
 * recipientFields, is an array of PaymentInstrumentFieldResponse. Decoding and encoding of the
 * array are handed to a List adapter that Moshi builds from the parameterized type, and that
 * adapter uses whatever adapter Moshi holds for the element type. A missing or null array fails,
 * while an empty array yields an empty list.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecipientFieldsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipientFieldsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipientFields")

    /**
     * newParameterizedType keeps the element type that a plain List class would lose, so Moshi can
     * pick the element adapter.
     */
    private val listOfPaymentInstrumentFieldResponseAdapter: JsonAdapter<List<PaymentInstrumentFieldResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    PaymentInstrumentFieldResponse::class.java), emptySet(), "recipientFields")

    override fun fromJson(reader: JsonReader): RecipientFieldsResponse {
        var recipientFields: List<PaymentInstrumentFieldResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once. If the name is absent entirely, the
                // missingProperty check after endObject fires instead.
                0 -> recipientFields =
                        listOfPaymentInstrumentFieldResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("recipientFields", "recipientFields",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipientFieldsResponse(
                recipientFields = recipientFields ?: throw
                        Util.missingProperty("recipientFields", "recipientFields",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipientFieldsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipientFields")
        listOfPaymentInstrumentFieldResponseAdapter.toJson(writer, value_.recipientFields)
        writer.endObject()
    }

    /**
     * 45 = 21 for the prefix + 23 for RecipientFieldsResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RecipientFieldsResponse").append(')') }
}
