/*
 * Converts between JSON and PointsHistoryResponse the same way as the item adapter: selectName
 * indexes the two keys, each read clears a mask bit, and the mask picks the primary or defaults
 * constructor. Parsing each entry is delegated to a List<PointsHistoryItemResponse> adapter from
 * Moshi. The items property travels under the key "transactions" in both directions.
 */
package com.fenretia.wallet.loyalty.data.network.model.pointshistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PointsHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointsHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("numberOfRecords", "transactions")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null is read and written as
     * null, matching Int?.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "numberOfRecords",
        )

    /**
     * The parameterized List<PointsHistoryItemResponse> type lets Moshi resolve an element adapter
     * instead of an untyped list.
     */
    private val nullableListOfPointsHistoryItemResponseAdapter:
        JsonAdapter<List<PointsHistoryItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PointsHistoryItemResponse::class.java),
            emptySet(),
            "items",
        )

    /**
     * 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PointsHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PointsHistoryResponse {
        var numberOfRecords: Int? = null
        var items: List<PointsHistoryItemResponse>? = null

        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    numberOfRecords = nullableIntAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    items = nullableListOfPointsHistoryItemResponseAdapter.fromJson(reader)

                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFFC means both keys were seen. Example: {"numberOfRecords": 3} leaves 0xFFFFFFFE,
        // so bit 1 stays set and items takes its null default through the else branch.
        if (mask == 0xFFFFFFFC.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            @Suppress("UNCHECKED_CAST")
            return PointsHistoryResponse(
                numberOfRecords,
                items,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with a mask for any
            // default-initialized parameters
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PointsHistoryResponse> =
                this.constructorRef ?: PointsHistoryResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }
            // Arguments follow the declared parameter list: both values, then the mask, then null
            // for the marker.
            return localConstructor.newInstance(
                numberOfRecords,
                items,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PointsHistoryResponse?,
    ): kotlin.Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, with items under "transactions", the same name fromJson
        // reads.
        writer.beginObject()
        writer.name("numberOfRecords")
        nullableIntAdapter.toJson(writer, value_.numberOfRecords)

        writer.name("transactions")
        nullableListOfPointsHistoryItemResponseAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    /**
     * Cached after the first partially filled object, so later ones skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PointsHistoryResponse>? = null
}
