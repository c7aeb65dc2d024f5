/*
 * Converts OfferListResponse to and from JSON and handles the Kotlin default of the offers
 * parameter. fromJson records in a bitmask whether offers was seen. When it was seen, the primary
 * constructor is called directly. Otherwise the synthetic defaults constructor is found once by
 * reflection, cached in constructorRef, and given the mask so that Kotlin fills in the default.
 * targetGroup has no default and is simply null when it is absent.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OfferListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OfferListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("targetGroup", "offers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "targetGroup")

    private val nullableListOfOfferResponseAdapter: JsonAdapter<List<OfferResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OfferResponse::class.java),
            emptySet(), "offers")

    @Volatile
    private var constructorRef: Constructor<OfferListResponse>? = null

    public override fun fromJson(reader: JsonReader): OfferListResponse {
        var targetGroup: String? = null
        var offers: List<OfferResponse>? = null
        // A set bit marks a parameter that was not read; -1 sets all bits, and only bit 1 (offers)
        // is ever cleared, because targetGroup has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> targetGroup = nullableStringAdapter.fromJson(reader)
                1 -> {
                    offers = nullableListOfOfferResponseAdapter.fromJson(reader)
                    // 0xfffffffd is -1 with bit 1 cleared. This runs even when offers is JSON
                    // null, so an explicit null is passed instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"targetGroup":"A"} leaves mask0 at -1, so it takes the reflective branch,
        // where the set bit 1 makes the constructor apply the default for offers.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OfferListResponse(
                        targetGroup = targetGroup,
                        offers = offers
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using a cached reference of
            // it.
            val localConstructor: Constructor<OfferListResponse> = this.constructorRef ?:
                    OfferListResponse::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                        targetGroup,
                        offers,
                        mask0,
                        null
                    )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: OfferListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetGroup")
        nullableStringAdapter.toJson(writer, value_.targetGroup)
        writer.name("offers")
        nullableListOfOfferResponseAdapter.toJson(writer, value_.offers)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OfferListResponse").append(')')
    }
}
