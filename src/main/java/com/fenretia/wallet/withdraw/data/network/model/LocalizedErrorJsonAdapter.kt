/*
 * Converts LocalizedError to and from a JSON object whose "title" and "message" keys are both
 * required strings. Reading tells two failures apart. A key present with null fails as soon as it
 * is read, while a key never seen fails only after the object is closed.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocalizedErrorJsonAdapter(moshi: Moshi) : JsonAdapter<LocalizedError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message")

    /**
     * A single non-null string adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): LocalizedError {
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Title is checked first, so an object lacking both keys reports only title.
        return LocalizedError(
                title ?: throw Util.missingProperty("title", "title", reader),
                message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalizedError?) {
        // A null value is refused here. Wrapping the adapter with nullSafe() writes it as JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(LocalizedError)"

}
