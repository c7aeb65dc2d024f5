/*
 * Converts the CurrencyAmount instruction detail to and from a JSON object with the keys value,
 * helpKey and highlighted. fromJson reads the keys in any order into locals and hands the nested
 * value to a CurrencyAmountResponse adapter obtained from the Moshi instance. It then builds the
 * object through the normal constructor, or, when highlighted was absent, through the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson writes the same
 * three keys back in a fixed order.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstructionDetailsResponse_CurrencyAmountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstructionDetailsResponse.CurrencyAmount>() {
    public override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("InstructionDetailsResponse.CurrencyAmount")
        append(')')
    }

    /**
     * selectName returns indices in this order: 0 for value, 1 for helpKey, 2 for highlighted. The
     * when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "helpKey",
        "highlighted")

    private val currencyAmountResponseAdapter: JsonAdapter<CurrencyAmountResponse> =
        moshi.adapter(CurrencyAmountResponse::class.java, emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "helpKey")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "highlighted")

    @Volatile
    private var constructorRef: Constructor<InstructionDetailsResponse.CurrencyAmount>? = null

    override fun fromJson(reader: JsonReader): InstructionDetailsResponse.CurrencyAmount {
        var value__: CurrencyAmountResponse? = null
        var helpKey: String? = null
        var highlighted: Boolean? = null
        // Every bit starts set, meaning use the default. Only bit 2, matching the third
        // constructor parameter highlighted, is cleared when that key appears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for value fails here, while a missing value key fails
                    // later with missingProperty. A repeated key overwrites the earlier one.
                    value__ = currencyAmountResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("value__", "value", reader)
                }
                1 -> {
                    helpKey = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    highlighted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"value":{...},"highlighted":null} leaves mask0 at -5 and takes this branch
        // with highlighted null. Omitting highlighted keeps mask0 at -1, and the else branch lets
        // the constructor apply the default false.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InstructionDetailsResponse.CurrencyAmount(
                value = value__ ?: throw Util.missingProperty("value__", "value", reader),
                helpKey = helpKey,
                highlighted = highlighted
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InstructionDetailsResponse.CurrencyAmount> =
                this.constructorRef ?:
                InstructionDetailsResponse.CurrencyAmount::class.java.getDeclaredConstructor(
                    CurrencyAmountResponse::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
           // The trailing mask and null marker fill the extra parameters of the defaults
           // constructor, matching the types passed to getDeclaredConstructor above.
           return localConstructor.newInstance(
                value__ ?: throw Util.missingProperty("value__", "value", reader),
                helpKey,
                highlighted,
                mask0,
                null
            )
        }
    }

    /**
     * A null argument throws rather than writing JSON null; nullable output needs the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: InstructionDetailsResponse.CurrencyAmount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        currencyAmountResponseAdapter.toJson(writer, value_.value)
        writer.name("helpKey")
        nullableStringAdapter.toJson(writer, value_.helpKey)
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value_.highlighted)
        writer.endObject()
    }
}
