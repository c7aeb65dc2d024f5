/*
 * Reads and writes AddMobileNumberResponse as JSON for Moshi. fromJson reads the single optional
 * property and records in a bit mask whether it appeared. If it did, fromJson calls the primary
 * constructor. Otherwise it calls Kotlin's default-argument constructor, looked up by reflection
 * once and cached, so the property keeps its declared default.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AddMobileNumberResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddMobileNumberResponse>() {
    /**
     * Volatile so a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<AddMobileNumberResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("mobileNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mobileNumber")

    override fun fromJson(reader: JsonReader): AddMobileNumberResponse {
        var mobileNumber: String? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, the bit of the first constructor parameter; e.g. -1 (all ones)
                    // becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True exactly when mobileNumber was present, even as JSON null. For example, {} leaves
        // mask0 at -1 and goes to the reflective path below.
        if (mask0 == 0xfffffffe.toInt()) {
            return AddMobileNumberResponse(
                mobileNumber = mobileNumber
            )
        }
        // Missing properties take their default values through the synthetic constructor
        val localConstructor: Constructor<AddMobileNumberResponse> = this.constructorRef
            ?: AddMobileNumberResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The set bits tell the constructor which parameters take their defaults, and the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(mobileNumber, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AddMobileNumberResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("mobileNumber")
        // A null number is written as JSON null only if the writer serialises nulls; otherwise
        // Moshi drops the name as well.
        nullableStringAdapter.toJson(writer, value.mobileNumber)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(AddMobileNumberResponse)"
}
