/*
 * Converts between JSON objects and PointsHistoryItemResponse with Moshi's streaming reader and
 * writer. fromJson matches each key against options and reads its value through one of two shared
 * delegate adapters. Each recognised key also clears one bit in mask, and the final mask decides
 * whether the primary constructor or the Kotlin defaults constructor builds the object; the latter
 * is cached in constructorRef. Option index, when branch, bit position and constructor argument
 * order must stay aligned in both directions.
 */
package com.fenretia.wallet.loyalty.data.network.model.pointshistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PointsHistoryItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointsHistoryItemResponse>() {
    /**
     * selectName returns a key's index in this list, and index n owns bit 1 shl n in mask, so
     * reordering keys means moving the matching branches and bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "points",
        "date",
        "processedDate",
        "type",
        "subtype",
        "transactionId",
        "amount",
        "currency",
    )

    /**
     * Serves all seven String properties; "id" is only the label handed to the lookup, and the
     * adapter is not tied to that field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "points",
        )

    /**
     * Capacity 47 is the exact result length: 21 for the prefix with its parenthesis, 25 for the
     * class name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PointsHistoryItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PointsHistoryItemResponse {
        var id: String? = null
        var points: BigDecimal? = null
        var date: String? = null
        var processedDate: String? = null
        var type: String? = null
        var subtype: String? = null
        var transactionId: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null

        // All bits start set, and each recognised key clears its own bit, so any low bit still set
        // afterwards marks a parameter that should take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays in step, and
                    // mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still clears the bit and passes null explicitly, which matches
                    // the default, so absent and null keys give the same object. A repeated key
                    // overwrites the earlier value.
                    id = nullableStringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    points = nullableBigDecimalAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    date = nullableStringAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    processedDate = nullableStringAdapter.fromJson(reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)

                    mask = mask and 16.inv()
                }
                5 -> {
                    subtype = nullableStringAdapter.fromJson(reader)

                    mask = mask and 32.inv()
                }
                6 -> {
                    transactionId = nullableStringAdapter.fromJson(reader)

                    mask = mask and 64.inv()
                }
                7 -> {
                    amount = nullableBigDecimalAdapter.fromJson(reader)

                    mask = mask and 128.inv()
                }
                8 -> {
                    currency = nullableStringAdapter.fromJson(reader)

                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFE00 is -1 with the low nine bits cleared, reached only when all nine keys
        // appeared. Example: an object with only id and points leaves 0xFFFFFFFC, so bits 2 to 8
        // send date through currency to their defaults.
        if (mask == 0xFFFFFE00.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return PointsHistoryItemResponse(
                id,
                points,
                date,
                processedDate,
                type,
                subtype,
                transactionId,
                amount,
                currency,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with a mask for any
            // default-initialized parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PointsHistoryItemResponse> =
                this.constructorRef ?: PointsHistoryItemResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // The mask tells the constructor which parameters to replace with defaults; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                points,
                date,
                processedDate,
                type,
                subtype,
                transactionId,
                amount,
                currency,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PointsHistoryItemResponse?,
    ): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, even for null values; Moshi's JsonWriter drops those
        // null pairs unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("points")
        nullableBigDecimalAdapter.toJson(writer, value_.points)

        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)

        writer.name("processedDate")
        nullableStringAdapter.toJson(writer, value_.processedDate)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("subtype")
        nullableStringAdapter.toJson(writer, value_.subtype)

        writer.name("transactionId")
        nullableStringAdapter.toJson(writer, value_.transactionId)

        writer.name("amount")
        nullableBigDecimalAdapter.toJson(writer, value_.amount)

        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)

        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<PointsHistoryItemResponse>? = null
}
