/*
 * Room row holding raw buy and sell info strings and a rate scale for one base/quote currency
 * pair.
 */
package crypto.cache

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key allows one rate row per ordered pair, so base/quote and quote/base are
 * separate rows.
 */
@Entity(
    tableName = "crypto_exchange_rates",
    primaryKeys = ["base_currency_id", "quote_currency_id"],
)
data class CryptoExchangeRateEntity(
    @ColumnInfo(name = "base_currency_id", typeAffinity = ColumnInfo.TEXT) val baseCurrencyId: String,
    @ColumnInfo(name = "quote_currency_id", typeAffinity = ColumnInfo.TEXT) val quoteCurrencyId: String,
    @ColumnInfo(name = "buy_info") val buyInfo: String,
    @ColumnInfo(name = "sell_info") val sellInfo: String,
    @ColumnInfo(name = "rate_scale", typeAffinity = ColumnInfo.INTEGER) val rateScale: Int,
)
