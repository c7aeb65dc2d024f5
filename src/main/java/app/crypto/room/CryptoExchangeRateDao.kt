/*
 * Room access to cached crypto exchange rates: a bulk insert, and a lookup of one rate by base and
 * quote currency id that returns null when no row matches.
 */
package app.crypto.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import crypto.cache.CryptoExchangeRateEntity

@Dao
interface CryptoExchangeRateDao {

    /**
     * Conflicting rows are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRates(rates: List<CryptoExchangeRateEntity>)

    @Query(
        "select * from crypto_exchange_rates " +
                "where base_currency_id = :baseCurrencyId and quote_currency_id = :quoteCurrencyId"
    )
    suspend fun getRate(
        baseCurrencyId: String,
        quoteCurrencyId: String
    ): CryptoExchangeRateEntity?
}
