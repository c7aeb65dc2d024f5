/*
 * Builds id and display-name pairs for the cryptocurrencies that trade against the active wallet
 * account's currency. The account and the full currency list are fetched concurrently. Crypto
 * products are loaded once the account currency is known, kept when their quote currency matches
 * it, and each product's base currency is resolved against the currency list.
 */
package app.crypto.interactor

import app.crypto.model.CryptoExchangeOption
import app.crypto.repository.CryptoExchangeOptionsRepository
import com.fenretia.wallet.commons.api.model.Currency
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository

class LoadCryptoBonusCryptocurrenciesInteractor(
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyRepository: CurrencyRepository,
) {

    data class CurrencyModel(
        val id: String,
        val name: String
    )

    private suspend fun loadCryptoExchangeOptionsByQuoteCurrencyV2(quoteCurrency: String) =
        cryptoExchangeOptionsRepository.loadCryptoProducts().filter {
            /**
             * The comparison ignores case, so a quote currency of "eur" matches an account
             * currency of "EUR".
             */
            it.quoteCurrencyId.equals(quoteCurrency, true)
        }

    private fun findMatchingCurrency(
        exchangeOption: CryptoExchangeOption,
        currencies: List<Currency>,
    ) : Currency? = currencies.firstOrNull { it.id == exchangeOption.baseCurrencyId }

    private fun toCurrencyModel(currency: Currency) = CurrencyModel(
        id = currency.id,
        name = currency.currencyName ?: currency.id
    )

    suspend fun loadCryptocurrencies(): List<CurrencyModel> = coroutineScope {
        val walletAccountDeferred = async { walletAccountRepository.fetchActiveWalletAccount() }
        val allCurrenciesDeferred = async { currencyRepository.loadCurrencies(true) }
        val currency = walletAccountDeferred.await().currency
        val exchangeOptions = loadCryptoExchangeOptionsByQuoteCurrencyV2(currency.id)
        val cryptocurrencies = buildList {
            // Products whose base currency is missing from the list are dropped. If several
            // products share a base currency, that currency is added once per product. The
            // deferred list is awaited inside the loop, but its result is computed only once.
            exchangeOptions.forEach { ex ->
                allCurrenciesDeferred.await().let { availableCurrencies ->
                    findMatchingCurrency(ex, availableCurrencies)
                }?.also(::add)
            }
        }
        cryptocurrencies.map(::toCurrencyModel)
    }
}
