/*
 * Room implementation of CurrencyDataSource over the currencies table; both list queries sort by
 * _id ascending, and two queries also exclude rows flagged is_smt_only_currency.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fenretia.wallet.commons.api.model.Currency

@Dao
interface CurrencyDao : CurrencyDataSource {
    /**
     * Keeps only rows with is_crypto = 0 but does not filter is_smt_only_currency, so it can
     * return rows that getCurrenciesByCrypto(false) drops.
     */
    @Query("select * from currencies where is_crypto = 0 order by _id asc")
    override suspend fun getAllCurrencies(): List<Currency>

    @Query("select * from currencies where is_crypto = :isCrypto and is_smt_only_currency = 0 order by _id asc")
    override suspend fun getCurrenciesByCrypto(isCrypto: Boolean): List<Currency>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insertCurrencies(currencies: List<Currency>)

    @Query("select * from currencies where _id = :currencyId limit 1")
    override suspend fun getCurrencyById(currencyId: String): Currency?

    @Query("select * from currencies where _id = :currencyId and is_smt_only_currency = 0 limit 1")
    override suspend fun getFiatCurrencyById(currencyId: String): Currency?

    @Query("select count(_id) from currencies")
    override suspend fun getCurrencyCount(): Int
}
