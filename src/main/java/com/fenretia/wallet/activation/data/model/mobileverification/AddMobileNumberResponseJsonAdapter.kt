/*
 * Converts AddMobileNumberResponse to and from JSON, accepting null or a missing key for its
 * single field. Reading notes in a bit mask whether mobileNumber appeared; if so, the public
 * constructor is called directly, otherwise a reflected constructor that takes the mask applies
 * the declared default. That constructor is cached after its first lookup and reused.
 */
package com.fenretia.wallet.activation.data.model.mobileverification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddMobileNumberResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddMobileNumberResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddMobileNumberResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): AddMobileNumberResponse {
        var mobileNumber: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means mobileNumber was present, even as JSON null, so the plain constructor suffices
        // and no default applies.
        if (mask0 == -2) {
            return AddMobileNumberResponse(mobileNumber = mobileNumber)
        }
        // Missing properties fall back to their defaults through the synthetic constructor
        val localConstructor: Constructor<AddMobileNumberResponse> =
            this.constructorRef ?: AddMobileNumberResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With an empty object the mask stays -1, so the set bit 0 tells the constructor to use
        // mobileNumber's default; the trailing null fills the marker slot.
        return localConstructor.newInstance(mobileNumber, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddMobileNumberResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("AddMobileNumberResponse").append(')')
        }
}
