/*
 * Converts KycDocumentsStatusResponse, whose two properties have constructor defaults, to and from
 * JSON. While reading, a bitmask records which keys appeared, each present key clearing its own
 * bit. If both keys were seen, the normal constructor is called. Otherwise, the Kotlin defaults
 * constructor is found once by reflection, cached, and passed the mask so that missing parameters
 * take false and null.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class KycDocumentsStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KycDocumentsStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isProcessed", "details")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isProcessed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "details")

    /**
     * Marked volatile so a constructor found on one thread is visible to others; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KycDocumentsStatusResponse>? = null

    override fun fromJson(reader: JsonReader): KycDocumentsStatusResponse {
        var isProcessed: Boolean? = false
        var details: String? = null
        // Starts with all bits set. Bit 0 is isProcessed and bit 1 is details, and a set bit tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                // isProcessed has a default, yet an explicit JSON null still throws rather than
                // falling back to false.
                isProcessed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isProcessed",
                    "isProcessed", reader)
                // Clears bit 0, so -1 becomes 0xfffffffe.
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                details = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
        }
        reader.endObject()
        // With both keys present, -1 with bits 0 and 1 cleared equals 0xfffffffc, so the fast path
        // runs. For {"details":"x"} the mask stays at 0xfffffffd and goes to the reflective path,
        // where isProcessed becomes false.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return KycDocumentsStatusResponse(
                isProcessed = isProcessed!!,
                details = details
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<KycDocumentsStatusResponse> =
                this.constructorRef ?:
                    KycDocumentsStatusResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. The preset false passed for
            // isProcessed is ignored whenever bit 0 is still set.
            return localConstructor.newInstance(
                isProcessed,
                details,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: KycDocumentsStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isProcessed")
        booleanAdapter.toJson(writer, value_.isProcessed)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("KycDocumentsStatusResponse")
        append(')')
    }
}
