/*
 * Converts PrepaidCardBillingAddress to and from JSON, handing the fields array to a Moshi list
 * adapter that decodes each element as a PrepaidCardBillingAddressField. Reading acts only on the
 * fields key and skips all others. It fails if fields is null or absent. Writing emits a single
 * fields key.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrepaidCardBillingAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardBillingAddress>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fields")
    /**
     * Built with Types.newParameterizedType so Moshi resolves the element type rather than a raw
     * List.
     */
    private val listOfPrepaidCardBillingAddressFieldAdapter: JsonAdapter<List<PrepaidCardBillingAddressField>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrepaidCardBillingAddressField::class.java
            ),
            emptySet(),
            "fields"
        )

    override fun fromJson(reader: JsonReader): PrepaidCardBillingAddress {
        var fields: List<PrepaidCardBillingAddressField>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for fields throws, and if the key repeats, the last value wins.
                    fields =
                        listOfPrepaidCardBillingAddressFieldAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fields",
                                "fields",
                                reader
                            )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // fields has no default, so an absent key throws missingProperty after the object is
        // closed.
        return PrepaidCardBillingAddress(
            fields = fields ?: throw Util.missingProperty(
                "fields",
                "fields",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PrepaidCardBillingAddress?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        listOfPrepaidCardBillingAddressFieldAdapter.toJson(writer, value.fields)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is only the builder's initial capacity.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("PrepaidCardBillingAddress")
            append(')')
        }
    }
}
