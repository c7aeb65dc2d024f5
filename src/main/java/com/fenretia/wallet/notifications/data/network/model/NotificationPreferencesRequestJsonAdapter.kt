/*
 * Reads and writes NotificationPreferencesRequest as a JSON object with one boolean member,
 * enabled. fromJson scans every member, keeps the last enabled value it sees, and skips all
 * others. It then fails if enabled never appeared. toJson throws on a null request and writes only
 * the enabled member.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationPreferencesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationPreferencesRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled")

    /**
     * The adapter is looked up for the primitive boolean type, matching the non-null Boolean
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    override fun fromJson(reader: JsonReader): NotificationPreferencesRequest {
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
                        "enabled", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing enabled throws instead of defaulting to false, so an empty object {} is
        // rejected.
        return NotificationPreferencesRequest(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    /**
     * The capacity works out as 21 prefix characters plus 30 for the class name plus 1 closing
     * parenthesis, which gives 52.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("NotificationPreferencesRequest").append(')')
    }
}
