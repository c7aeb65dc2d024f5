/*
 * Converts Rate to and from a JSON object with Moshi. fromJson matches keys against a fixed
 * options table and hands each value to a per-type adapter built once per instance. It also
 * records in a bit mask whether the defaultable rateType appeared. If it did, the primary
 * constructor runs directly; otherwise Kotlin's default-argument constructor, looked up by
 * reflection and cached, supplies the default. toJson writes all five fields in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import transfer.types.RateType
import java.lang.reflect.Constructor
import java.math.BigDecimal

/**
 * ADAPTER CLASS 'RATE' GENERATED WITH THE HELP OF MOSHI
 * */
class RateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rate>() {
    /**
     * Filled on the first fromJson that lacks rateType and reused afterwards; concurrent first
     * calls may each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Rate>? = null

    /**
     * Name order fixes the indexes selectName returns, 0 for rateType through 4 for quoteAmount,
     * so it must stay in step with the when branches below.
     */
    private val `options`: JsonReader.Options =
        JsonReader.Options.of("rateType", "baseCurrency", "baseAmount", "quoteCurrency", "quoteAmount")

    private val rateTypeAdapter: JsonAdapter<RateType> =
        moshi.adapter(RateType::class.java, emptySet(), "rateType")

    /**
     * One adapter serves both currency fields, just as bigDecimalAdapter serves both amounts.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseCurrency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "baseAmount")

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Rate): 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Rate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Rate {
        var rateType: RateType? = null
        var baseCurrency: String? = null
        var baseAmount: BigDecimal? = null
        var quoteCurrency: String? = null
        var quoteAmount: BigDecimal? = null
        // Bit 0 stays set while rateType is absent, so the constructor default applies
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here; only an absent key yields UNKNOWN.
                    rateType = rateTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rateType", "rateType", reader)
                    // Clears bit 0, so -1 (0xffffffff) becomes -2 (0xfffffffe).
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> baseCurrency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseCurrency", "baseCurrency", reader)
                2 -> baseAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseAmount", "baseAmount", reader)
                3 -> quoteCurrency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quoteCurrency", "quoteCurrency", reader)
                4 -> quoteAmount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quoteAmount", "quoteAmount", reader)
                -1 -> {
                    // For keys not in options, both the name and the value are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields throw only after the whole object is consumed, in either branch
        // below. A mask of -2 means rateType was read, so all arguments are known and no
        // reflection is needed.
        if (mask == 0xfffffffe.toInt()) {
            return Rate(
                rateType = rateType as RateType,
                baseCurrency = baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency", reader),
                baseAmount = baseAmount ?: throw Util.missingProperty("baseAmount", "baseAmount", reader),
                quoteCurrency = quoteCurrency
                    ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency", reader),
                quoteAmount = quoteAmount ?: throw Util.missingProperty("quoteAmount", "quoteAmount", reader)
            )
        }
        val localConstructor: Constructor<Rate> = this.constructorRef
            ?: Rate::class.java.getDeclaredConstructor(
                RateType::class.java,
                String::class.java,
                BigDecimal::class.java,
                String::class.java,
                BigDecimal::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached with mask -1, whose set bit 0 makes the synthetic constructor substitute
        // RateType.UNKNOWN for the null rateType; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            rateType,
            baseCurrency ?: throw Util.missingProperty("baseCurrency", "baseCurrency", reader),
            baseAmount ?: throw Util.missingProperty("baseAmount", "baseAmount", reader),
            quoteCurrency ?: throw Util.missingProperty("quoteCurrency", "quoteCurrency", reader),
            quoteAmount ?: throw Util.missingProperty("quoteAmount", "quoteAmount", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Rate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // rateType is written even when it holds UNKNOWN.
        writer.beginObject()
        writer.name("rateType")
        rateTypeAdapter.toJson(writer, value_.rateType)
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrency)
        writer.name("baseAmount")
        bigDecimalAdapter.toJson(writer, value_.baseAmount)
        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrency)
        writer.name("quoteAmount")
        bigDecimalAdapter.toJson(writer, value_.quoteAmount)
        writer.endObject()
    }
}
