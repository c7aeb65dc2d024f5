/*
 * Reads and writes ValidateCryptoAddressResponse as a JSON object with the single key isValid.
 * While reading, fromJson records in a bitmask whether isValid appeared. If it did, the primary
 * constructor is called directly. If not, the synthetic defaults constructor is found by
 * reflection, cached in a volatile field, and called with the mask so that the declared default of
 * false applies.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ValidateCryptoAddressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCryptoAddressResponse>() {
    /**
     * Index 0 matches "isValid", and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isValid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isValid"
    )

    @Volatile
    private var constructorRef: Constructor<ValidateCryptoAddressResponse>? = null

    override fun fromJson(reader: JsonReader): ValidateCryptoAddressResponse {
        var isValid = false
        // A set bit 0 means isValid has not been read yet. All bits start set.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    isValid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValid", "isValid", reader)
                    // Clears the default-value bit of isValid once it was read
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means isValid was present. For example, {} leaves the
        // mask at -1 and takes the reflective path.
        return if (mask == -2) {
            ValidateCryptoAddressResponse(isValid)
        } else {
            val localConstructor: Constructor<ValidateCryptoAddressResponse>? = constructorRef
            // Concurrent callers may each look up the constructor, and whichever reference is
            // written last is kept.
            val constructor = localConstructor ?: ValidateCryptoAddressResponse::class.java.getDeclaredConstructor(
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The mask tells the constructor which parameters take their defaults. The null
            // argument fills the marker parameter.
            constructor.newInstance(
                isValid,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ValidateCryptoAddressResponse?) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(")
            .append("ValidateCryptoAddressResponse")
            .append(')')
    }
}
