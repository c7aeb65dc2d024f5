/*
 * Reads and writes DestinationFieldResponse JSON with Moshi, passing the field type and the
 * validation list to adapters obtained from the Moshi instance. Because field has a default,
 * fromJson records in a bitmask whether it was read. When it was, the public constructor runs;
 * when it wasn't, a reflective constructor that takes the mask fills in the default. That
 * reflective constructor is cached in constructorRef across calls.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.withdrawal.AddressType as CryptoWithdrawFieldType

internal class DestinationFieldResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationFieldResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("field", "validations")

    private val evmeBexFieldTypeAdapter: JsonAdapter<CryptoWithdrawFieldType> =
        moshi.adapter(CryptoWithdrawFieldType::class.java, emptySet(), "field")
    private val listOfDestinationFieldValidationAdapter: JsonAdapter<List<DestinationFieldValidation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DestinationFieldValidation::class.java),
            emptySet(),
            "validations",
        )

    /**
     * Looked up lazily on first use; if two threads race, both make the same lookup and store
     * equal values.
     */
    @Volatile
    private var constructorRef: Constructor<DestinationFieldResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DestinationFieldResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DestinationFieldResponse {
        var field_: CryptoWithdrawFieldType? = null
        var validations: List<DestinationFieldValidation>? = null
        // Every bit starts set, meaning every defaulted parameter will take its default; bit 0
        // stands for field.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    field_ = evmeBexFieldTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("field_", "field", reader)
                    // clear the bit of the defaulted parameter that was read
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> validations = listOfDestinationFieldValidationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("validations", "validations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: once field is read, mask0 goes from -1 (0xffffffff) to 0xfffffffe, so every
        // default was supplied and the plain constructor is called; validations is required either
        // way.
        if (mask0 == 0xfffffffe.toInt()) {
            return DestinationFieldResponse(
                field_ as CryptoWithdrawFieldType,
                validations ?: throw Util.missingProperty("validations", "validations", reader),
            )
        }
        // missing values fall back to the defaults of the synthetic constructor
        val localConstructor: Constructor<DestinationFieldResponse> = this.constructorRef
            ?: DestinationFieldResponse::class.java.getDeclaredConstructor(
                CryptoWithdrawFieldType::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // When field is absent, mask0 is still -1, so the set bit 0 tells the constructor to use
        // UNKNOWN; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            field_,
            validations ?: throw Util.missingProperty("validations", "validations", reader),
            mask0,
            null,
        )
    }

    /**
     * Both keys are always written, including field when it holds UNKNOWN.
     */
    override fun toJson(writer: JsonWriter, value_: DestinationFieldResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field")
        evmeBexFieldTypeAdapter.toJson(writer, value_.field)
        writer.name("validations")
        listOfDestinationFieldValidationAdapter.toJson(writer, value_.validations)
        writer.endObject()
    }
}
