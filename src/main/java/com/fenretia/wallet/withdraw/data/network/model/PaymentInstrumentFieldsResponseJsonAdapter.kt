/*
 * Reads and writes PaymentInstrumentFieldsResponse, whose two properties both have default values.
 * fromJson tracks which names appeared in a bit mask. If both appeared, it calls the normal
 * constructor. Otherwise it calls, through reflection, a constructor that takes the mask and fills
 * in defaults for the missing ones. That constructor is looked up once and cached for later calls.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PaymentInstrumentFieldsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInstrumentFieldsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields", "profileDeterminerField")

    private val nullableListOfWithdrawFieldAdapter: JsonAdapter<List<WithdrawField>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WithdrawField::class.java), emptySet(), "fields")

    private val nullableWithdrawFieldAdapter: JsonAdapter<WithdrawField?> =
            moshi.adapter(WithdrawField::class.java, emptySet(), "profileDeterminerField")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentInstrumentFieldsResponse>? = null

    override fun fromJson(reader: JsonReader): PaymentInstrumentFieldsResponse {
        var localFields: List<WithdrawField>? = null
        var localProfileDeterminerField: WithdrawField? = null
        // A bit stays set for each property missing from the JSON, so its default value is used
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localFields = nullableListOfWithdrawFieldAdapter.fromJson(reader)
                    // Bit 0 stands for "fields"; for example, -1 and ~1 gives -2.
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    localProfileDeterminerField = nullableWithdrawFieldAdapter.fromJson(reader)
                    // Bit 1 stands for "profileDeterminerField"; with both present, the mask goes
                    // -1, then -2, then -4.
                    localMask = localMask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are cleared, so every property came from JSON and no defaults are
        // needed.
        return if (localMask == -4) {
            PaymentInstrumentFieldsResponse(
                    fields = localFields,
                    profileDeterminerField = localProfileDeterminerField)
        } else {
            // The looked-up signature is (List, WithdrawField, int mask, marker); the extra int
            // and marker select the defaults-aware constructor.
            val localConstructor: Constructor<PaymentInstrumentFieldsResponse> = this.constructorRef ?:
                    PaymentInstrumentFieldsResponse::class.java.getDeclaredConstructor(List::class.java,
                    WithdrawField::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // For example, if only "fields" was present, the mask is -2, so bit 1 is still set and
            // profileDeterminerField takes its default; the marker argument is passed as null.
            localConstructor.newInstance(localFields, localProfileDeterminerField, localMask, null)
        }
    }

    /**
     * A JSON null for either property reads back as null, and writes back subject to the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentInstrumentFieldsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        nullableListOfWithdrawFieldAdapter.toJson(writer, value_.fields)
        writer.name("profileDeterminerField")
        nullableWithdrawFieldAdapter.toJson(writer, value_.profileDeterminerField)
        writer.endObject()
    }

    /**
     * 21 + 31 + 1 = 53, the exact length of the text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("PaymentInstrumentFieldsResponse").append(')')
    }
}
