/*
 * Parses and writes SessionDataResponse, handing each of its three nested objects to its own Moshi
 * adapter, fetched once at construction. fromJson loops over the keys, passes each recognized
 * value to its adapter and stores the result in a local. After endObject it checks that all three
 * keys were seen before building the result. Any exception a child adapter throws propagates out
 * of this call, since nothing here catches it. toJson mirrors the read in the same fixed key
 * order.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionDataResponse>() {

    /**
     * A name's position in this list is the number selectName returns: 0 for paymentData, 1 for
     * paymentSessionData and 2 for featureFlags. Reordering the list without changing the when
     * branches would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paymentData",
        "paymentSessionData",
        "featureFlags"
    )

    private val paymentDataResponseAdapter: JsonAdapter<PaymentDataResponse> =
        moshi.adapter(PaymentDataResponse::class.java, emptySet(), "paymentData")

    private val paymentSessionDataResponseAdapter: JsonAdapter<PaymentSessionDataResponse> =
        moshi.adapter(PaymentSessionDataResponse::class.java, emptySet(), "paymentSessionData")

    private val featureFlagsResponseAdapter: JsonAdapter<FeatureFlagsResponse> =
        moshi.adapter(FeatureFlagsResponse::class.java, emptySet(), "featureFlags")

    override fun fromJson(reader: JsonReader): SessionDataResponse {
        var paymentData: PaymentDataResponse? = null
        var paymentSessionData: PaymentSessionDataResponse? = null
        var featureFlags: FeatureFlagsResponse? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Keys may arrive in any order. For {"featureFlags":{…},"paymentData":{…}}, branch 2
            // runs and then branch 0, and paymentSessionData stays null.
            when (reader.selectName(options)) {
                0 -> {

                    // An explicit null value is rejected immediately with unexpectedNull, which
                    // names the JSON key and the reader path.
                    paymentData = paymentDataResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentData", "paymentData", reader)

                }
                1 -> {

                    paymentSessionData = paymentSessionDataResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentSessionData", "paymentSessionData", reader)

                }
                2 -> {

                    featureFlags = featureFlagsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("featureFlags", "featureFlags", reader)

                }
                -1 -> {

                    // Unknown keys are skipped, both name and value, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Continuing the example above, the paymentData check passes and parsing stops at the next
        // check with missingProperty for paymentSessionData.
        if (paymentData == null) {
            throw Util.missingProperty("paymentData", "paymentData", reader)
        }
        if (paymentSessionData == null) {
            throw Util.missingProperty("paymentSessionData", "paymentSessionData", reader)
        }
        if (featureFlags == null) {
            throw Util.missingProperty("featureFlags", "featureFlags", reader)
        }

        return SessionDataResponse(
            paymentData = paymentData,
            paymentSessionData = paymentSessionData,
            featureFlags = featureFlags
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("paymentData")
        paymentDataResponseAdapter.toJson(writer, value_.paymentData)
        writer.name("paymentSessionData")
        paymentSessionDataResponseAdapter.toJson(writer, value_.paymentSessionData)
        writer.name("featureFlags")
        featureFlagsResponseAdapter.toJson(writer, value_.featureFlags)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(41).append("GeneratedJsonAdapter(").append("SessionDataResponse").append(')')
            .toString()
}
