/*
 * Converts a merchant JSON object to and from MerchantItem using Moshi's streaming reader and
 * writer. fromJson walks the object's keys, matches each against the options table by position and
 * hands its value to one of three delegate adapters. toJson writes the six keys back in a fixed
 * order through the same delegates. The delegates are resolved from the Moshi instance once, at
 * construction, and both directions share them; promotion objects go to whatever adapter Moshi
 * returns for MerchantPromotionResponse.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MerchantItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantItem>() {

    /**
     * The when branches in fromJson depend on this order, because selectName returns a name's
     * position; for example, "paymentMethods" yields 4. Reordering this list without renumbering
     * the branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "imageUrl",
        "darkThemeImageUrl",
        "redirectUrl",
        "paymentMethods",
        "promotion")

    /**
     * One string adapter serves all four string properties; the trailing "name" argument only
     * labels the lookup in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "paymentMethods")

    private val nullableMerchantPromotionResponseAdapter:
            JsonAdapter<MerchantPromotionResponse> =
        moshi.adapter(MerchantPromotionResponse::class.java, emptySet(), "promotion")

    override fun fromJson(reader: JsonReader): MerchantItem {
        // Every property starts null, so a key absent from the JSON stays null in the result, and
        // a key that appears twice keeps its later value.
        var name: String? = null
        var imageUrl: String? = null
        var darkThemeImageUrl: String? = null
        var redirectUrl: String? = null
        var paymentMethods: List<String>? = null
        var promotion: MerchantPromotionResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> imageUrl = this.nullableStringAdapter.fromJson(reader)
                2 -> darkThemeImageUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> redirectUrl = this.nullableStringAdapter.fromJson(reader)
                4 -> paymentMethods = this.nullableListOfStringAdapter.fromJson(reader)
                5 -> promotion = this.nullableMerchantPromotionResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unrecognised key without consuming it, so the
                    // name and then its whole value are skipped, including any nested object or
                    // array, leaving the reader on the next key.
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
            promotion = promotion)
    }

    override fun toJson(writer: JsonWriter, value: MerchantItem?) {
        // A null MerchantItem is rejected rather than written as JSON null; callers that need that
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six names are written even when a property is null; the writer's serializeNulls
        // setting decides whether a null then appears or the pair is dropped.
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        this.nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("darkThemeImageUrl")
        this.nullableStringAdapter.toJson(writer, value.darkThemeImageUrl)
        writer.name("redirectUrl")
        this.nullableStringAdapter.toJson(writer, value.redirectUrl)
        writer.name("paymentMethods")
        this.nullableListOfStringAdapter.toJson(writer, value.paymentMethods)
        writer.name("promotion")
        this.nullableMerchantPromotionResponseAdapter.toJson(writer, value.promotion)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("MerchantItem").append(')') }
    }
}
