/*
 * Room data access for cached crypto exchange options, queried by base and quote currency id: bulk
 * insert, lookup of one pair or of all pairs for a base currency, a full read and a full delete.
 */
package app.crypto.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import crypto.cache.CryptoExchangeOptionEntity

@Dao
interface CryptoExchangeOptionDao {
    /**
     * A row clashing with an existing key replaces it instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOptions(cryptoExchangeOptions: List<CryptoExchangeOptionEntity>)

    @Query("select * from crypto_exchange_options where base_currency_id = :baseCurrencyId and quote_currency_id = :quoteCurrencyId")
    suspend fun getOption(baseCurrencyId: String, quoteCurrencyId: String): CryptoExchangeOptionEntity?

    @Query("select * from crypto_exchange_options")
    suspend fun getAllOptions(): List<CryptoExchangeOptionEntity>

    @Query("delete from crypto_exchange_options")
    suspend fun deleteAllOptions()

    @Query("select * from crypto_exchange_options where base_currency_id = :baseCurrencyId")
    suspend fun getOptionsByBaseCurrency(baseCurrencyId: String): List<CryptoExchangeOptionEntity>
}
