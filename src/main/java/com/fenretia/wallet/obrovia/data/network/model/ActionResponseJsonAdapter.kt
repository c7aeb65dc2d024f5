/*
 * Reads and writes ActionResponse as a JSON object with three keys through Moshi's streaming API.
 * fromJson fills one local per key while scanning the object, skips unlisted keys, and checks the
 * two required keys only after endObject. toJson always emits all three keys in the order name,
 * localizationKey, status. A plain String adapter serves both required keys, and a separate
 * nullable one serves status.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name", "localizationKey", "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * The nullable adapter lets status accept a JSON null instead of throwing, unlike
     * stringAdapter's callers.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")


    override fun fromJson(reader: JsonReader): ActionResponse {
        reader.beginObject()
        var name: String? = null
        var localizationKey: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // Indexes follow the order in options: 0 name, 1 localizationKey, 2 status, and -1 for
            // anything else; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> localizationKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizationKey", "localizationKey", reader)
                // A missing status key and an explicit null both leave status as null, so the two
                // cases cannot be told apart afterwards.
                2 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys absent from the object raise a missing-property error here, after the
        // whole object has been consumed.
        return ActionResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                localizationKey = localizationKey ?: throw Util.missingProperty("localizationKey", "localizationKey", reader),
                status = status)
    }

    override fun toJson(writer: JsonWriter, value_: ActionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("localizationKey")
        stringAdapter.toJson(writer, value_.localizationKey)
        writer.name("status")
        // A null status is passed to the writer as JSON null, so whether the key appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 36 is 21 prefix characters plus 14 for ActionResponse plus the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActionResponse").append(')')
    }
}
