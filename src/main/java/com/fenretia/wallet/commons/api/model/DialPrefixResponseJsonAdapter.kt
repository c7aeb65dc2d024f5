/*
 * Converts DialPrefixResponse to and from the JSON names id, isoCode and dialPrefix, using one
 * String adapter for all three. The class declares no defaults, so fromJson needs no mask or
 * reflection. It collects the three values, then calls the constructor directly, and fails if any
 * value is absent or null.
 */
package com.fenretia.wallet.commons.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "unused",
    "KotlinRedundantDiagnosticSuppress"
)
public class DialPrefixResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialPrefixResponse>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson rely on
     * that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isoCode", "dialPrefix")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "skrillCountryCodeId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DialPrefixResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DialPrefixResponse {
        var skrillCountryCodeId: String? = null
        var countryIsoCode: String? = null
        var dialPrefix: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors give both the Kotlin property and the JSON key, for example
                // skrillCountryCodeId and id, because the two differ.
                0 -> skrillCountryCodeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("skrillCountryCodeId", "id", reader)
                1 -> countryIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "countryIsoCode", "isoCode", reader)
                2 -> dialPrefix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dialPrefix", "dialPrefix", reader)
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, which differs from the unexpectedNull
        // thrown above for an explicit null. If a key appears more than once, the last value read
        // is kept.
        return DialPrefixResponse(
            skrillCountryCodeId = skrillCountryCodeId ?: throw Util.missingProperty("skrillCountryCodeId",
                "id", reader),
            countryIsoCode = countryIsoCode ?: throw Util.missingProperty("countryIsoCode",
                "isoCode", reader),
            dialPrefix = dialPrefix ?: throw Util.missingProperty("dialPrefix",
                "dialPrefix", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DialPrefixResponse?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes the keys in the order the options list gives them, under the same names fromJson
        // matches.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.skrillCountryCodeId)
        writer.name("isoCode")
        stringAdapter.toJson(writer, value_.countryIsoCode)
        writer.name("dialPrefix")
        stringAdapter.toJson(writer, value_.dialPrefix)
        writer.endObject()
    }
}
