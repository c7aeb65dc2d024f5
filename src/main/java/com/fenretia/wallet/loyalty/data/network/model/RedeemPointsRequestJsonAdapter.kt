/*
 * Converts between a JSON object and RedeemPointsRequest, where both keys are mandatory. fromJson
 * reads through one shared String adapter, rejecting a JSON null at once and an absent key only
 * after the object ends; toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemPointsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedeemPointsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("purchaseItemId", "fxTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "purchaseItemId")

    /**
     * Example: {"purchaseItemId":"a","fxTime":null} fails with unexpectedNull while reading
     * fxTime, whereas {"purchaseItemId":"a"} reads cleanly and then fails with missingProperty for
     * fxTime when building the result. Unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): RedeemPointsRequest {
        var purchaseItemId: String? = null
        var fxTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseItemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseItemId", "purchaseItemId", reader
                )
                1 -> fxTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fxTime", "fxTime", reader
                )
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RedeemPointsRequest(
            purchaseItemId = purchaseItemId
                ?: throw Util.missingProperty("purchaseItemId", "purchaseItemId", reader),
            fxTime = fxTime ?: throw Util.missingProperty("fxTime", "fxTime", reader)
        )
    }

    /**
     * Null input throws; wrap with nullSafe() to allow writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RedeemPointsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseItemId")
        stringAdapter.toJson(writer, value_.purchaseItemId)
        writer.name("fxTime")
        stringAdapter.toJson(writer, value_.fxTime)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedeemPointsRequest)"
    }
}
