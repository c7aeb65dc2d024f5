/*
 * Reads and writes IxrerexCredentialsResponse, whose only JSON key is "netverify". fromJson hands
 * the nested object to an IxrerexApiClientDetails adapter obtained from Moshi, so the token and
 * secret checks run inside that call. toJson nests the details object the same way. Other keys are
 * skipped, and a null or missing "netverify" fails.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IxrerexCredentialsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxrerexCredentialsResponse>() {
    /**
     * Only one name is known, so selectName yields 0 for "netverify" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("netverify")

    private val ixrerexApiClientDetailsAdapter: JsonAdapter<IxrerexApiClientDetails> =
        moshi.adapter(IxrerexApiClientDetails::class.java, emptySet(), "ixrerexApiClientDetails")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("IxrerexCredentialsResponse").append(')') }

    override fun fromJson(reader: JsonReader): IxrerexCredentialsResponse {
        var ixrerexApiClientDetails: IxrerexApiClientDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Error reports name both the Kotlin property and the JSON key. For example, a
                // null under "netverify" is reported against ixrerexApiClientDetails.
                0 -> ixrerexApiClientDetails = this.ixrerexApiClientDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ixrerexApiClientDetails", "netverify", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the loop never met "netverify", as with input {}, construction throws a
        // missing-property error instead of returning.
        return IxrerexCredentialsResponse(
            ixrerexApiClientDetails = ixrerexApiClientDetails ?: throw Util.missingProperty("ixrerexApiClientDetails", "netverify", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxrerexCredentialsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("netverify")
        this.ixrerexApiClientDetailsAdapter.toJson(writer, value_.ixrerexApiClientDetails)
        writer.endObject()
    }
}
