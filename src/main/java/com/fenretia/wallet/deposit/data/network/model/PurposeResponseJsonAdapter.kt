/*
 * Reads and writes PurposeResponse JSON, requiring associatedPurpose and lastUsed to be present
 * and non-null, while valueKey and disclaimer may be missing. fromJson hands each value to its
 * field adapter and tracks in a bit mask which optional fields were seen. After the object closes,
 * the required fields are checked on whichever constructor path the mask selects. toJson emits all
 * four fields in declaration order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurposeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurposeResponse>() {
    /**
     * Positions here give the selectName results 0 to 3 that the when in fromJson switches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("valueKey", "associatedPurpose", "disclaimer", "lastUsed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "valueKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "associatedPurpose")

    private val nullableDisclaimerResponseAdapter: JsonAdapter<DisclaimerResponse?> =
        moshi.adapter(DisclaimerResponse::class.java, emptySet(), "disclaimer")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "lastUsed")

    @Volatile
    private var constructorRef: Constructor<PurposeResponse>? = null

    override fun fromJson(reader: JsonReader): PurposeResponse {
        var valueKey: String? = null
        var associatedPurpose: String? = null
        var disclaimer: DisclaimerResponse? = null
        var lastUsed: Boolean? = null
        // Bit n stands for the nth constructor parameter. Only bits 0 (valueKey) and 2
        // (disclaimer) are ever cleared, since the other two parameters have no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    valueKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null for this non-null field fails here; an absent key is
                    // caught later by missingProperty.
                    associatedPurpose = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("associatedPurpose", "associatedPurpose",
                            reader)
                }
                2 -> {
                    disclaimer = nullableDisclaimerResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // Same rule as associatedPurpose: a null value throws at once, and this field
                    // leaves the mask unchanged.
                    lastUsed = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastUsed", "lastUsed", reader)
                }
            }
        }
        reader.endObject()
        // 0xfffffffa is -1 with bits 0 and 2 cleared, which holds only when both valueKey and
        // disclaimer appeared. For {"associatedPurpose":"x","lastUsed":true}, mask stays -1 and
        // the reflective path runs.
        if (mask == 0xfffffffa.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PurposeResponse(
                valueKey,
                associatedPurpose ?: throw Util.missingProperty("associatedPurpose",
                        "associatedPurpose", reader),
                disclaimer,
                lastUsed ?: throw Util.missingProperty("lastUsed", "lastUsed", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PurposeResponse> =
                this.constructorRef ?:
                    PurposeResponse::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, DisclaimerResponse::class.java,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked here, so a missing associatedPurpose throws on
            // this path too. The mask makes the constructor use the null default for an unset
            // valueKey or disclaimer, and the final null fills the marker parameter.
            return localConstructor.newInstance(valueKey,
                associatedPurpose ?: throw Util.missingProperty("associatedPurpose",
                        "associatedPurpose", reader),
                disclaimer,
                lastUsed ?: throw Util.missingProperty("lastUsed", "lastUsed", reader),
                mask,
                null
            )
        }
    }

    /**
     * Writes every field, nulls included, through its adapter in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: PurposeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valueKey")
        nullableStringAdapter.toJson(writer, value_.valueKey)
        writer.name("associatedPurpose")
        stringAdapter.toJson(writer, value_.associatedPurpose)
        writer.name("disclaimer")
        nullableDisclaimerResponseAdapter.toJson(writer, value_.disclaimer)
        writer.name("lastUsed")
        booleanAdapter.toJson(writer, value_.lastUsed)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(PurposeResponse): 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter").append('(').append("PurposeResponse").append(')')
        }
}
