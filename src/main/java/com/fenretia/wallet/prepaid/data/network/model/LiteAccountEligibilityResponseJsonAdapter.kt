/*
 * Converts LiteAccountEligibilityResponse to and from a JSON object with two boolean fields, which
 * are read and written through one shared Moshi boolean adapter. fromJson walks the object once
 * and matches each key against the options table. It records in a bit mask which fields it has
 * seen, and the mask then decides between the plain constructor and the reflective defaults
 * constructor, which is looked up once and cached. toJson writes both fields in a fixed order.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiteAccountEligibilityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiteAccountEligibilityResponse>() {
    /**
     * The order here fixes what selectName returns: 0 is prepaidCardComponentDisplayed and 1 is
     * skipDepositFlowEnabled, and the mask bits in fromJson follow these indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("prepaidCardComponentDisplayed", "skipDepositFlowEnabled")

    /**
     * Serves both boolean fields, since they share the same primitive type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "prepaidCardComponentDisplayed",
        )

    @Volatile
    private var constructorRef: Constructor<LiteAccountEligibilityResponse>? = null

    override fun fromJson(reader: JsonReader): LiteAccountEligibilityResponse {
        var prepaidCardComponentDisplayed: Boolean? = false
        var skipDepositFlowEnabled: Boolean? = false
        // Every bit starts set, meaning "use the default"; reading a field clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws JsonDataException instead of falling back to
                    // the default; if a key appears twice, the last value wins.
                    prepaidCardComponentDisplayed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "prepaidCardComponentDisplayed",
                            "prepaidCardComponentDisplayed",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    skipDepositFlowEnabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "skipDepositFlowEnabled",
                            "skipDepositFlowEnabled",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both bits are cleared: -1 with bits 0 and 1 removed is 0xfffffffc, so every field came
        // from the JSON.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiteAccountEligibilityResponse(
                prepaidCardComponentDisplayed = prepaidCardComponentDisplayed!!,
                skipDepositFlowEnabled = skipDepositFlowEnabled!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LiteAccountEligibilityResponse> =
                this.constructorRef ?: LiteAccountEligibilityResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults.
            // With only prepaidCardComponentDisplayed present, the mask is 0xfffffffe and bit 1 is
            // still set, so skipDepositFlowEnabled takes its declared default; the final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                prepaidCardComponentDisplayed,
                skipDepositFlowEnabled,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiteAccountEligibilityResponse?,
    ) {
        // Writing a null value needs the nullSafe() wrapper, because this adapter rejects null
        // directly.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("prepaidCardComponentDisplayed")
        booleanAdapter.toJson(writer, value_.prepaidCardComponentDisplayed)
        writer.name("skipDepositFlowEnabled")
        booleanAdapter.toJson(writer, value_.skipDepositFlowEnabled)
        writer.endObject()
    }

    /**
     * A capacity of 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(52) {
            append("GeneratedJsonAdapter(").append("LiteAccountEligibilityResponse").append(')')
        }
}
