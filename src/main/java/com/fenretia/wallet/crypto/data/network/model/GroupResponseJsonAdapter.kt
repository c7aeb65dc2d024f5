/*
 * Converts the JSON object for a GroupResponse with two required keys, group and options, using
 * string and Option-list adapters fetched once from Moshi. fromJson collects both values in locals
 * and builds the result only after the object ends. toJson writes both keys back in the same
 * order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("group", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "group")

    private val listOfOptionAdapter: JsonAdapter<List<Option>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java),
                    emptySet(), "options")

    override fun fromJson(reader: JsonReader): GroupResponse {
        var group: String? = null
        // This local shares its name with the options field, which is why selectName below uses
        // this.options to reach the name table rather than this list.
        var options: List<Option>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    group = stringAdapter.fromJson(reader)
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group", reader)
                    }
                }
                // An explicit null list fails at once, but an empty array is still accepted and
                // yields an empty options list.
                1 -> {
                    options = listOfOptionAdapter.fromJson(reader)
                    if (options == null) {
                        throw Util.unexpectedNull("options_", "options", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse(
                group = group ?: throw Util.missingProperty("group", "group", reader),
                options = options ?: throw Util.missingProperty("options_", "options", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GroupResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.name("options")
        listOfOptionAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length: 21 for the prefix with its parenthesis, 13 for
     * GroupResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GroupResponse").append(')')
    }
}
