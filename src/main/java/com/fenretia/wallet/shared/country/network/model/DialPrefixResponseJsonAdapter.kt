/*
 * Converts DialPrefixResponse to and from a JSON object keyed "id", "isoCode" and "dialPrefix".
 * All three properties are required non-null strings that share one String adapter. fromJson
 * collects them by options index and builds the object only after the whole JSON object is read.
 * toJson writes them back under the same JSON names.
 */
package com.fenretia.wallet.shared.country.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("LocalVariableName")
class DialPrefixResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialPrefixResponse>() {
    /**
     * Index order is 0 id, 1 isoCode, 2 dialPrefix, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","isoCode","dialPrefix")

    /**
     * The last argument names the property only for error messages, and the adapter is reused for
     * all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "skrillCountryCodeId")

    override fun fromJson(reader: JsonReader): DialPrefixResponse {
        var skrillCountryCodeId: String? = null
        var countryIsoCode: String? = null
        var dialPrefix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON name "id" maps to skrillCountryCodeId, and errors report both the
                // Kotlin name and the JSON name.
                0 -> skrillCountryCodeId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("skrillCountryCodeId", "id", reader)
                1 -> countryIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "countryIsoCode", "isoCode", reader)
                2 -> dialPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "dialPrefix", "dialPrefix", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins. Any key that never appeared triggers
        // missingProperty.
        return DialPrefixResponse(
            skrillCountryCodeId = skrillCountryCodeId ?: throw
                Util.missingProperty("skrillCountryCodeId", "id", reader),
            countryIsoCode = countryIsoCode ?: throw Util.missingProperty("countryIsoCode",
                "isoCode", reader),
            dialPrefix = dialPrefix ?: throw Util.missingProperty("dialPrefix", "dialPrefix",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DialPrefixResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.skrillCountryCodeId)
        writer.name("isoCode")
        stringAdapter.toJson(writer, value.countryIsoCode)
        writer.name("dialPrefix")
        stringAdapter.toJson(writer, value.dialPrefix)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("DialPrefixResponse").append(')')
        }
}
