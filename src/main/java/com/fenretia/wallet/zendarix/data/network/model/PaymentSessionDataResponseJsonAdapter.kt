/*
 * Converts PaymentSessionDataResponse to and from JSON with Moshi's streaming reader and writer.
 * The constructor looks up one child adapter per property, once. fromJson walks the object key by
 * key, branching on the index that selectName returns, and builds the result only after the
 * closing brace, so it can reject a missing merchant. toJson writes the two keys in a fixed order
 * through the same child adapters.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentSessionDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSessionDataResponse>() {

    /**
     * The position of each name here is the contract for the when branches below: 0 is ipCountry
     * and 1 is merchant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ipCountry",
        "merchant"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ipCountry")

    private val merchantResponseAdapter: JsonAdapter<MerchantResponse> =
        moshi.adapter(MerchantResponse::class.java, emptySet(), "merchant")

    override fun fromJson(reader: JsonReader): PaymentSessionDataResponse {

        var ipCountry: String? = null
        var merchant: MerchantResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ipCountry = nullableStringAdapter.fromJson(reader)
                }
                // An explicit JSON null for merchant fails right here, while an absent merchant
                // key fails later at the missing-property check.
                1 -> {
                    merchant = merchantResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("merchant", "merchant", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs only after the whole object is consumed, so a payload such as
        // {"ipCountry":"DE"} fails here with Moshi's JsonDataException.
        if (merchant == null) {
            throw Util.missingProperty("merchant", "merchant", reader)
        }

        return PaymentSessionDataResponse(
            ipCountry = ipCountry,
            merchant = merchant
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentSessionDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ipCountry")
        nullableStringAdapter.toJson(writer, value_.ipCountry)
        writer.name("merchant")
        merchantResponseAdapter.toJson(writer, value_.merchant)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(48).append("GeneratedJsonAdapter(").append("PaymentSessionDataResponse").append(')')
            .toString()
}
