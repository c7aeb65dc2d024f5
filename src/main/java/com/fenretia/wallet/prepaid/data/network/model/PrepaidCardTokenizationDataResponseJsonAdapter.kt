/*
 * Converts the tokenization data JSON object to and from a PrepaidCardTokenizationDataResponse,
 * and hands each of the five fields to an adapter taken from the Moshi instance passed in.
 * fromJson reads the object in one pass and matches each key against a fixed option list. It holds
 * each value in a local and builds the response only after the object closes, so a missing or null
 * field fails with a Moshi error that names both the property and its JSON key. toJson writes the
 * same five keys in a fixed order. Two properties use other JSON names: prepaidCardNetwork is
 * written under cardNetwork and userAddress under customerResource.
 */
package com.fenretia.wallet.prepaid.data.network.model

import app.cards3.CardNetwork
import app.cards3.TokenProvider2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepaidCardTokenizationDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepaidCardTokenizationDataResponse>() {
    /**
     * Each name's position here is the index that selectName returns, and the when branches in
     * fromJson depend on that order, so keys must be added or reordered in both places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("opaquePaymentCard",
            "cardNetwork", "tokenProvider", "customerResource", "cardResource")

    /**
     * The third argument only labels the property in Moshi's lookup errors; it does not have to
     * match the JSON key, as the labels prepaidCardNetwork and userAddress below show.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "opaquePaymentCard")

    private val prepaidCardNetworkProviderAdapter: JsonAdapter<CardNetwork> =
            moshi.adapter(CardNetwork::class.java, emptySet(), "prepaidCardNetwork")

    private val prepaidCardTokenServiceProviderAdapter: JsonAdapter<TokenProvider2> =
            moshi.adapter(TokenProvider2::class.java, emptySet(), "tokenProvider")

    private val prepaidCardUserAddressAdapter: JsonAdapter<PrepaidCardUserAddress> =
            moshi.adapter(PrepaidCardUserAddress::class.java, emptySet(), "userAddress")

    private val prepaidCardResourceAdapter: JsonAdapter<PrepaidCardResource> =
            moshi.adapter(PrepaidCardResource::class.java, emptySet(), "cardResource")

    /**
     * Each local stays null until its key is read, and a repeated key overwrites the earlier
     * value. For example, an object holding only cardNetwork fills one local and then throws
     * missingProperty for opaquePaymentCard, because that is the first argument checked after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): PrepaidCardTokenizationDataResponse {
        var opaquePaymentCard: String? = null
        var prepaidCardNetwork: CardNetwork? = null
        var prepaidCardTokenServiceProvider: TokenProvider2? = null
        var userAddress: PrepaidCardUserAddress? = null
        var cardResource: PrepaidCardResource? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including nested
                    // objects, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the five keys throws unexpectedNull at once, before the
                // rest of the object is read.
                0 -> opaquePaymentCard = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("opaquePaymentCard", "opaquePaymentCard", reader)
                1 -> prepaidCardNetwork = prepaidCardNetworkProviderAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("prepaidCardNetwork", "cardNetwork", reader)
                2 -> prepaidCardTokenServiceProvider =
                    prepaidCardTokenServiceProviderAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tokenProvider", "tokenProvider", reader)
                3 -> userAddress = prepaidCardUserAddressAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userAddress",
                        "customerResource", reader)
                4 -> cardResource = prepaidCardResourceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardResource", "cardResource", reader)
            }
        }
        // Absent keys are detected only here, once the object is closed. The constructor arguments
        // are evaluated in order, so the first missing key in that list is the one reported.
        reader.endObject()
        return PrepaidCardTokenizationDataResponse(
            opaquePaymentCard = opaquePaymentCard ?: throw Util.missingProperty("opaquePaymentCard",
                    "opaquePaymentCard", reader),
            prepaidCardNetwork = prepaidCardNetwork ?: throw Util.missingProperty("prepaidCardNetwork",
                    "cardNetwork", reader),
            tokenProvider = prepaidCardTokenServiceProvider ?: throw
                    Util.missingProperty("tokenProvider", "tokenProvider", reader),
            userAddress = userAddress ?: throw Util.missingProperty("userAddress", "customerResource", reader),
            cardResource = cardResource ?: throw Util.missingProperty("cardResource", "cardResource", reader)
        )
    }

    /**
     * Always writes all five keys under the same names fromJson reads, so its output can be read
     * back by fromJson. The nested address and card resource are written by their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PrepaidCardTokenizationDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("opaquePaymentCard")
        stringAdapter.toJson(writer, value_.opaquePaymentCard)
        writer.name("cardNetwork")
        prepaidCardNetworkProviderAdapter.toJson(writer, value_.prepaidCardNetwork)
        writer.name("tokenProvider")
        prepaidCardTokenServiceProviderAdapter.toJson(writer, value_.tokenProvider)
        writer.name("customerResource")
        prepaidCardUserAddressAdapter.toJson(writer, value_.userAddress)
        writer.name("cardResource")
        prepaidCardResourceAdapter.toJson(writer, value_.cardResource)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 57 is the exact length of the result: 21 characters for
        // GeneratedJsonAdapter(, 35 for the type name and 1 for the closing parenthesis.
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("PrepaidCardTokenizationDataResponse")
                    .append(')')
        }
    }
}
