/*
 * Builds the data for a crypto withdraw screen. The repository's withdraw history is mapped into a
 * currency list, one currency is chosen from it, and that currency's limits and networks are then
 * loaded. The pieces are combined into a single CryptoBalanceWithdraw.
 */
package app.crypto.interactor

import app.crypto3.Network as Network2
import app.evmebex.CryptoBalanceWithdrawCurrency
import app.evmebex.CryptoBalanceWithdrawLimits
import app.crypto.withdraw3.CryptoBalanceWithdraw
import app.withdraw.mapping.NetworkMapper
import app.withdraw.mapping3.CryptoBalanceWithdrawMapper
import com.fenretia.wallet.crypto.domain.repository.CryptoBalanceWithdrawRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetCryptoBalanceWithdrawDataInteractor(
    private val cryptoBalanceWithdrawRepository: CryptoBalanceWithdrawRepository,
    private val withdrawCurrenciesMapper: CryptoBalanceWithdrawMapper,
    private val networkMapper: NetworkMapper
) {
    suspend operator fun invoke(): CryptoBalanceWithdraw = coroutineScope {
        val evmeBexDto = cryptoBalanceWithdrawRepository.loadWithdrawHistory()
        val cryptoDepositCurrencies = withdrawCurrenciesMapper.mapAll(evmeBexDto)
        val currentCurrency = pickCurrency(cryptoDepositCurrencies)

        // Runs only after a currency is chosen, since both requests are keyed by its code.
        val (limits, networks) = loadLimitsAndNetworks(currentCurrency.code)
        CryptoBalanceWithdraw(
            cryptoCurrencies = cryptoDepositCurrencies,
            currentCurrency = currentCurrency,
            limits = limits,
            networks = networks
        )
    }

    // Prefers the first currency that is not under active maintenance
    private fun pickCurrency(cryptoCurrencies: List<CryptoBalanceWithdrawCurrency>) =
        cryptoCurrencies.find {
            // A null maintenance counts as available. If every currency is under active
            // maintenance the first is used anyway, and an empty list makes first() throw.
            it.maintenance?.active != true
        } ?: cryptoCurrencies.first()

    suspend fun loadLimitsAndNetworks(currencyCode: String): Pair<CryptoBalanceWithdrawLimits, List<Network2>> = coroutineScope {
        // Each async is awaited at once, so limits are fetched fully before the networks request
        // starts.
        val limitsDto = async {
            cryptoBalanceWithdrawRepository.loadLimits(currencyCode)
        }.await()
        val limits = CryptoBalanceWithdrawLimits(
            limitsDto.maxAmount,
            limitsDto.minAmount
        )
        val networks = async {
            cryptoBalanceWithdrawRepository.loadNetworks(currencyCode).map {
                networkMapper.fromResponse(it)
            }
        }.await()

        Pair(
            limits,
            networks
        )
    }
}
