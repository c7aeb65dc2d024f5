/*
 * Reads and writes the vulnerabilities update JSON by streaming. fromJson matches each key against
 * the two-entry options table, skips unknown keys, and builds the request only once the object is
 * closed. toJson writes both keys in a fixed order.
 */
package com.fenretia.wallet.userprofile.data.network.vulnerabilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The vulnerabilities update's adapter, in the form the Moshi code generator writes: both fields required. */
class UpdateVulnerabilitiesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateVulnerabilitiesRequest>() {
    private val options = JsonReader.Options.of("vulnerabilities", "additionalSupportNeeds")
    private val namesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): UpdateVulnerabilitiesRequest {
        var names: List<String>? = null
        var needs: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for vulnerabilities, 1 for
            // additionalSupportNeeds) or -1 for any other key. skipName and skipValue then consume
            // that key and its value, so the loop stays aligned.
            when (reader.selectName(options)) {
                0 -> names = namesAdapter.fromJson(reader)
                1 -> needs = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return UpdateVulnerabilitiesRequest(
            names ?: throw JsonDataException("Required value 'vulnerabilities' missing at ${reader.path}"),
            needs ?: throw JsonDataException("Required value 'additionalSupportNeeds' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateVulnerabilitiesRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vulnerabilities"); namesAdapter.toJson(writer, value_.vulnerabilities)
        writer.name("additionalSupportNeeds"); stringAdapter.toJson(writer, value_.additionalSupportNeeds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateVulnerabilitiesRequest)"
}
