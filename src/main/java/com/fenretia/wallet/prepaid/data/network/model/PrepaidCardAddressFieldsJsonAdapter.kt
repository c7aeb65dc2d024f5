/*
 * Converts PrepaidCardAddressFields to and from a JSON object with one required fields key,
 * passing the array to a list adapter for PrepaidCardAddressFieldItem. The one property has no
 * default, so construction always uses the primary constructor and needs no mask or reflection.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrepaidCardAddressFieldsJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<PrepaidCardAddressFields>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields")

    /**
     * Built from a parameterized type so that each array element is decoded as a
     * PrepaidCardAddressFieldItem.
     */
    private val listOfPrepaidCardAddressFieldItemAdapter:
            JsonAdapter<List<PrepaidCardAddressFieldItem>> =
            moshi.adapter<List<PrepaidCardAddressFieldItem>>(Types.newParameterizedType(List::class.java,
                    PrepaidCardAddressFieldItem::class.java), emptySet(), "fields")

    override fun fromJson(reader: JsonReader): PrepaidCardAddressFields {
        var fields: List<PrepaidCardAddressFieldItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws unexpectedNull; an empty array is accepted and
                // yields an empty list.
                0 -> fields = listOfPrepaidCardAddressFieldItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fields", "fields", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, fields is still null and missingProperty is thrown; if it
        // appeared twice, the later value wins.
        return PrepaidCardAddressFields(
                fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardAddressFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        listOfPrepaidCardAddressFieldItemAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter").append('(').append("PrepaidCardAddressFields").append(')')
    }
}
