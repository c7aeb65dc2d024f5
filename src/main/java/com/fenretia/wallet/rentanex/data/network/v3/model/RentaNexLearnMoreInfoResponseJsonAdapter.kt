/*
 * Converts RentaNexLearnMoreInfoResponse to and from a JSON object with the keys description,
 * highlight and url, using the same mask scheme as the other adapters. Each key read clears bit 0,
 * 1 or 2. When all three keys are seen, the primary constructor runs. Otherwise a cached,
 * reflected defaults constructor supplies the declared null defaults for the absent keys. toJson
 * writes the three keys back in that order.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RentaNexLearnMoreInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RentaNexLearnMoreInfoResponse>() {
    /**
     * Positions 0 to 2 are the selectName results and also the mask bits that the keys clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "highlight", "url")

    /**
     * All three properties share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "description"
        )

    @Volatile
    private var constructorRef: Constructor<RentaNexLearnMoreInfoResponse>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RentaNexLearnMoreInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RentaNexLearnMoreInfoResponse {
        var description: String? = null
        var highlight: String? = null
        var url: String? = null
        // Starts with every bit set. Reading all three keys leaves 0xFFFFFFF8, the value checked
        // after endObject.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, but since every default here is
                    // null, the result is the same as if the key were absent.
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    highlight = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: call the primary constructor directly
        if (mask == 0xFFFFFFF8.toInt()) {
            return RentaNexLearnMoreInfoResponse(
                description = description,
                highlight = highlight,
                url = url
            )
        }
        // Otherwise the defaults constructor fills the properties whose bits are still set
        val constructor = constructorRef
        // Looked up once and kept in constructorRef. The types are three Strings, the int mask and
        // the marker, matching Kotlin's defaults constructor.
        val finalConstructor =
            constructor
                ?: RentaNexLearnMoreInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
        // Worked example: {"url":"x"} clears only bit 2, giving a mask of 0xFFFFFFFB, so
        // description and highlight are filled with their null defaults.
        return finalConstructor.newInstance(
            description,
            highlight,
            url,
            mask, null
        )
    }

    /**
     * Throws on null. Wrapping the adapter with nullSafe() is how to allow a null value.
     */
    override fun toJson(writer: JsonWriter, response: RentaNexLearnMoreInfoResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values."
            )
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, response.description)
        writer.name("highlight")
        nullableStringAdapter.toJson(writer, response.highlight)
        writer.name("url")
        nullableStringAdapter.toJson(writer, response.url)
        writer.endObject()
    }
}
