/*
 * Converts a CryptoProfit to and from a JSON object with the keys avgBuyPrice and currency. Each
 * value is read and written through a BigDecimal or String adapter taken from the given Moshi
 * instance. Reading accepts the keys in any order and skips unknown keys, but it requires both
 * properties to be present and non-null. Writing always emits both keys in a fixed order.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * [com.squareup.moshi.JsonAdapter] for [CryptoProfit].
 */
public class CryptoProfitJsonAdapter(moshi: Moshi) : JsonAdapter<CryptoProfit>() {
    /**
     * The order of this list fixes the indices that selectName returns: 0 for avgBuyPrice, 1 for
     * currency, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avgBuyPrice", "currency")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "avgBuyPrice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currency")

    public override fun fromJson(reader: JsonReader): CryptoProfit {
        // Both locals stay null until their key is read, which is how a missing key is detected
        // after the loop.
        var avgBuyPrice: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // fails later with missingProperty; a repeated key simply overwrites the
                    // earlier value.
                    avgBuyPrice = bigDecimalAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("avgBuyPrice",
                            "avgBuyPrice", reader)

                }

                1 -> {
                    currency = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currency", "currency",
                            reader)

                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a missing property is reported only once the whole object
        // has been consumed.
        return CryptoProfit(
                avgBuyPrice = avgBuyPrice ?: throw
                        Util.missingProperty("avgBuyPrice",
                        "avgBuyPrice", reader),
                currency = currency ?: throw
                        Util.missingProperty("currency", "currency",
                        reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CryptoProfit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avgBuyPrice")
        bigDecimalAdapter.toJson(writer, value_.avgBuyPrice)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    /**
     * 34 is only the initial builder capacity and equals the length of
     * GeneratedJsonAdapter(CryptoProfit).
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CryptoProfit").append(')') }
}
