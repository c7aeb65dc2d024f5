/*
 * Converts PrepaidCardVirtualDetailsResponse to and from JSON using Moshi's streaming reader and
 * writer. fromJson walks the object once, matches each key against a fixed option list and keeps
 * the values in nullable locals. It builds the response only after the object is closed, so that
 * missing keys can be reported. toJson writes the four keys in a fixed order. Both directions hand
 * strings and the expiry to adapters taken from the Moshi instance at construction.
 */
package com.fenretia.wallet.prepaid.network.model

import com.fenretia.wallet.shared.prepaidcard.model.PrepaidCardExpiry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardVirtualDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardVirtualDetailsResponse>() {
    /**
     * The order here must match the branches in fromJson: pan is 0, cvv 1, expiry 2 and
     * cardHolderName 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pan", "cvv", "expiry", "cardHolderName")

    /**
     * One String adapter is reused for pan, cvv and cardHolderName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pan")
    private val prepaidCardExpiryAdapter: JsonAdapter<PrepaidCardExpiry> =
        moshi.adapter(PrepaidCardExpiry::class.java, emptySet(), "expiry")

    override fun fromJson(reader: JsonReader): PrepaidCardVirtualDetailsResponse {
        reader.beginObject()
        var pan: String? = null
        var cvv: String? = null
        var expiry: PrepaidCardExpiry? = null
        var cardHolderName: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, so unknown keys are skipped together
            // with their values. A repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null under a present key fails at once with unexpectedNull. An
                // absent key is only caught after the loop.
                0 -> pan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan", reader)
                1 -> cvv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv", reader)
                2 -> expiry = prepaidCardExpiryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                3 -> cardHolderName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardHolderName", "cardHolderName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here never appeared in the object. For example, a payload with only
        // pan and cvv fails with missingProperty on expiry, the first absent one checked.
        return PrepaidCardVirtualDetailsResponse(
            pan = pan ?: throw Util.missingProperty("pan", "pan", reader),
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
            expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
            cardHolderName = cardHolderName ?: throw Util.missingProperty("cardHolderName", "cardHolderName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrepaidCardVirtualDetailsResponse?
    ) {
        // This adapter rejects null input rather than writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pan")
        stringAdapter.toJson(writer, value_.pan)
        writer.name("cvv")
        stringAdapter.toJson(writer, value_.cvv)
        writer.name("expiry")
        prepaidCardExpiryAdapter.toJson(writer, value_.expiry)
        writer.name("cardHolderName")
        stringAdapter.toJson(writer, value_.cardHolderName)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PrepaidCardVirtualDetailsResponse").append(')')
    }
}
