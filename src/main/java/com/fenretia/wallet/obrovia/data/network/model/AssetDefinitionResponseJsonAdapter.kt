/*
 * Translates AssetDefinitionResponse to and from a JSON object with Moshi's streaming API.
 * fromJson reads key and type through one shared String adapter and metadata through a list
 * adapter for MetadataObjectResponse, skipping unknown keys. Required keys are verified only once
 * the object is closed, while metadata may be missing or null. toJson writes key, type and
 * metadata in that order.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetDefinitionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssetDefinitionResponse>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "key",
            "type",
            "metadata"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    /**
     * Declared nullable, so a JSON null or an absent metadata key becomes a null list, not an
     * error.
     */
    private val nullableListOfMetadataObjectResponseAdapter: JsonAdapter<List<MetadataObjectResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MetadataObjectResponse::class.java),
            emptySet(), "metadata")

    override fun fromJson(reader: JsonReader): AssetDefinitionResponse {

        reader.beginObject()
        var key: String? = null
        var type: String? = null
        var metadata: List<MetadataObjectResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both key and type use stringAdapter, and each throws at once on an explicit JSON
                // null.
                0 -> key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                // A repeated metadata key replaces the earlier list rather than merging with it.
                2 -> metadata = nullableListOfMetadataObjectResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the constructor's key, type,
        // metadata order; swapping key and type would compile silently.
        return AssetDefinitionResponse(
                key ?: throw Util.missingProperty("key", "key", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: AssetDefinitionResponse?) {
        // Only a non-null object can be written; the nullSafe wrapper is required for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("metadata")
        nullableListOfMetadataObjectResponseAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    /**
     * 45 is 21 prefix characters, 23 for AssetDefinitionResponse, and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AssetDefinitionResponse").append(')')
    }
}
