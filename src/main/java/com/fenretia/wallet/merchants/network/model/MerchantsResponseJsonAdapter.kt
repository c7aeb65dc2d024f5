/*
 * Reads and writes the merchants payload, where the merchants list is required and analytics may
 * be absent or null. fromJson collects both values while it walks the object. It checks that the
 * list is present only after endObject, so the keys may come in any order.
 */
package com.fenretia.wallet.merchants.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MerchantsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantsResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "merchants",
            "analytics",
        )

    /**
     * Built with a parameterized List<MerchantItem> type so that Moshi resolves an adapter for the
     * element type rather than a raw list.
     */
    private val listOfMerchantItemAdapter: JsonAdapter<List<MerchantItem>> =
        moshi.adapter<List<MerchantItem>>(
            Types.newParameterizedType(
                List::class.java,
                MerchantItem::class.java,
            ),
            emptySet(),
            "merchants",
        )

    private val nullableMerchantAnalyticsResponseAdapter: JsonAdapter<MerchantAnalyticsResponse?> =
        moshi.adapter(
            MerchantAnalyticsResponse::class.java,
            emptySet(),
            "analytics",
        )

    override fun fromJson(reader: JsonReader): MerchantsResponse {
        var merchants: List<MerchantItem>? = null
        var analytics: MerchantAnalyticsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for merchants fails at once with an unexpected-null error
                // that names the field, instead of being treated as absent.
                0 -> {
                    merchants =
                        listOfMerchantItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("merchants", "merchants", reader)
                }

                1 -> analytics = nullableMerchantAnalyticsResponseAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the merchants key never appeared, the list is still null here and a missing-property
        // error is thrown. A missing analytics key just leaves that field null.
        return MerchantsResponse(
            merchants = merchants ?: throw Util.missingProperty("merchants", "merchants", reader),
            analytics = analytics,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MerchantsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchants")
        listOfMerchantItemAdapter.toJson(writer, value.merchants)
        writer.name("analytics")
        nullableMerchantAnalyticsResponseAdapter.toJson(writer, value.analytics)
        writer.endObject()
    }

    /**
     * The capacity 39 matches the label: 21 prefix characters, 17 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("MerchantsResponse").append(')')
        }
}
