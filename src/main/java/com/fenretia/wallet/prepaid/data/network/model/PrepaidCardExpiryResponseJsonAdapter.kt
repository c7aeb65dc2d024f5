/*
 * Converts PrepaidCardExpiryResponse to and from a JSON object with integer expiryMonth and
 * expiryYear keys, using one Int adapter from the supplied Moshi for both. fromJson records in a
 * bit mask which keys arrived. If both arrived it calls the two-argument constructor; if either is
 * absent it calls a constructor found by reflection that also takes the mask, so each missing
 * value comes from its Kotlin default. Unknown keys are skipped, and an explicit JSON null for
 * either key throws.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrepaidCardExpiryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepaidCardExpiryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expiryMonth", "expiryYear")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "expiryMonth")

    @Volatile
    private var constructorRef: Constructor<PrepaidCardExpiryResponse>? = null

    override fun fromJson(reader: JsonReader): PrepaidCardExpiryResponse {
        // The 0 is only a placeholder for the primitive parameter: when the key is absent its mask
        // bit stays set and the constructor uses the default instead.
        var expiryMonth: Int? = 0
        var expiryYear: Int? = 0
        // Starts with all bits set, and each key found clears its own bit. So -4 means both keys
        // arrived, while a read with only expiryMonth ends at -2, leaving bit 1 set so expiryYear
        // takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expiryMonth = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("expiryMonth", "expiryMonth", reader)
                    // Clear bit 0 to mark expiryMonth as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expiryYear = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("expiryYear", "expiryYear", reader)
                    // Clear bit 1 to mark expiryYear as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            return PrepaidCardExpiryResponse(expiryMonth!!, expiryYear!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrepaidCardExpiryResponse> =
                this.constructorRef ?:
                        PrepaidCardExpiryResponse::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(expiryMonth, expiryYear, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PrepaidCardExpiryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiryMonth")
        intAdapter.toJson(writer, value_.expiryMonth)
        writer.name("expiryYear")
        intAdapter.toJson(writer, value_.expiryYear)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PrepaidCardExpiryResponse")
        append(')') }
}
