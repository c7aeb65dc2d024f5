/*
 * Converts IxrerexAddressSessionRequest to and from JSON field by field. Reading walks the object
 * once, matches each key against the options table and routes the value to the list adapter or the
 * nullable string adapter; unknown keys are skipped. After the object closes, the collected values
 * build the data class: docTypes must be present and non-null, while kycTrigger may be absent or
 * null. Writing emits both keys in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class IxrerexAddressSessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IxrerexAddressSessionRequest>() {
    /**
     * The indices here are the branch numbers in fromJson: 0 is docTypes and 1 is kycTrigger.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("docTypes", "kycTrigger")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "docTypes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "kycTrigger")

    override fun fromJson(reader: JsonReader): IxrerexAddressSessionRequest {
        var result0: List<String>? = null
        var result1: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for docTypes throws at once, before the missing-key check is
                // reached.
                0 -> result0 = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("docTypes", "docTypes", reader)

                1 -> result1 = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key, e.g. an extra "locale" field, is dropped along with its
                    // whole value, even a nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IxrerexAddressSessionRequest(
            docTypes = result0 ?: throw Util.missingProperty("docTypes", "docTypes", reader),
            kycTrigger = result1
        )
    }

    override fun toJson(writer: JsonWriter, value_: IxrerexAddressSessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docTypes")
        listOfStringAdapter.toJson(writer, value_.docTypes)
        writer.name("kycTrigger")
        nullableStringAdapter.toJson(writer, value_.kycTrigger)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IxrerexAddressSessionRequest").append(')') }
}
