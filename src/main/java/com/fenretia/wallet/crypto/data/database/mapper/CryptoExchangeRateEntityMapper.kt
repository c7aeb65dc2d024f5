/*
 * Converts cached exchange-rate entities to and from the domain model, storing buy and sell trade
 * info as JSON text. One Moshi adapter, built per mapper with a BigDecimal converter, writes
 * TradeInfo in toEntity and parses it in toExchangeRate; other fields copy unchanged.
 */
package com.fenretia.wallet.crypto.data.database.mapper

import crypto.cache.CryptoExchangeRateEntity
import com.fenretia.wallet.crypto.domain.model.TradeInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import app.crypto.model.CryptoExchangeRate
import java.math.BigDecimal

internal class CryptoExchangeRateEntityMapper {

    private val tradeInfoClass: java.lang.reflect.Type = Types.getRawType(TradeInfo::class.java)
    /**
     * The converter makes BigDecimal fields round-trip as JSON strings, so 1.50 is written as
     * "1.50" and read back with its scale kept.
     */
    private val tradeInfoAdapter: JsonAdapter<TradeInfo> =
        Moshi.Builder().add(BigDecimalJsonConverter).build().adapter(tradeInfoClass)

    /**
     * Throws IllegalStateException when stored buy or sell text parses to null, such as the
     * literal null.
     */
    fun toExchangeRate(entity: CryptoExchangeRateEntity): CryptoExchangeRate =
        CryptoExchangeRate(
            baseCurrencyId = entity.baseCurrencyId,
            quoteCurrencyId = entity.quoteCurrencyId,
            buyInfo = tradeInfoAdapter.fromJson(entity.buyInfo) ?: error("No buy info"),
            sellInfo = tradeInfoAdapter.fromJson(entity.sellInfo) ?: error("no sell info"),
            rateScale = entity.rateScale
        )

    fun toEntity(exchangeRate: CryptoExchangeRate): CryptoExchangeRateEntity =
        CryptoExchangeRateEntity(
            baseCurrencyId = exchangeRate.baseCurrencyId,
            quoteCurrencyId = exchangeRate.quoteCurrencyId,
            buyInfo = tradeInfoAdapter.toJson(exchangeRate.buyInfo),
            sellInfo = tradeInfoAdapter.toJson(exchangeRate.sellInfo),
            rateScale = exchangeRate.rateScale
        )

    private object BigDecimalJsonConverter {

        @FromJson
        fun fromJson(string: String): BigDecimal = BigDecimal(string)

        @ToJson
        fun toJson(value: BigDecimal): String {
            // toString may give exponent form like "1E+3", which BigDecimal(String) parses back to
            // an equal value.
            return value.toString()
        }
    }
}
