/*
 * Parses and writes RentaNexLearnMoreInfoLayoutResponse, with text required and highlight and url
 * optional. fromJson reads the keys in any order and tracks the optional keys it saw in a bitmask.
 * When both appeared it calls the primary constructor; otherwise it uses the cached reflective
 * defaults constructor. toJson writes text, highlight and url in that order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentaNexLearnMoreInfoLayoutResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentaNexLearnMoreInfoLayoutResponse>() {
    /**
     * selectName returns indexes 0, 1 and 2 for text, highlight and url, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "highlight", "url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")

    /**
     * Both highlight and url use this adapter, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "highlight")

    @Volatile
    private var constructorRef: Constructor<RentaNexLearnMoreInfoLayoutResponse>? = null

    override fun fromJson(reader: JsonReader): RentaNexLearnMoreInfoLayoutResponse {
        var text: String? = null
        var highlight: String? = null
        var url: String? = null
        // Bit 1 (0x2) marks highlight as supplied and bit 2 (0x4) marks url; the 0xfffffff9 check
        // below means both bits were cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for text fails here, while an absent text fails later through
                    // missingProperty.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                }
                1 -> {
                    highlight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so the reader moves past the unknown key and all of
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"text":"a","url":"u"} leaves mask0 at 0xfffffffb, so the reflective branch
        // runs with bit 1 still set and highlight takes its default of null.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RentaNexLearnMoreInfoLayoutResponse(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                highlight = highlight,
                url = url
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RentaNexLearnMoreInfoLayoutResponse> =
                this.constructorRef ?:
            RentaNexLearnMoreInfoLayoutResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
							  Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor fills every parameter whose bit is still set in mask0; the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                highlight,
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: RentaNexLearnMoreInfoLayoutResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, `value`.text)
        writer.name("highlight")
        nullableStringAdapter.toJson(writer, `value`.highlight)
        writer.name("url")
        nullableStringAdapter.toJson(writer, `value`.url)
        writer.endObject()
    }

    /**
     * The result, GeneratedJsonAdapter(RentaNexLearnMoreInfoLayoutResponse), is 57 characters,
     * within the starting capacity of 62.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("RentaNexLearnMoreInfoLayoutResponse")
            .append(')')
    }
}
