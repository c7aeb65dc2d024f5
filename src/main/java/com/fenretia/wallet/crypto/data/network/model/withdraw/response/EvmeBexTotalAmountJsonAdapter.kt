/*
 * Converts EvmeBexTotalAmount to and from JSON, with fiatAmount and fiatCurrency required and the
 * crypto pair optional. While reading, fromJson tracks in a bit mask which optional keys were
 * seen. When both were present it calls the primary constructor; otherwise it calls Kotlin's
 * defaults constructor through reflection, so absent properties take their declared defaults. That
 * constructor is looked up once and cached in constructorRef. toJson always writes all four keys,
 * emitting the crypto keys even when their values are null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.math.BigDecimal

class EvmeBexTotalAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvmeBexTotalAmount>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fiatAmount",
        "fiatCurrency",
        "cryptoAmount",
        "cryptoCurrency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(java.math.BigDecimal::class.java,
        emptySet(), "fiatAmount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "fiatCurrency")

    /**
     * Unlike bigDecimalAdapter, results from this adapter and from nullableStringAdapter are
     * stored without a null check, so an explicit JSON null is accepted for the crypto fields.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "cryptoAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "cryptoCurrency")

    /**
     * The constructor is shared across threads through this volatile field; two first calls may
     * both look it up, and either result can be used.
     */
    @Volatile
    private var constructorRef: Constructor<EvmeBexTotalAmount>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EvmeBexTotalAmount {
        var fiatAmount: BigDecimal? = null
        var fiatCurrency: String? = null
        var cryptoAmount: BigDecimal? = null
        var cryptoCurrency: String? = null

                // All bits start set. Bit 2 (value 4) is cleared when cryptoAmount is read, and
                // bit 3 (value 8) is cleared when cryptoCurrency is read. A bit that is still set
                // tells the defaults constructor to use that parameter's default.
                var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fiatAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatAmount", "fiatAmount", reader)
                1 -> fiatCurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiatCurrency", "fiatCurrency", reader)
                2 -> {
                    cryptoAmount = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    cryptoCurrency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 3 cleared is 0xfffffff3, which means both optional keys were present.
        // If only cryptoAmount appeared, mask is 0xfffffff7 and the else branch runs, defaulting
        // cryptoCurrency to null.
        if (mask == 0xfffffff3.toInt()) {
                    return EvmeBexTotalAmount(
                fiatAmount = fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader),
                fiatCurrency = fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency", reader),
                cryptoAmount = cryptoAmount,
                cryptoCurrency = cryptoCurrency
            )
        } else {
                    // Some optional fields were absent: use the synthetic defaults constructor
                    var localConstructor = constructorRef
                    if (localConstructor == null) {
                        // The parameter list is the four properties, then the int mask, then the
                        // Util.DEFAULT_CONSTRUCTOR_MARKER type; null is passed for the marker in
                        // the call below.
                        localConstructor = EvmeBexTotalAmount::class.java.getDeclaredConstructor(BigDecimal::class.java, String::class.java, BigDecimal::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        constructorRef = localConstructor
                    }
                    return localConstructor.newInstance(
                fiatAmount ?: throw Util.missingProperty("fiatAmount", "fiatAmount", reader),
                fiatCurrency ?: throw Util.missingProperty("fiatCurrency", "fiatCurrency", reader),
                cryptoAmount,
                cryptoCurrency,
                mask,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EvmeBexTotalAmount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            writer.name("fiatAmount")
            bigDecimalAdapter.toJson(writer, value.fiatAmount)
            writer.name("fiatCurrency")
            stringAdapter.toJson(writer, value.fiatCurrency)
            writer.name("cryptoAmount")
            nullableBigDecimalAdapter.toJson(writer, value.cryptoAmount)
            writer.name("cryptoCurrency")
            nullableStringAdapter.toJson(writer, value.cryptoCurrency)
            endObject()
        }
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EvmeBexTotalAmount").append(')') }
}
