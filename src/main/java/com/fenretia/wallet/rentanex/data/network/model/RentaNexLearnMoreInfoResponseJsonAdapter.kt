/*
 * Converts RentaNexLearnMoreInfoResponse to and from JSON with Moshi. fromJson reads the three
 * known keys through one shared adapter, clearing one mask bit for each key it sees and skipping
 * all other keys. If every key was seen it calls the plain constructor; otherwise it calls a
 * reflected constructor that takes the mask, so the class fills in its defaults. toJson writes the
 * three names in a fixed order.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RentaNexLearnMoreInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentaNexLearnMoreInfoResponse>() {
    /**
     * The order here sets the indices that selectName returns: description 0, highlight 1, url 2,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "highlight", "url")

    /**
     * One adapter serves all three properties, since each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Cached by the first fromJson call that lacks a key, so the reflective lookup does not
     * repeat; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<RentaNexLearnMoreInfoResponse>? = null

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(")
            append("RentaNexLearnMoreInfoResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RentaNexLearnMoreInfoResponse {
        var description: String? = null
        var highlight: String? = null
        var url: String? = null
        // A cleared bit marks a property that was read; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    highlight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 1).inv())
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and ((1 shl 2).inv())
                }
                -1 -> {
                    // An unknown key gives up both its name and its value, so the reader stays in
                    // step for the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 gives -8, so this holds only when all three keys were
        // read. For example, JSON with just "url" leaves mask0 at -5.
        if (mask0 == -8) {
            return RentaNexLearnMoreInfoResponse(
                description = description,
                highlight = highlight,
                url = url
            )
        } else {
            // This constructor overload takes the three values, the Int mask and the marker type;
            // each set bit makes its parameter take its default of null.
            val localConstructor = constructorRef ?:
                RentaNexLearnMoreInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            return localConstructor.newInstance(
                description,
                highlight,
                url,
                mask0,
                       null
                                   )
        }
    }

    override fun toJson(writer: JsonWriter, value: RentaNexLearnMoreInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("highlight")
        nullableStringAdapter.toJson(writer, value.highlight)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
