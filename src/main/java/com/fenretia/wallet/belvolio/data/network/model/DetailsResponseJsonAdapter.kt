/*
 * Converts between JSON objects and DetailsResponse with Moshi, passing each field to a nested
 * adapter that the constructor builds once. Reading gathers the five fields into local variables
 * as keys arrive, so key order in the JSON does not matter, and a repeated key keeps its last
 * value. Every field is nullable, so missing keys, explicit nulls and unknown keys never fail the
 * read; the result holds null for whatever was absent. Writing emits the same five names in a
 * fixed order.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailsResponse>() {
    /**
     * selectName returns an index into this list, so its order must match the when branches in
     * fromJson; reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("transactionCount",
        "averageAmount", "email", "merchants", "otherMerchants")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "transactionCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "averageAmount")

    private val nullableListOfMerchantResponseAdapter: JsonAdapter<List<MerchantResponse>?> =
        moshi.adapter<List<MerchantResponse>?>(Types.newParameterizedType(List::class.java,
            MerchantResponse::class.java), emptySet(), "merchants")

    /**
     * Capacity 37 is the exact length of the result: 21 characters of prefix, 15 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DetailsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DetailsResponse {
        var transactionCount: Int? = null
        var averageAmount: String? = null
        var email: String? = null
        var merchants: List<MerchantResponse>? = null
        var otherMerchants: List<MerchantResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> transactionCount = nullableIntAdapter.fromJson(reader)
                1 -> averageAmount = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> merchants = nullableListOfMerchantResponseAdapter.fromJson(reader)
                4 -> otherMerchants = nullableListOfMerchantResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are dropped together with their
                    // value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DetailsResponse(
            transactionCount = transactionCount,
            averageAmount = averageAmount,
            email = email,
            merchants = merchants,
            otherMerchants = otherMerchants
        )
    }

    override fun toJson(writer: JsonWriter, value: DetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactionCount")
        nullableIntAdapter.toJson(writer, value.transactionCount)
        writer.name("averageAmount")
        nullableStringAdapter.toJson(writer, value.averageAmount)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("merchants")
        nullableListOfMerchantResponseAdapter.toJson(writer, value.merchants)
        writer.name("otherMerchants")
        nullableListOfMerchantResponseAdapter.toJson(writer, value.otherMerchants)
        writer.endObject()
    }
}
