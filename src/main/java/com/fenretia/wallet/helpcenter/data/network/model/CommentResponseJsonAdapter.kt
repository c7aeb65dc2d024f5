/*
 * Moshi adapter for CommentResponse in which each field is optional. fromJson reads the object,
 * keeps whatever known keys are present and leaves the rest null; toJson writes all three keys.
 * Calendar parsing relies on a Calendar adapter registered on the supplied Moshi instance.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Calendar

class CommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CommentResponse>() {

    /**
     * Indices 0 to 2 follow this key order and must stay aligned with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "commentTime", "customerComment")

    /**
     * These adapters may return null, so a JSON null simply becomes a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * Fetched from the Moshi instance at construction, so a Calendar adapter must already be
     * registered or construction fails.
     */
    private val nullableCalendarAdapter: JsonAdapter<Calendar?> =
        moshi.adapter(Calendar::class.java, emptySet(), "createdOn")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCustomerComment")

    override fun toString(): String = "GeneratedJsonAdapter(${"CommentResponse"})"

    override fun fromJson(reader: JsonReader): CommentResponse {
        // Unlike the required-field adapter, null here is a valid final value rather than a marker
        // for a missing key.
        var message: String? = null
        var createdOn: Calendar? = null
        var isCustomerComment: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; no branch throws on null.
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    createdOn = nullableCalendarAdapter.fromJson(reader)
                }
                2 -> {
                    isCustomerComment = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys outside the options table are skipped together with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave the property null, so an empty object yields a comment with all fields
        // null.
        return CommentResponse(
            message = message,
            createdOn = createdOn,
            isCustomerComment = isCustomerComment,
        )
    }

    /**
     * A null comment throws, while null fields inside it are passed to the adapters.
     */
    override fun toJson(writer: JsonWriter, value_: CommentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are written through the adapters; whether they appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("commentTime")
        nullableCalendarAdapter.toJson(writer, value_.createdOn)
        writer.name("customerComment")
        nullableBooleanAdapter.toJson(writer, value_.isCustomerComment)
        writer.endObject()
    }
}
