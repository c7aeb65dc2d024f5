/*
 * Converts NavigationResponse to and from JSON with Moshi's streaming reader and writer. Field
 * adapters are resolved once from the Moshi instance and reused on every call. fromJson gathers
 * each known key into a local, skips unknown ones, and builds the object only after the closing
 * brace, where absent required fields are detected. toJson writes all four fields in a fixed
 * order.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NavigationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<NavigationResponse>() {
    /**
     * Indexes used by selectName: name is 0, localizationKey 1, metadata 2, target 3; this order
     * must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "localizationKey",
        "metadata",
        "target"
    )

    /**
     * Shared by name and localizationKey; an explicit JSON null comes back as null and is rejected
     * at once, while a repeated key just overwrites the earlier value.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    private val nullableListOfMetadataObjectResponseAdapter:
        JsonAdapter<List<MetadataObjectResponse>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MetadataObjectResponse::class.java
            ),
            emptySet(), "metadata"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "target"
        )

    override fun fromJson(reader: JsonReader): NavigationResponse {
        var name: String? = null
        var localizationKey: String? = null
        var metadata: List<MetadataObjectResponse>? = null
        var target: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name", reader
                    )
                1 -> localizationKey =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "localizationKey",
                        "localizationKey", reader
                    )
                2 -> metadata = nullableListOfMetadataObjectResponseAdapter.fromJson(reader)
                3 -> target = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown entry such as "extra": 1 has both its name and its value
                    // consumed, so the reader stays in step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a"} reaches here with localizationKey still null, so missingProperty
        // is thrown; metadata and target stay null when absent.
        return NavigationResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            localizationKey = localizationKey ?: throw Util.missingProperty(
                "localizationKey",
                "localizationKey", reader
            ),
            metadata = metadata,
            target = target
        )
    }

    override fun toJson(writer: JsonWriter, value_: NavigationResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("localizationKey")
        stringAdapter.toJson(writer, value_.localizationKey)
        writer.name("metadata")
        nullableListOfMetadataObjectResponseAdapter.toJson(writer, value_.metadata)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length: 21 for the prefix, 18 for the type name and 1 for the
        // closing parenthesis.
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("NavigationResponse").append(')')
        }.toString()
    }
}
