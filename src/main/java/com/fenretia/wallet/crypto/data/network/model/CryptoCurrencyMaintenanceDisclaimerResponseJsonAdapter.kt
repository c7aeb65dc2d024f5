/*
 * Moshi adapter for CryptoCurrencyMaintenanceDisclaimerResponse. fromJson records in a bitmask
 * which of the three fields appeared and uses the primary constructor only when all did. Otherwise
 * it goes through a cached reflective constructor that fills in the defaults. toJson always writes
 * all three fields.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CryptoCurrencyMaintenanceDisclaimerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoCurrencyMaintenanceDisclaimerResponse>() {
    private val options: JsonReader.Options = 
            JsonReader.Options.of("startDate", "endDate", "currencies")

    /**
     * Primitive long adapter shared by startDate and endDate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "startDate")

    /**
     * Types.newParameterizedType builds the List<String> type so that Moshi resolves a collection
     * adapter for String elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "currencies")

    @Volatile
    private var constructorRef: Constructor<CryptoCurrencyMaintenanceDisclaimerResponse>? = null

    override fun fromJson(reader: JsonReader): CryptoCurrencyMaintenanceDisclaimerResponse {
        // The starting 0L values never become the result for a missing date: its mask bit stays
        // set and the constructor supplies the declared default.
        var startDate: Long? = 0L
        var endDate: Long? = 0L
        var currencies: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for any field throws unexpectedNull rather than falling
                // back to the default.
                0 -> {
                    startDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                       "startDate", "startDate", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    endDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
                            "endDate", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    currencies = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                       "currencies", "currencies", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so every field arrived non-null and the casts
        // below cannot fail.
        if (mask0 == 0xfffffff8.toInt()) {
            // All properties were present, so the primary constructor can be used
            return CryptoCurrencyMaintenanceDisclaimerResponse(
                startDate = startDate as Long,
                endDate = endDate as Long,
                currencies = currencies as List<String>
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val localConstructor: Constructor<CryptoCurrencyMaintenanceDisclaimerResponse> =
                this.constructorRef
                    ?: CryptoCurrencyMaintenanceDisclaimerResponse::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only currencies gives mask 0xfffffffb, where bits 0 and 1 stay
            // set. As a result startDate and endDate take their default 0, while currencies is
            // used as read. Reflection unboxes the boxed longs for the primitive parameters, and
            // the final null fills the marker parameter.
            return localConstructor.newInstance(
                startDate,
                endDate,
                currencies,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value; wrap the adapter with nullSafe to accept one.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoCurrencyMaintenanceDisclaimerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        longAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value_.endDate)
        writer.name("currencies")
        listOfStringAdapter.toJson(writer, value_.currencies)
        writer.endObject()
    }

    /**
     * 65 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(")
                .append("CryptoCurrencyMaintenanceDisclaimerResponse").append(')')
        }
}
