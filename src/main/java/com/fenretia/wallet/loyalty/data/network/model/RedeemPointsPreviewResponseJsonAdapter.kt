/*
 * Converts between a JSON object and RedeemPointsPreviewResponse, treating all twelve properties
 * as optional. The constructor resolves one delegate adapter per value type from the given Moshi,
 * and both fromJson and toJson route each property through the delegate for its type. Reading
 * matches keys against a fixed name table, leaves absent keys null and discards unknown ones.
 * Writing emits the same twelve keys in the same order, and the JSON key "terms" is paired with
 * the termsUrl property in both directions.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

class RedeemPointsPreviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedeemPointsPreviewResponse>() {

    /**
     * Key table for selectName: each string's position is the index handled in fromJson, so
     * reordering or inserting a name here must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseItemId",
        "title",
        "memberAmount",
        "memberCurrency",
        "points",
        "pointsCost",
        "remainingPoints",
        "fxRate",
        "fxTime",
        "groupId",
        "description",
        "terms"
    )

    /**
     * One String adapter serves all seven string properties, even though it is requested under the
     * first one's name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "purchaseItemId")

    /**
     * Shared by memberAmount and fxRate; it comes from the Moshi instance passed in, so decimal
     * handling depends on whatever BigDecimal adapter that instance supplies.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "memberAmount")

    /**
     * javaObjectType asks for the boxed Integer adapter, matching the Int? properties points,
     * pointsCost and remainingPoints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "points")

    /**
     * Every local starts null and is set only when its key appears, so a missing key and an
     * explicit JSON null both end as null, and a repeated key keeps its later value. Example:
     * {"points":120,"terms":"t","extra":1} sets points to 120 via index 4 and termsUrl to "t" via
     * index 11, skips "extra", and leaves the other ten properties null.
     */
    override fun fromJson(reader: JsonReader): RedeemPointsPreviewResponse {
        var purchaseItemId: String? = null
        var title: String? = null
        var memberAmount: BigDecimal? = null
        var memberCurrency: String? = null
        var points: Int? = null
        var pointsCost: Int? = null
        var remainingPoints: Int? = null
        var fxRate: BigDecimal? = null
        var fxTime: String? = null
        var groupId: String? = null
        var description: String? = null
        var termsUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                0 -> {
                    purchaseItemId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    memberAmount = nullableBigDecimalAdapter.fromJson(reader)
                }
                3 -> {
                    memberCurrency = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    points = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    pointsCost = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    remainingPoints = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    fxRate = nullableBigDecimalAdapter.fromJson(reader)
                }
                8 -> {
                    fxTime = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    groupId = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    termsUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the unmatched key, so the name and
                    // then its value must both be skipped before the loop reads the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RedeemPointsPreviewResponse(
            purchaseItemId = purchaseItemId,
            title = title,
            memberAmount = memberAmount,
            memberCurrency = memberCurrency,
            points = points,
            pointsCost = pointsCost,
            remainingPoints = remainingPoints,
            fxRate = fxRate,
            fxTime = fxTime,
            groupId = groupId,
            description = description,
            termsUrl = termsUrl
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need nulls must wrap this
     * adapter with nullSafe(). Each property, null or not, is handed to its delegate adapter in a
     * fixed key order.
     */
    override fun toJson(writer: JsonWriter, value_: RedeemPointsPreviewResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseItemId")
        nullableStringAdapter.toJson(writer, value_.purchaseItemId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("memberAmount")
        nullableBigDecimalAdapter.toJson(writer, value_.memberAmount)
        writer.name("memberCurrency")
        nullableStringAdapter.toJson(writer, value_.memberCurrency)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("pointsCost")
        nullableIntAdapter.toJson(writer, value_.pointsCost)
        writer.name("remainingPoints")
        nullableIntAdapter.toJson(writer, value_.remainingPoints)
        writer.name("fxRate")
        nullableBigDecimalAdapter.toJson(writer, value_.fxRate)
        writer.name("fxTime")
        nullableStringAdapter.toJson(writer, value_.fxTime)
        writer.name("groupId")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        // Written under "terms" to match the name table used when reading.
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value_.termsUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RedeemPointsPreviewResponse)"
    }
}
