/*
 * Converts PrepaidCardApplyConsentResponse to and from JSON, using one shared String adapter for
 * both keys. fromJson records in a two-bit mask which keys appeared. When both did, it calls the
 * primary constructor. Otherwise it passes null for the absent ones, plus the mask, to a defaults
 * constructor found by reflection on first need and cached in constructorRef. toJson always writes
 * both keys.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PrepaidCardApplyConsentResponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<PrepaidCardApplyConsentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consent", "url")

    /**
     * Non-nullable and used for both consent and url, so a JSON null for either is rejected in
     * fromJson rather than turned into a default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "consent")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardApplyConsentResponse>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardApplyConsentResponse {
        var consent: String? = null
        var url: String? = null
        // A cleared bit marks a property with a default value that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    consent = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("consent", "consent", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties were present, so the primary constructor can be used.
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared. For example, JSON with only consent leaves mask0
            // at -2 and falls through, so the constructor's default supplies url.
            return PrepaidCardApplyConsentResponse(
                    consent = consent as String,
                    url = url as String
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing properties.
        val localConstructor: Constructor<PrepaidCardApplyConsentResponse> = this.constructorRef
                ?: PrepaidCardApplyConsentResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The arguments mirror the signature looked up above: two strings (null when absent), the
        // Int mask whose set bits name the missing properties, and null for the marker parameter.
        return localConstructor.newInstance(
                consent,
                url,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepaidCardApplyConsentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consent")
        stringAdapter.toJson(writer, value.consent)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity 53 is the exact result length: 20 + 1 + 31 + 1 characters.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter").append('(')
        append("PrepaidCardApplyConsentResponse").append(')')
    }
}
