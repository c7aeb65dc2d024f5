/*
 * Converts PrepaidCardVirtualDetailsResponse to and from JSON. A single String adapter serves the
 * three text fields, and a delegated adapter handles the nested expiry object. fromJson scans the
 * keys in any order into nullable locals, skips unknown keys, and throws if any field is null or
 * absent. toJson always emits pan, cvv, expiry and cardHolderName in that order. All four fields
 * must be present for parsing to succeed.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardVirtualDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardVirtualDetailsResponse>() {
    /**
     * Indices 0 to 3 map to pan, cvv, expiry and cardHolderName, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pan", "cvv", "expiry", "cardHolderName")

    /**
     * Shared by pan, cvv and cardHolderName even though it is requested under "pan"; lookup
     * depends only on the String type and the empty annotation set.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pan")

    private val prepaidCardExpiryResponseAdapter: JsonAdapter<PrepaidCardExpiryResponse> =
        moshi.adapter(PrepaidCardExpiryResponse::class.java, emptySet(), "expiry")

    override fun fromJson(reader: JsonReader): PrepaidCardVirtualDetailsResponse {
        reader.beginObject()
        var pan: String? = null
        var cvv: String? = null
        var expiry: PrepaidCardExpiryResponse? = null
        var cardHolderName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each field rejects an explicit null immediately; a duplicated key, for example
                // two "pan" entries, keeps the second value.
                0 -> pan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan", reader)
                1 -> cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv", reader)
                // The nested object is parsed entirely by the expiry adapter, which leaves the
                // reader positioned at the next key.
                2 -> expiry = prepaidCardExpiryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry",
                        "expiry", reader)
                3 -> cardHolderName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHolderName",
                        "cardHolderName", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor-argument order, so an object lacking both cvv
        // and expiry reports cvv.
        return PrepaidCardVirtualDetailsResponse(pan = pan ?: throw Util.missingProperty("pan", "pan", reader),cvv = cvv ?:
            throw Util.missingProperty("cvv", "cvv", reader),expiry = expiry ?: throw Util.missingProperty("expiry", "expiry",
                reader),cardHolderName = cardHolderName ?: throw Util.missingProperty("cardHolderName", "cardHolderName",
                reader))
    }

    /**
     * A null value is refused with a NullPointerException; wrapping the adapter in nullSafe()
     * writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: PrepaidCardVirtualDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pan")
        stringAdapter.toJson(writer, value.pan)
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.name("expiry")
        prepaidCardExpiryResponseAdapter.toJson(writer, value.expiry)
        writer.name("cardHolderName")
        stringAdapter.toJson(writer, value.cardHolderName)
        writer.endObject()
    }

    /**
     * Capacity 55 equals 21 prefix characters, 33 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PrepaidCardVirtualDetailsResponse").append(')')
    }
}
