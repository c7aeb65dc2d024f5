/*
 * Reads and writes ValidTypes as a JSON object with the keys type, subtype and translationKey. No
 * property has a default, so fromJson always calls the constructor directly and checks required
 * values once the object is closed. No mask or reflective constructor is needed.
 */
package com.fenretia.wallet.risk.data.network.model.uslimits

import app.enums2.IdDocumentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidTypesJsonAdapter(moshi: Moshi) : JsonAdapter<ValidTypes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "subtype", "translationKey")

    /**
     * A non-null string adapter for type; subtype uses the nullable adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtype")

    private val usLimitsIdTypesAdapter: JsonAdapter<IdDocumentType> = moshi.adapter(IdDocumentType::class.java, emptySet(), "translationKey")


    override fun fromJson(reader: JsonReader): ValidTypes {
        reader.beginObject()
        var type: String? = null
        var subtype: String? = null
        var translationKey: IdDocumentType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for type throws here; an absent type is caught after the loop.
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                // subtype may be null or absent, and both cases leave it null.
                1 -> subtype = nullableStringAdapter.fromJson(reader)
                2 -> {
                    translationKey = usLimitsIdTypesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("translationKey", "translationKey", reader)
                }
            }
        }
        reader.endObject()
        // missingProperty fires when a required key never appeared. The arguments are evaluated in
        // order, so an object holding only subtype fails on type before translationKey is checked.
        return ValidTypes(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            subtype = subtype,
            translationKey = translationKey ?: throw Util.missingProperty("translationKey", "translationKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidTypes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("subtype")
        nullableStringAdapter.toJson(writer, value_.subtype)
        writer.name("translationKey")
        usLimitsIdTypesAdapter.toJson(writer, value_.translationKey)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact result length: 21 for the prefix, 10 for the class name and 1 for the
        // closing parenthesis.
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("ValidTypes").append(')').toString()
    }
}
