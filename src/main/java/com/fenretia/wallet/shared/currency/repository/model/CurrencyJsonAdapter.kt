/*
 * Converts Currency to and from JSON for Moshi, using the same nine keys as the class. fromJson
 * reads keys by position in a fixed option list and skips unknown names. It rejects JSON null for
 * any field other than name and ticker. A bit mask records which keys were absent. When every key
 * is present, the plain constructor runs. Otherwise a reflected defaults constructor, looked up
 * once and cached, fills absent fields with the class's declared defaults. toJson always writes
 * every field in the same order.
 */
package com.fenretia.wallet.shared.currency.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
    /**
     * selectName returns a key's index in this list, and that index is the case number matched in
     * fromJson, so the order here and the cases must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(@Suppress("ktlint:argument-list-wrapping")
        "id",
            "name",
            "isCrypto",
            "decimalPlaces",
            "increment",
            "isSmtOnlyCurrency",
            "ticker",
            "isInMaintenance",
            "isEnabledOnRegistration")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This one Boolean adapter serves all four boolean fields, just as nullableStringAdapter
     * serves both name and ticker.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCrypto")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "decimalPlaces")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "increment")

    /**
     * Caches the reflected defaults constructor once the first call with a missing key has looked
     * it up. Volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Currency>? = null
    /**
     * The local starting values only matter when a key is present. For an absent key, its mask bit
     * stays set and the class default is used, so isEnabledOnRegistration still comes out true
     * even though this local starts as false.
     */
    override fun fromJson(reader: JsonReader): Currency {
        @Suppress("ktlint:annotation")
        var currencyId: String? = null
        @Suppress("ktlint:annotation")
        var name: String? = null
        @Suppress("ktlint:annotation")
        var isCrypto: Boolean? = false
        @Suppress("ktlint:annotation")
        var decimalPlaces: Int? = 0
        @Suppress("ktlint:annotation")
        var increment: Double? = 0.0
        @Suppress("ktlint:annotation")
        var isSmtOnlyCurrency: Boolean? = false
        @Suppress("ktlint:annotation")
        var ticker: String? = null
        @Suppress("ktlint:annotation")
        var isInMaintenance: Boolean? = false
        @Suppress("ktlint:annotation")
        var isEnabledOnRegistration: Boolean? = false
        // All 32 bits start set. Reading key n clears bit n, so bits 0 to 8 track the nine fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options, and its whole value, are skipped, so extra keys in
                    // the input do no harm.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id, or for any of the boolean, int or double fields below,
                    // raises Moshi's unexpected-null error instead of being stored.
                    currencyId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                    // Clears bit 0; each later case clears the bit of its own index, up to
                    // 0xfffffeff for bit 8.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isCrypto = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isCrypto", "isCrypto", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    decimalPlaces = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("decimalPlaces", "decimalPlaces", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    increment = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull("increment", "increment", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isSmtOnlyCurrency = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isSmtOnlyCurrency", "isSmtOnlyCurrency", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    ticker = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isInMaintenance = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isInMaintenance", "isInMaintenance", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isEnabledOnRegistration = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isEnabledOnRegistration",
                            "isEnabledOnRegistration",
                            reader
                        )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Equality here means bits 0 to 8 are all cleared, so every key was present and every
        // local holds a parsed value.
        if (mask0 == 0xfffffe00.toInt()) {
            return Currency(
                currencyId!!,
                name,
                isCrypto!!,
                decimalPlaces!!,
                increment!!,
                isSmtOnlyCurrency!!,
                ticker,
                isInMaintenance!!,
                isEnabledOnRegistration!!)
        } else {
            // Looks up the Kotlin defaults constructor: the nine field types, one Int mask and the
            // marker type. Nine fields fit in a single 32-bit mask.
            val localConstructor: Constructor<Currency> = constructorRef ?: Currency::class.java.getDeclaredConstructor(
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Passes mask0 so that each set bit makes the constructor use that parameter's
            // default. For example, JSON with only id leaves bits 1 to 8 set, giving null name,
            // false isCrypto, 0 decimalPlaces and so on. The final null fills the marker slot.
            return localConstructor.newInstance(
                currencyId,
                name,
                isCrypto,
                decimalPlaces,
                increment,
                isSmtOnlyCurrency,
                ticker,
                isInMaintenance,
                isEnabledOnRegistration,
                mask0,
                null)
        }
    }

    /**
     * A null value is refused, so nullable use needs nullSafe(). A null name or ticker is passed
     * on to the writer, whose serializeNulls setting decides whether it appears.
     */
    override fun toJson(@Suppress("ktlint:argument-list-wrapping") writer: JsonWriter, value_: Currency?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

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

    /**
     * Names the adapter and its target type, for use in logs and error messages.
     */
    override fun toString(): String = buildString (capacity = 30){
        append("GeneratedJsonAdapter(").append("Currency").append(')')
    }
}
