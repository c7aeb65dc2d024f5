/*
 * Converts AddCardParametersRequest to and from JSON with Moshi. toJson writes all six keys in a
 * fixed order, passing string fields to one shared String adapter and the consent flag to a
 * Boolean adapter. fromJson reads keys in any order into nullable locals and builds the request
 * only after the object is closed. A null value fails at its own key, while a key that never
 * appears fails at the end. The options table and the index branches in fromJson must stay in the
 * same order.
 */
package com.fenretia.wallet.cardmanagement.addcard.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AddCardParametersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCardParametersRequest>() {

    /**
     * This order sets the indices that selectName returns, so type is 0 and nickname is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "number", "expiryMonth", "expiryYear", "storeCardConsent", "nickname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "storeCardConsent")

    /**
     * A null request is rejected rather than written as JSON null, so callers that need null
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddCardParametersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("number")
        stringAdapter.toJson(writer, value_.number)

        writer.name("expiryMonth")
        stringAdapter.toJson(writer, value_.expiryMonth)

        writer.name("expiryYear")
        stringAdapter.toJson(writer, value_.expiryYear)

        writer.name("storeCardConsent")
        booleanAdapter.toJson(writer, value_.storeCardConsent)

        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AddCardParametersRequest {
        // Each local stays null until its key is read, which lets the final check tell a missing
        // key apart from one that was present.
        var type: String? = null
        var number: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var storeCardConsent: Boolean? = null
        var nickname: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, so the last one
            // wins.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> expiryMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryMonth", "expiryMonth", reader)
                3 -> expiryYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryYear", "expiryYear", reader)
                4 -> storeCardConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeCardConsent", "storeCardConsent", reader)
                5 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key such as "extra" is dropped together with its whole value,
                    // nested or not, instead of causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If, for example, nickname never appeared, this throws a missing-property error that
        // names nickname.
        return AddCardParametersRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            expiryMonth = expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader),
            expiryYear = expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear", reader),
            storeCardConsent = storeCardConsent ?: throw Util.missingProperty("storeCardConsent", "storeCardConsent", reader),
            nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader)
        )
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AddCardParametersRequest").append(')')
    }
}
