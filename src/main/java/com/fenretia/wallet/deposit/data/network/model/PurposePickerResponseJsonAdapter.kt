/*
 * Converts between JSON objects and PurposePickerResponse, delegating each field to a nested
 * adapter taken once from the Moshi instance. fromJson accepts keys in any order and records in a
 * bit mask which fields appeared. It then builds the object through the plain constructor, or
 * reflectively through the constructor that fills defaults when something was absent. The cached
 * constructor is the only state that changes after construction.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurposePickerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurposePickerResponse>() {
    /**
     * Position in this list sets the selectName result: 0 for purposes, 1 for defaultDisclaimer,
     * and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purposes", "defaultDisclaimer")

    private val nullableListOfPurposeResponseAdapter: JsonAdapter<List<PurposeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurposeResponse::class.java),
            emptySet(), "purposes")

    private val nullableDisclaimerResponseAdapter: JsonAdapter<DisclaimerResponse?> =
        moshi.adapter(DisclaimerResponse::class.java, emptySet(), "defaultDisclaimer")

    @Volatile
    private var constructorRef: Constructor<PurposePickerResponse>? = null

    override fun fromJson(reader: JsonReader): PurposePickerResponse {
        var purposes: List<PurposeResponse>? = null
        var defaultDisclaimer: DisclaimerResponse? = null
        // All bits start set, and reading a field clears its bit, so a bit that is still set means
        // that key never appeared.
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
                    purposes = nullableListOfPurposeResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    defaultDisclaimer = nullableDisclaimerResponseAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 clear. If only purposes arrived, mask is 0xfffffffe, and the
        // reflective path leaves defaultDisclaimer at its default null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PurposePickerResponse(
                purposes,
                defaultDisclaimer
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PurposePickerResponse> =
                this.constructorRef ?:
                    PurposePickerResponse::class.java.getDeclaredConstructor(List::class.java,
                        DisclaimerResponse::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(purposes, defaultDisclaimer, mask, null)
        }
    }

    /**
     * Writes both names in a fixed order, passing each value, null included, to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PurposePickerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purposes")
        nullableListOfPurposeResponseAdapter.toJson(writer, value_.purposes)
        writer.name("defaultDisclaimer")
        nullableDisclaimerResponseAdapter.toJson(writer, value_.defaultDisclaimer)
        writer.endObject()
    }

    /**
     * 43 is the exact length of GeneratedJsonAdapter(PurposePickerResponse): 20 + 1 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter").append('(').append("PurposePickerResponse").append(')')
        }
}
