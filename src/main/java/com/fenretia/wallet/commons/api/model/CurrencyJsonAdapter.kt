/*
 * Converts Currency to and from JSON by matching the nine names in options and handing each value
 * to the Moshi adapter for its type. fromJson fills locals from the stream and records in a bit
 * mask which properties appeared. When all nine were read, it calls the plain constructor.
 * Otherwise it calls Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef, so absent properties take the defaults declared in Currency. toJson writes the
 * same nine names in the same order.
 */
package com.fenretia.wallet.commons.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "unused",
    "KotlinRedundantDiagnosticSuppress"
)
public class CurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Currency>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson and the
     * mask bits 0x1 through 0x100 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
        "isCrypto", "decimalPlaces", "increment", "isSmtOnlyCurrency", "ticker", "isInMaintenance",
        "isEnabledOnRegistration")

    /**
     * Used for the non-null id; fromJson turns a JSON null for id into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Used for name and ticker, the only two properties that accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCrypto")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "decimalPlaces")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "increment")

    @Volatile
    private var constructorRef: Constructor<Currency>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Currency").append(')') }

    public override fun fromJson(reader: JsonReader): Currency {
        // The locals start at Currency's defaults, but on the reflective path those values are
        // only placeholders, since the constructor replaces every value whose mask bit is still
        // set.
        var id: String? = null
        var currencyName: String? = null
        var isCrypto = false
        var decimalPlaces = 0
        var increment = 0.0
        var isSmtOnlyCurrency = false
        var ticker: String? = null
        var isInMaintenance = false
        var isEnabledOnRegistration: Boolean = true
        // Each property read clears its bit; properties still set get the constructor's default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is dropped together with its value, however deeply nested,
                    // so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a non-nullable property throws here, whereas an absent
                    // property later falls back to its default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    currencyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isCrypto = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCrypto",
                        "isCrypto", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    decimalPlaces = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "decimalPlaces", "decimalPlaces", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    increment = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("increment",
                        "increment", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isSmtOnlyCurrency = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSmtOnlyCurrency",
                        "isSmtOnlyCurrency", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    ticker = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isInMaintenance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInMaintenance",
                        "isInMaintenance", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    isEnabledOnRegistration = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabledOnRegistration",
                        "isEnabledOnRegistration", reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // The value -1 with its low nine bits cleared is -512, which means every property
        // appeared, so the direct constructor is enough. id is non-null here because its branch
        // throws on null.
        if (mask0 == -512) {
            return Currency(id as String,
                currencyName, isCrypto, decimalPlaces, increment, isSmtOnlyCurrency, ticker,
                isInMaintenance, isEnabledOnRegistration)
        }
        // For example, JSON without isEnabledOnRegistration leaves bit 0x100 set, so mask0 is -256
        // and this constructor substitutes true. A missing id likewise becomes the empty string.
        // The extra Int and DEFAULT_CONSTRUCTOR_MARKER parameters match the signature Kotlin
        // generates for constructors with default arguments.
        val localConstructor: Constructor<Currency> = this.constructorRef
            ?: Currency::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(id, currencyName, isCrypto, decimalPlaces, increment,
            isSmtOnlyCurrency, ticker, isInMaintenance, isEnabledOnRegistration, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: Currency?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written under the same name and in the same order that fromJson reads,
        // so the output can be read back through fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isCrypto")
        booleanAdapter.toJson(writer, value_.isCrypto)
        writer.name("decimalPlaces")
        intAdapter.toJson(writer, value_.decimalPlaces)
        writer.name("increment")
        doubleAdapter.toJson(writer, value_.increment)
        writer.name("isSmtOnlyCurrency")
        booleanAdapter.toJson(writer, value_.isSmtOnlyCurrency)
        writer.name("ticker")
        nullableStringAdapter.toJson(writer, value_.ticker)
        writer.name("isInMaintenance")
        booleanAdapter.toJson(writer, value_.isInMaintenance)
        writer.name("isEnabledOnRegistration")
        booleanAdapter.toJson(writer, value_.isEnabledOnRegistration)
        writer.endObject()
    }
}
