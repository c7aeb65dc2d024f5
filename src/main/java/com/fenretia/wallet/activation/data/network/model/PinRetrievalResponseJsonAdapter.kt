/*
 * Reads and writes PinRetrievalResponse as a JSON object with Moshi. A single nullable string
 * adapter serves all four keys. fromJson clears one mask bit for each key it sees. It then calls
 * the primary constructor if all four were present; otherwise a cached reflective constructor lets
 * the absent ones take their defaults. toJson writes the four keys in options order.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PinRetrievalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PinRetrievalResponse>() {

    /**
     * Indices 0 to 3 here must match the when branches and the mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("rel", "href", "retrievalId", "verificationStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rel")

    /**
     * Holds the cached defaults constructor; it is volatile so other threads see a value once it
     * is set, and a racing second lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PinRetrievalResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PinRetrievalResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PinRetrievalResponse {
        // Starts with every bit set, which marks every parameter as unseen.
        var constructorMask = -1

        var rel: String? = null
        var href: String? = null
        var retrievalId: String? = null
        var verificationStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects and arrays, are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rel = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so that null replaces the default.
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    href = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }
                2 -> {
                    retrievalId = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }
                3 -> {
                    verificationStatus = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffff0 means bits 0 to 3 are all cleared. Example: a body with only "retrievalId"
        // gives -1 and not 4 = 0xfffffffb, so this test fails and rel, href and verificationStatus
        // take their defaults.
        if (constructorMask == 0xfffffff0.toInt()) {
            return PinRetrievalResponse(
                rel = rel,
                href = href,
                retrievalId = retrievalId,
                verificationStatus = verificationStatus)
        } else {
            // The parameter types are the four properties, then the Int mask, then the marker
            // type; any change to the class's parameters must be made here too.
            val localConstructor:
                    Constructor<PinRetrievalResponse> =
                this.constructorRef ?: PinRetrievalResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The last argument, null, fills the marker parameter.
            return localConstructor.newInstance(
                rel,
                href,
                retrievalId,
                verificationStatus,
                constructorMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PinRetrievalResponse?) {
        // Null is not written here; callers use nullSafe() to get that behaviour.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rel")
        nullableStringAdapter.toJson(writer, value_.rel)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value_.href)
        writer.name("retrievalId")
        nullableStringAdapter.toJson(writer, value_.retrievalId)
        writer.name("verificationStatus")
        nullableStringAdapter.toJson(writer, value_.verificationStatus)
        writer.endObject()
    }
}
