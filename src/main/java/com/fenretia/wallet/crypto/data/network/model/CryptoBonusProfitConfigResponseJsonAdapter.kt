/*
 * Converts CryptoBonusProfitConfigResponse to and from JSON with three shared field adapters taken
 * from the given Moshi. fromJson reads all eight keys, in any order, into nullable locals. Only
 * after the object closes does it check that each key was present, then calls the primary
 * constructor. An explicit null or a missing key throws rather than producing a partial object.
 * toJson writes every field back under the same JSON keys used for reading.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import com.squareup.moshi.internal.Util

public class CryptoBonusProfitConfigResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CryptoBonusProfitConfigResponse>() {
    /**
     * Indexes 0 to 7 returned by selectName follow this order, so it must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remainingDays", "profitAmount",
            "profitCurrency", "cryptoCurrency", "profitPercentage", "cryptoRateOnGrant",
            "grantedWalletAmount", "grantedWalletCurrency")

    /**
     * Moshi's int adapter reads via nextInt, so a fractional number such as 3.5 is rejected rather
     * than truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "remainingDays")

    /**
     * Moshi has no built-in BigDecimal adapter, so this lookup depends on one being registered
     * with the Moshi passed in. The same adapter serves all four decimal fields.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "profitAmount")

    /**
     * One string adapter is shared by the three currency id fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "profitCurrencyId")

    /**
     * Nullable locals tell "not seen" apart from a read value. A key that appears twice keeps its
     * last value.
     */
    public override fun fromJson(reader: JsonReader): CryptoBonusProfitConfigResponse {
        var remainingDays: Int? = null
        var profitAmount: BigDecimal? = null
        var profitCurrencyId: String? = null
        var cryptoCurrencyId: String? = null
        var profitPercentage: BigDecimal? = null
        var cryptoRateOnGrant: BigDecimal? = null
        var grantedWalletAmount: BigDecimal? = null
        var grantedWalletCurrencyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, naming both the Kotlin
                    // property and the JSON key.
                    remainingDays = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("remainingDays", "remainingDays", reader)
                }
                1 -> {
                    profitAmount = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profitAmount", "profitAmount", reader)
                }
                2 -> {
                    // The error names differ here: the property is profitCurrencyId, but the JSON
                    // key is profitCurrency.
                    profitCurrencyId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profitCurrencyId", "profitCurrency", reader)
                }
                3 -> {
                    cryptoCurrencyId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cryptoCurrencyId", "cryptoCurrency", reader)
                }
                4 -> {
                    profitPercentage = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profitPercentage", "profitPercentage", reader)
                }
                5 -> {
                    cryptoRateOnGrant = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cryptoRateOnGrant", "cryptoRateOnGrant", reader)
                }
                6 -> {
                    grantedWalletAmount = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("grantedWalletAmount", "grantedWalletAmount", reader)
                }
                7 -> {
                    grantedWalletCurrencyId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("grantedWalletCurrencyId", "grantedWalletCurrency",
                            reader)
                }
            }
        }
        // Absence checks run only after the closing brace is consumed, so the reader is positioned
        // after the whole object when missingProperty fires.
        reader.endObject()

        // Missing keys are checked in argument order and the first one throws. For example, input
        // lacking both profitAmount and cryptoCurrency reports profitAmount.
        return CryptoBonusProfitConfigResponse(
            remainingDays = remainingDays ?: throw Util.missingProperty("remainingDays", "remainingDays",
                    reader),
            profitAmount = profitAmount ?: throw Util.missingProperty("profitAmount", "profitAmount", reader),
            profitCurrencyId = profitCurrencyId ?: throw Util.missingProperty("profitCurrencyId",
                    "profitCurrency", reader),
            cryptoCurrencyId = cryptoCurrencyId ?: throw Util.missingProperty("cryptoCurrencyId",
                    "cryptoCurrency", reader),
            profitPercentage = profitPercentage ?: throw Util.missingProperty("profitPercentage",
                    "profitPercentage", reader),
            cryptoRateOnGrant = cryptoRateOnGrant ?: throw Util.missingProperty("cryptoRateOnGrant",
                    "cryptoRateOnGrant", reader),
            grantedWalletAmount = grantedWalletAmount ?: throw Util.missingProperty("grantedWalletAmount",
                    "grantedWalletAmount", reader),
            grantedWalletCurrencyId = grantedWalletCurrencyId ?: throw Util.missingProperty(
                    "grantedWalletCurrencyId", "grantedWalletCurrency", reader),
        )
    }

    /**
     * A null root value throws; callers needing null output must use the nullSafe() wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: CryptoBonusProfitConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order, which need not match the order they were read in.
        writer.beginObject()
        writer.name("remainingDays")
        intAdapter.toJson(writer, value_.remainingDays)
        writer.name("profitAmount")
        bigDecimalAdapter.toJson(writer, value_.profitAmount)
        writer.name("profitCurrency")
        stringAdapter.toJson(writer, value_.profitCurrencyId)
        writer.name("cryptoCurrency")
        stringAdapter.toJson(writer, value_.cryptoCurrencyId)
        writer.name("profitPercentage")
        bigDecimalAdapter.toJson(writer, value_.profitPercentage)
        writer.name("cryptoRateOnGrant")
        bigDecimalAdapter.toJson(writer, value_.cryptoRateOnGrant)
        writer.name("grantedWalletAmount")
        bigDecimalAdapter.toJson(writer, value_.grantedWalletAmount)
        writer.name("grantedWalletCurrency")
        stringAdapter.toJson(writer, value_.grantedWalletCurrencyId)
        writer.endObject()
    }

    /**
     * Capacity 53 matches the label: 21 prefix characters, 31 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("CryptoBonusProfitConfigResponse")
            append(')')
    }
}
