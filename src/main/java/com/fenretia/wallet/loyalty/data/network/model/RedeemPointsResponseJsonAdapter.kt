/*
 * Converts between a JSON object and RedeemPointsResponse with all six properties optional. Three
 * delegate adapters, resolved from the given Moshi in the constructor, handle the decimals, the
 * Long transaction id and the strings. fromJson and toJson both dispatch each property to its
 * delegate, and JSON keys map one-to-one to property names.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class RedeemPointsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedeemPointsResponse>() {

    /**
     * Positions here are the indexes matched in fromJson, so the two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "updatedPointsBalance",
        "pointsDeducted",
        "transactionId",
        "voucherCode",
        "voucherCodeExpiryDate",
        "redeemStatus"
    )

    /**
     * Used for both updatedPointsBalance and pointsDeducted; BigDecimal handling is whatever the
     * supplied Moshi provides for that type.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "updatedPointsBalance")

    /**
     * Boxed Long adapter, matching the nullable transactionId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "transactionId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "voucherCode")

    /**
     * Absent keys and JSON nulls both leave a property null, and no key is required. Example:
     * {"transactionId":42,"redeemStatus":"OK"} yields transactionId 42L and redeemStatus "OK",
     * with the four others null.
     */
    override fun fromJson(reader: JsonReader): RedeemPointsResponse {
        var updatedPointsBalance: BigDecimal? = null
        var pointsDeducted: BigDecimal? = null
        var transactionId: Long? = null
        var voucherCode: String? = null
        var voucherCodeExpiryDate: String? = null
        var redeemStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updatedPointsBalance = nullableBigDecimalAdapter.fromJson(reader)
                1 -> pointsDeducted = nullableBigDecimalAdapter.fromJson(reader)
                2 -> transactionId = nullableLongAdapter.fromJson(reader)
                3 -> voucherCode = nullableStringAdapter.fromJson(reader)
                4 -> voucherCodeExpiryDate = nullableStringAdapter.fromJson(reader)
                5 -> redeemStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched key: selectName did not consume it, so drop the name, then its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RedeemPointsResponse(
            updatedPointsBalance = updatedPointsBalance,
            pointsDeducted = pointsDeducted,
            transactionId = transactionId,
            voucherCode = voucherCode,
            voucherCodeExpiryDate = voucherCodeExpiryDate,
            redeemStatus = redeemStatus
        )
    }

    /**
     * Null input throws rather than writing JSON null; use nullSafe() for that. All six keys are
     * passed to the writer in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: RedeemPointsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatedPointsBalance")
        nullableBigDecimalAdapter.toJson(writer, value_.updatedPointsBalance)
        writer.name("pointsDeducted")
        nullableBigDecimalAdapter.toJson(writer, value_.pointsDeducted)
        writer.name("transactionId")
        nullableLongAdapter.toJson(writer, value_.transactionId)
        writer.name("voucherCode")
        nullableStringAdapter.toJson(writer, value_.voucherCode)
        writer.name("voucherCodeExpiryDate")
        nullableStringAdapter.toJson(writer, value_.voucherCodeExpiryDate)
        writer.name("redeemStatus")
        nullableStringAdapter.toJson(writer, value_.redeemStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedeemPointsResponse)"
    }
}
