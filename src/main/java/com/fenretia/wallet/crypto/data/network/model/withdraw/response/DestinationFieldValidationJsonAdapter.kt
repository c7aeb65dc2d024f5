/*
 * Converts DestinationFieldValidation to and from a JSON object with the keys type and value,
 * handing each field to an adapter obtained from the Moshi instance. fromJson records in a bit
 * mask whether type was seen. When it was, fromJson calls the primary constructor. When it was
 * not, it calls a defaults constructor found by reflection and cached in constructorRef after the
 * first lookup. toJson always writes both keys, type first.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class DestinationFieldValidationJsonAdapter(moshi: Moshi) : JsonAdapter<DestinationFieldValidation>() {

    /**
     * The position in this list is what selectName returns, so 0 means type and 1 means value; any
     * other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val typeAdapter: JsonAdapter<DestinationFieldValidation.ValidationType> = moshi.adapter(
        DestinationFieldValidation.ValidationType::class.java,
        emptySet(),
        "type"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<DestinationFieldValidation>? = null

    override fun fromJson(reader: JsonReader): DestinationFieldValidation {
        var type: DestinationFieldValidation.ValidationType? = null
        var value: String? = null

        // All bits start set, and reading type clears bit 0: -1 and -2 gives -2. So -1 means type
        // was absent and -2 means it was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields don't make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit JSON null for type is rejected here, while a missing type key
                    // goes to the defaults constructor instead.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                    mask = mask and -2
                }

                // value has no mask bit, so it is required in both branches; if the key repeats,
                // the last value read is kept.
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // -2 proves that type was read, so type!! cannot fail in this branch.
        return if (mask == -2) {
            DestinationFieldValidation(
                type!!,
                value ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            // A defaulted property was absent, so the synthetic defaults constructor fills it in
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: DestinationFieldValidation::class.java.getDeclaredConstructor(
                    DestinationFieldValidation.ValidationType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                    .also { this.constructorRef = it }

            // The mask tells the defaults constructor which parameters to replace with their
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                type,
                value ?: throw Util.missingProperty("value__", "value", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DestinationFieldValidation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(
            writer,
            value_.type
        )

        writer.name("value")
        stringAdapter.toJson(
            writer,
            value_.value
        )

        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of the built text: 21 + 26 + 1 characters.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("DestinationFieldValidation")
                .append(')')
        }
    }
}
