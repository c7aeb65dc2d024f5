/*
 * Converts a merchant JSON object to and from MerchantItem, one field at a time, using Moshi
 * sub-adapters that are looked up once in the constructor. fromJson walks the object's keys,
 * matches each key by its index in options and stores the value in a local slot; it builds the
 * item only after the object closes. toJson writes the same six keys in a fixed order. The
 * promotion value is passed to Moshi's adapter for MerchantPromotionResponse, so that type's own
 * adapter reads nested promotion objects.
 */
package com.fenretia.wallet.merchants.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fenretia.wallet.merchants.network.model.MerchantItem
import com.fenretia.wallet.merchants.network.model.MerchantPromotionResponse

class MerchantItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantItem>() {

    /**
     * The index order here must match the when branches in fromJson. selectName returns 0 for
     * "name", 4 for "paymentMethods" and -1 for any key that is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "imageUrl",
        "darkThemeImageUrl",
        "redirectUrl",
        "paymentMethods",
        "promotion",
    )

    /**
     * This adapter is shared by the name, imageUrl, darkThemeImageUrl and redirectUrl slots, both
     * when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "paymentMethods",
    )

    private val nullableMerchantPromotionResponseAdapter: JsonAdapter<MerchantPromotionResponse?> =
        moshi.adapter(
            MerchantPromotionResponse::class.java,
            emptySet(),
            "promotion",
        )

    /**
     * Keys may arrive in any order. A key that is missing leaves its field null, and a repeated
     * key keeps its last value. An empty {} gives a MerchantItem with every field null, while a
     * top-level JSON null fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): MerchantItem {
        var name: String? = null
        var imageUrl: String? = null
        var darkThemeImageUrl: String? = null
        var redirectUrl: String? = null
        var paymentMethods: List<String>? = null
        var promotion: MerchantPromotionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> darkThemeImageUrl = nullableStringAdapter.fromJson(reader)
                3 -> redirectUrl = nullableStringAdapter.fromJson(reader)
                4 -> paymentMethods = nullableListOfStringAdapter.fromJson(reader)
                5 -> promotion = nullableMerchantPromotionResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value. For example, an extra "rating": 5 is dropped without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantItem(
            name = name,
            imageUrl = imageUrl,
            darkThemeImageUrl = darkThemeImageUrl,
            redirectUrl = redirectUrl,
            paymentMethods = paymentMethods,
            promotion = promotion,
        )
    }

    /**
     * Throws on null instead of writing JSON null, so a nullable MerchantItem needs this adapter
     * wrapped in nullSafe(). Every key is named even when its value is null, and the writer's
     * serializeNulls setting decides whether a null pair is kept.
     */
    override fun toJson(writer: JsonWriter, value_: MerchantItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("darkThemeImageUrl")
        nullableStringAdapter.toJson(writer, value_.darkThemeImageUrl)
        writer.name("redirectUrl")
        nullableStringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("paymentMethods")
        nullableListOfStringAdapter.toJson(writer, value_.paymentMethods)
        writer.name("promotion")
        nullableMerchantPromotionResponseAdapter.toJson(writer, value_.promotion)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 12
     * for "MerchantItem" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("MerchantItem")
        append(')')
    }
}
