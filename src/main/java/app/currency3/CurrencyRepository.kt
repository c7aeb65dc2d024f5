/*
 * Supplies the currency list by passing each call straight to the local asset provider.
 */
package app.currency3

import com.fenretia.wallet.commons.api.model.Currency

class CurrencyRepository constructor(
        private val currencyLocalProvider: CurrencyLocalProvider
) {

    suspend fun getAll(): List<Currency> {
        return currencyLocalProvider.getAll()
    }

}
