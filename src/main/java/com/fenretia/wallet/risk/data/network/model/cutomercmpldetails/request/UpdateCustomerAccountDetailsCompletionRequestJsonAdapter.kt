/*
 * Converts UpdateCustomerAccountDetailsCompletionRequest to and from JSON with Moshi, delegating
 * each value to a string or list-of-string adapter obtained once from the Moshi instance. fromJson
 * records which keys appeared in a bitmask and picks the plain constructor or a reflective
 * defaults-aware one from that mask. The reflectively found constructor is cached in a shared
 * volatile field. toJson writes all five properties in a fixed order.
 */
package com.fenretia.wallet.risk.data.network.model.cutomercmpldetails.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCustomerAccountDetailsCompletionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCustomerAccountDetailsCompletionRequest>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "nationality",
            "intentOfUse",
            "sourceOfWealth",
            "secondNationality",
            "occupation",
        )

    /**
     * One instance is shared by the four String? properties; the name argument only labels the
     * adapter request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nationality",
        )

    /**
     * Reads and writes sourceOfWealth as a JSON array of strings, allowing null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "sourceOfWealth",
        )

    /**
     * Caches the defaults-aware constructor after the first lookup; if two threads race, each
     * finds an equivalent constructor, so a repeated lookup does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateCustomerAccountDetailsCompletionRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateCustomerAccountDetailsCompletionRequest {
        var nationality: String? = null
        var intentOfUse: String? = null
        var sourceOfWealth: List<String>? = null
        var secondNationality: String? = null
        var occupation: String? = null
        reader.beginObject()
        // All bits start set; each key read clears its own bit (nationality 1, intentOfUse 2,
        // sourceOfWealth 4, secondNationality 8, occupation 16). A key whose value is JSON null
        // still clears its bit.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nationality = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    intentOfUse = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sourceOfWealth = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    secondNationality = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    occupation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Unknown keys and their values are consumed and dropped, so extra server
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, meaning every key appeared, so the plain
        // constructor can take the values directly.
        if (mask == -32) {
            return UpdateCustomerAccountDetailsCompletionRequest(
                nationality = nationality,
                intentOfUse = intentOfUse,
                sourceOfWealth = sourceOfWealth,
                secondNationality = secondNationality,
                occupation = occupation,
            )
        } else {
            // Kotlin's defaults-aware constructor takes the five values, the int mask and a
            // marker; a set bit makes that parameter use its declared default.
            val localConstructor =
                constructorRef ?: UpdateCustomerAccountDetailsCompletionRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Example: with only nationality and occupation present, mask is -1 & ~1 & ~16 = -18,
            // so bits 2, 4 and 8 stay set and those three properties take their default of null.
            return localConstructor.newInstance(
                nationality,
                intentOfUse,
                sourceOfWealth,
                secondNationality,
                occupation,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: UpdateCustomerAccountDetailsCompletionRequest?,
    ) {
        // A null top-level value is rejected here; writing one needs nullSafe() around this
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, and null properties are still passed to the value
        // adapters.
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("intentOfUse")
        nullableStringAdapter.toJson(writer, value.intentOfUse)
        writer.name("sourceOfWealth")
        nullableListOfStringAdapter.toJson(writer, value.sourceOfWealth)
        writer.name("secondNationality")
        nullableStringAdapter.toJson(writer, value.secondNationality)
        writer.name("occupation")
        nullableStringAdapter.toJson(writer, value.occupation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCustomerAccountDetailsCompletionRequest)"
}
