/*
 * Reads and writes FieldSet as a JSON object with keys category, disclaimers and fields, using one
 * Moshi adapter per property type, each resolved once when this adapter is built. fromJson walks
 * the object key by key and fills local variables. It skips unknown keys and builds FieldSet only
 * after endObject, once it has checked that both required values were seen. toJson writes the
 * three keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldSetJsonAdapter(moshi: Moshi) : JsonAdapter<FieldSet>() {
    /**
     * Key order fixes the indexes selectName returns: 0 category, 1 disclaimers, 2 fields, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "disclaimers",
        "fields")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    private val nullableDisclaimersAdapter: JsonAdapter<Disclaimers?> =
        moshi.adapter(Disclaimers::class.java, emptySet(), "disclaimers")

    private val listOfFieldAdapter: JsonAdapter<List<Field>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
            "fields")

    override fun fromJson(reader: JsonReader): FieldSet {
        var category: String? = null
        var disclaimers: Disclaimers? = null
        var fields: List<Field>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    category = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for category fails here, while a missing key fails
                    // later with missingProperty.
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }
                // Both an absent key and an explicit null leave disclaimers null.
                1 -> disclaimers = this.nullableDisclaimersAdapter.fromJson(reader)
                2 -> {
                    fields = this.listOfFieldAdapter.fromJson(reader)
                    if (fields == null) {
                        throw Util.unexpectedNull("fields", "fields", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key may appear anywhere in the object; a
        // duplicate key keeps its last value.
        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (fields == null) {
            throw Util.missingProperty("fields", "fields", reader)
        }
        return FieldSet(category, disclaimers, fields)
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "FieldSet" + ')'

    override fun toJson(writer: JsonWriter, value: FieldSet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        this.stringAdapter.toJson(writer, value.category)
        writer.name("disclaimers")
        this.nullableDisclaimersAdapter.toJson(writer, value.disclaimers)
        writer.name("fields")
        this.listOfFieldAdapter.toJson(writer, value.fields)
        writer.endObject()
    }
}
