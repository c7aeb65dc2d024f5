/*
 * Converts PrepaidCardPersonalInfo to and from a JSON object whose one known key, fields, holds an
 * array. Each element of the array goes through the list adapter that Moshi supplies for
 * PrepaidCardPersonalInfoField. Unknown keys are skipped, and a missing or null fields key makes
 * the read fail.
 */
package com.fenretia.wallet.prepaid.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PrepaidCardPersonalInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardPersonalInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields")

    private val listOfPrepaidCardPersonalInfoFieldAdapter:
        JsonAdapter<List<PrepaidCardPersonalInfoField>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PrepaidCardPersonalInfoField::class.java), emptySet(), "fields")

    override fun fromJson(reader: JsonReader): PrepaidCardPersonalInfo {
        var fields: List<PrepaidCardPersonalInfoField>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If fields appears more than once, the last value wins.
                0 -> fields = listOfPrepaidCardPersonalInfoFieldAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fields", "fields", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so it reports a key that never appeared; an explicit
        // null was already rejected in the branch above.
        return PrepaidCardPersonalInfo(fields ?: throw missingProperty("fields", "fields", reader))
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardPersonalInfo?) {
        if (value == null) {
            // To write a null value, wrap this adapter in nullSafe(), which handles null before
            // this method is reached.
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        listOfPrepaidCardPersonalInfoFieldAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PrepaidCardPersonalInfo)"
    }
}
