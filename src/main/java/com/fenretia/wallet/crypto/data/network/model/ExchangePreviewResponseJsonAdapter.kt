/*
 * Decodes and encodes ExchangePreviewResponse JSON, requiring seven fields and letting
 * showVipStatus be absent or null. fromJson walks the object once, dispatching each known key by
 * its index in options to one of three shared adapters and storing the result in a nullable local.
 * Null checks happen at two points: a present key holding JSON null fails at once, while a key
 * that never appeared is caught only after endObject. toJson writes all eight keys in the order of
 * options.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.fenretia.wallet.commons.api.model.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("unused")
class ExchangePreviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExchangePreviewResponse>() {

    /**
     * The index in this list is the number selectName returns, so the branches in fromJson must
     * keep the same order: fromCurrency is 0 and showVipStatus is 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fromCurrency",
            "fromAmount",
            "toCurrency",
            "toAmount",
            "fee",
            "cryptoFxRate",
            "cryptoToCustomerFxRate",
            "showVipStatus"
        )

    /**
     * One adapter instance serves both fromCurrency and toCurrency.
     */
    private val currencyAdapter: JsonAdapter<Currency> =
        moshi.adapter(
            Currency::class.java,
            setOf(),
            "fromCurrency"
        )

    /**
     * Shared by all five BigDecimal fields: fromAmount, toAmount, fee and both rates.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(
            BigDecimal::class.java,
            setOf(),
            "fromAmount"
        )

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null can come
     * back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            setOf(),
            "showVipStatus"
        )

    /**
     * Returns a fully populated response or throws JsonDataException; a duplicate key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): ExchangePreviewResponse {

        // All locals start null, so null after the loop means the key never appeared.
        var fromCurrency: Currency? = null
        var fromAmount: BigDecimal? = null
        var toCurrency: Currency? = null
        var toAmount: BigDecimal? = null
        var fee: BigDecimal? = null
        var cryptoFxRate: BigDecimal? = null
        var cryptoToCustomerFxRate: BigDecimal? = null
        var showVipStatus: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // fromCurrency
                    fromCurrency = currencyAdapter.fromJson(reader)
                    // Example: {"fromCurrency": null, ...} throws here, reporting the JSON path,
                    // before any later key is read.
                    if (fromCurrency == null) {
                        throw Util.unexpectedNull("fromCurrency", "fromCurrency", reader)
                    }
                }

                1 -> {
                    // fromAmount
                    fromAmount = bigDecimalAdapter.fromJson(reader)
                    if (fromAmount == null) {
                        throw Util.unexpectedNull("fromAmount", "fromAmount", reader)
                    }
                }

                2 -> {
                    // toCurrency
                    toCurrency = currencyAdapter.fromJson(reader)
                    if (toCurrency == null) {
                        throw Util.unexpectedNull("toCurrency", "toCurrency", reader)
                    }
                }

                3 -> {
                    // toAmount
                    toAmount = bigDecimalAdapter.fromJson(reader)
                    if (toAmount == null) {
                        throw Util.unexpectedNull("toAmount", "toAmount", reader)
                    }
                }

                4 -> {
                    // fee
                    fee = bigDecimalAdapter.fromJson(reader)
                    if (fee == null) {
                        throw Util.unexpectedNull("fee", "fee", reader)
                    }
                }

                5 -> {
                    // cryptoFxRate
                    cryptoFxRate = bigDecimalAdapter.fromJson(reader)
                    if (cryptoFxRate == null) {
                        throw Util.unexpectedNull("cryptoFxRate", "cryptoFxRate", reader)
                    }
                }

                6 -> {
                    // cryptoToCustomerFxRate
                    cryptoToCustomerFxRate = bigDecimalAdapter.fromJson(reader)
                    if (cryptoToCustomerFxRate == null) {
                        throw Util.unexpectedNull("cryptoToCustomerFxRate", "cryptoToCustomerFxRate", reader)
                    }
                }

                // There is no null check here: null or absence leaves showVipStatus null, which
                // the constructor accepts.
                7 -> {
                    // showVipStatus (optional)
                    showVipStatus = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first because selectName leaves an unmatched name
                    // unread.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in this order, so when both fromAmount and fee are missing, only
        // fromAmount is reported.
        if (fromCurrency == null) throw Util.missingProperty("fromCurrency", "fromCurrency", reader)
        if (fromAmount == null) throw Util.missingProperty("fromAmount", "fromAmount", reader)
        if (toCurrency == null) throw Util.missingProperty("toCurrency", "toCurrency", reader)
        if (toAmount == null) throw Util.missingProperty("toAmount", "toAmount", reader)
        if (fee == null) throw Util.missingProperty("fee", "fee", reader)
        if (cryptoFxRate == null) throw Util.missingProperty("cryptoFxRate", "cryptoFxRate", reader)
        if (cryptoToCustomerFxRate == null) throw Util.missingProperty("cryptoToCustomerFxRate", "cryptoToCustomerFxRate", reader)

        // The checks above smart-cast every required local to non-null.
        return ExchangePreviewResponse(
            fromCurrency = fromCurrency,
            fromAmount = fromAmount,
            toCurrency = toCurrency,
            toAmount = toAmount,
            fee = fee,
            cryptoFxRate = cryptoFxRate,
            cryptoToCustomerFxRate = cryptoToCustomerFxRate,
            showVipStatus = showVipStatus
        )
    }

    /**
     * Writes the eight keys in the order of options; a null value throws NullPointerException
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ExchangePreviewResponse?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fromCurrency")
        currencyAdapter.toJson(writer, value.fromCurrency)
        writer.name("fromAmount")
        bigDecimalAdapter.toJson(writer, value.fromAmount)
        writer.name("toCurrency")
        currencyAdapter.toJson(writer, value.toCurrency)
        writer.name("toAmount")
        bigDecimalAdapter.toJson(writer, value.toAmount)
        writer.name("fee")
        bigDecimalAdapter.toJson(writer, value.fee)
        writer.name("cryptoFxRate")
        bigDecimalAdapter.toJson(writer, value.cryptoFxRate)
        writer.name("cryptoToCustomerFxRate")
        bigDecimalAdapter.toJson(writer, value.cryptoToCustomerFxRate)
        writer.name("showVipStatus")
        nullableBooleanAdapter.toJson(writer, value.showVipStatus)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length: a 21-character prefix, a 23-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ExchangePreviewResponse").append(')')
    }
}
