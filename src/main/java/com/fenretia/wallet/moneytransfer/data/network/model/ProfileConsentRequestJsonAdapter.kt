/*
 * Reads and writes ProfileConsentRequest as a JSON object with a single string property, type,
 * using a string adapter looked up through Moshi once per adapter instance. fromJson requires that
 * field to be present and non-null, ignores other names and builds the request after closing the
 * object; toJson writes the same name back.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ProfileConsentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileConsentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    override fun fromJson(reader: JsonReader): ProfileConsentRequest {
        reader.beginObject()

        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type fails here, while an absent type is caught only after
                // the loop, so the two cases give different error messages.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown names and their values are skipped whole so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return ProfileConsentRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProfileConsentRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ProfileConsentRequest"})"
}
