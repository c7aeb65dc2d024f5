/*
 * Converts CategoryResponse to and from a JSON object, handing each property to an adapter taken
 * from the Moshi instance at construction. Reading walks the members once, stores each in a
 * nullable local, and skips unknown names. It checks that key, title and preferences all appeared
 * only after the closing brace. The preference array is read element by element with Moshi's
 * adapter for PreferenceResponse. Writing emits the three names in a fixed order.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
    /**
     * Position in this table sets the branch numbers in fromJson: key is 0, title 1 and
     * preferences 2, while any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title",
        "preferences")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "key")

    private val textInfoResponseAdapter: JsonAdapter<TextInfoResponse> =
        moshi.adapter(TextInfoResponse::class.java, emptySet(), "title")

    /**
     * The list type is built as a parameterized Type because a plain class literal would lose the
     * PreferenceResponse element type.
     */
    private val listOfPreferenceResponseAdapter: JsonAdapter<List<PreferenceResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PreferenceResponse::class.java),
        emptySet(), "preferences")

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var key: String? = null
        var title: TextInfoResponse? = null
        var preferences: List<PreferenceResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here. If a name appears twice, the later value
                // overwrites the earlier one.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key",
                        "key", reader)

                1 -> title = textInfoResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)

                2 -> preferences = listOfPreferenceResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("preferences", "preferences", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A member that never appeared is still null at this point, so it fails with a
        // missing-property error rather than an unexpected-null one.
        return CategoryResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            preferences = preferences ?: throw Util.missingProperty("preferences",
                    "preferences", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("title")
        textInfoResponseAdapter.toJson(writer, value_.title)
        writer.name("preferences")
        listOfPreferenceResponseAdapter.toJson(writer, value_.preferences)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact output length: 21 characters of prefix, 16 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
