/*
 * Converts between JSON objects and CryptoExchangeRateResponse, reading keys in any order into
 * local holders and building the object after the JSON object closes. Four properties are
 * required, but rateScale has a Kotlin default of 0, so the adapter uses a bit mask to track
 * whether its key appeared. When it did, the normal constructor is called. When it did not, the
 * Kotlin synthetic constructor that applies defaults is found by reflection and cached for later
 * calls.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CryptoExchangeRateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CryptoExchangeRateResponse>() {
    /**
     * The indices 0 to 4 that selectName returns match the when branches in fromJson, and index 4
     * also matches bit 4 of the defaults mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseCurrency",
            "quoteCurrency",
            "buy",
            "sell",
            "rateScale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "baseCurrencyId")

    /**
     * One delegate serves both the buy and the sell objects.
     */
    private val tradeInfoResponseAdapter: JsonAdapter<TradeInfoResponse> =
            moshi.adapter(TradeInfoResponse::class.java, emptySet(), "buyInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "rateScale")

    @Volatile
    private var constructorRef: Constructor<CryptoExchangeRateResponse>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CryptoExchangeRateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CryptoExchangeRateResponse {
        var baseCurrencyId: String? = null
        var quoteCurrencyId: String? = null
        var buyInfo: TradeInfoResponse? = null
        var sellInfo: TradeInfoResponse? = null
        // The 0 is only a placeholder: on the reflective path the set mask bit makes the
        // constructor ignore it and apply the class default.
        var rateScale: Int? = 0
        reader.beginObject()
        // All bits set means every defaulted parameter still takes its default; bit 4 (0x10)
        // stands for rateScale, the fifth constructor parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    baseCurrencyId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("baseCurrencyId", "baseCurrency", reader)
                }
                1 -> {
                    quoteCurrencyId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("quoteCurrencyId", "quoteCurrency", reader)
                }
                2 -> {
                    buyInfo = tradeInfoResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("buyInfo", "buy", reader)
                }
                3 -> {
                    sellInfo = tradeInfoResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sellInfo", "sell", reader)
                }
                4 -> {
                    // An explicit JSON null for rateScale is an error, not a request for the
                    // default.
                    rateScale = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rateScale", "rateScale", reader)
                    // Clear the default bit of rateScale
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Example: with "rateScale": 8 the mask becomes -1 and 0xffffffef = 0xffffffef, so this
        // direct path runs with 8. Without the key the mask stays -1 and the reflective path
        // yields 0. rateScale!! cannot fail here, because the bit is cleared only after a non-null
        // value is stored.
        if (mask0 == 0xffffffef.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CryptoExchangeRateResponse(baseCurrencyId = baseCurrencyId ?: throw
                    Util.missingProperty("baseCurrencyId", "baseCurrency", reader),
                    quoteCurrencyId = quoteCurrencyId ?: throw
                    Util.missingProperty("quoteCurrencyId", "quoteCurrency", reader),
                    buyInfo = buyInfo ?: throw Util.missingProperty("buyInfo", "buy", reader),
                    sellInfo = sellInfo ?: throw Util.missingProperty("sellInfo", "sell", reader),
                    rateScale = rateScale!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CryptoExchangeRateResponse> =
                    this.constructorRef ?: CryptoExchangeRateResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            TradeInfoResponse::class.java,
                            TradeInfoResponse::class.java,
                            Int::class.java,
                            Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments are the five properties, then the mask, then null for the marker
            // parameter; the required ones still throw missingProperty, checked in order.
            return localConstructor.newInstance(baseCurrencyId ?: throw
                    Util.missingProperty("baseCurrencyId", "baseCurrency", reader), quoteCurrencyId ?: throw
                    Util.missingProperty("quoteCurrencyId", "quoteCurrency", reader), buyInfo ?: throw
                    Util.missingProperty("buyInfo", "buy", reader), sellInfo ?: throw
                    Util.missingProperty("sellInfo", "sell", reader), rateScale, mask0, null)
        }
    }

    /**
     * Always writes rateScale, even when it equals the default.
     */
    override fun toJson(writer: JsonWriter, value_: CryptoExchangeRateResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseCurrency")
        stringAdapter.toJson(writer, value_.baseCurrencyId)
        writer.name("quoteCurrency")
        stringAdapter.toJson(writer, value_.quoteCurrencyId)
        writer.name("buy")
        tradeInfoResponseAdapter.toJson(writer, value_.buyInfo)
        writer.name("sell")
        tradeInfoResponseAdapter.toJson(writer, value_.sellInfo)
        writer.name("rateScale")
        intAdapter.toJson(writer, value_.rateScale)
        writer.endObject()
    }
}
