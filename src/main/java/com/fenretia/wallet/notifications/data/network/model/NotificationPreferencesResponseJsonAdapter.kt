/*
 * Converts the top-level preferences payload, an object whose one required member, categories, is
 * a JSON array. Reading skips any other members and hands the array to a list adapter. That
 * adapter reads each element with Moshi's adapter for CategoryResponse, so a failure in a nested
 * category or preference comes out of this call. Writing emits only the categories array.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationPreferencesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationPreferencesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    private val listOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
        emptySet(), "categories")

    override fun fromJson(reader: JsonReader): NotificationPreferencesResponse {
        var categories: List<CategoryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list. Only a null value or a
                // missing member fails.
                0 -> categories = listOfCategoryResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categories", "categories", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The categories check runs only after endObject, so a missing member is reported once the
        // whole object has been consumed.
        return NotificationPreferencesResponse(
            categories = categories ?: throw Util.missingProperty("categories",
                    "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryResponseAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    /**
     * The capacity is 21 plus 31 plus 1, which is 53 and matches the length of the built string.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NotificationPreferencesResponse").append(')')
    }
}
