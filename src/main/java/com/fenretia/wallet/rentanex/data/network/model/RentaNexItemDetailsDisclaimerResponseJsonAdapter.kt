/*
 * Converts RentaNexItemDetailsDisclaimerResponse to and from JSON with Moshi. fromJson reads the
 * object key by key through one shared nullable string adapter and records each property it sees
 * in a bitmask. toJson writes all five properties back under the same names. The mask decides
 * between the plain constructor and the defaults-applying one, whose reflection lookup is cached
 * in constructorRef.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RentaNexItemDetailsDisclaimerResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RentaNexItemDetailsDisclaimerResponse>() {

    @Volatile
    private var constructorRef: Constructor<RentaNexItemDetailsDisclaimerResponse>? = null

    /**
     * selectName returns the position of a key in this list, or -1 for any other key, so this
     * order must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "highlight",
            "url",
            "navigationId",
            "navigationType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader):
            RentaNexItemDetailsDisclaimerResponse {
        var description: String? = null
        var highlight: String? = null
        var url: String? = null
        var navigationId: String? = null
        var navigationType: String? = null
        // Starts with all bits set; each key seen clears its bit, from description at bit 0 to
        // navigationType at bit 4, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    highlight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    navigationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    navigationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are discarded together with their values rather than failing
                    // the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all five keys clears bits 0 to 4, and -1 with 0x1F cleared is -32.
        if (mask0 == -32) {
            return RentaNexItemDetailsDisclaimerResponse(
                    description = description,
                    highlight = highlight,
                    url = url,
                    navigationId = navigationId,
                    navigationType = navigationType
            )
        }
        // Some properties were absent: use the synthetic constructor that applies defaults by mask
        val localConstructor = constructorRef
                ?: RentaNexItemDetailsDisclaimerResponse::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask is passed as the int argument, and each set bit makes the constructor use that
        // property's default. For example, if only description and url were seen, clearing bits 0
        // and 2 from -1 gives -6. Bits 1, 3 and 4 stay set, so highlight, navigationId and
        // navigationType take their null defaults.
        return localConstructor.newInstance(description, highlight, url, navigationId, navigationType,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: RentaNexItemDetailsDisclaimerResponse?) {
        if (value_ == null) {
            // A null value throws here; wrapping the adapter with nullSafe handles null before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("highlight")
        nullableStringAdapter.toJson(writer, value_.highlight)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("navigationId")
        nullableStringAdapter.toJson(writer, value_.navigationId)
        writer.name("navigationType")
        nullableStringAdapter.toJson(writer, value_.navigationType)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(capacity = 64) {
                append("GeneratedJsonAdapter(")
                append("RentaNexItemDetailsDisclaimerResponse")
                append(')')
            }
}
