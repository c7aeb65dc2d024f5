/*
 * Builds an analytics report from screen parameters. It first turns the parameters into one of
 * three CashflowKey variants, chosen by which optional fields are set, and resolves the currency
 * id along the way. It then calls the matching AnalyticsRepository.get overload. For the basic and
 * dimension variants it also sets whether the currency dropdown should show, based on how many
 * non-crypto wallet accounts exist.
 */
package app.analytics3

import app.analytics2.AnalyticsRepository
import app.analytics5.AnalyticsParams
import app.cashflow.AnalyticsReport
import app.cashflow.CashflowKey
import com.fenretia.wallet.commons.api.model.Currency
import session.CurrencyRepository
import session.WalletAccountSource

class GetAnalyticsInteractor(
    private val analyticsRepository: AnalyticsRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
) {
    suspend operator fun invoke(params: AnalyticsParams): AnalyticsReport {
        // The key is built before any fetch, so invalid parameters or an unknown currency throw
        // before the repository is queried.
        return when (val query = getAnalyticsQuery(params)) {
            is CashflowKey.Basic -> fetchBasicAnalytics(query).let {
                it.copy(shouldShowCurrencyDropdown = hasMultipleWallets())
            }
            is CashflowKey.WithDimension -> fetchPeriodAnalytics(query).let {
                it.copy(shouldShowCurrencyDropdown = hasMultipleWallets())
            }
            is CashflowKey.WithDimensionAndOption -> fetchDetailedAnalytics(query)
        }
    }

    private suspend fun fetchBasicAnalytics(key: CashflowKey.Basic): AnalyticsReport {
        return analyticsRepository.get(key.currency, key.type, key.period)
    }

    private suspend fun fetchPeriodAnalytics(key: CashflowKey.WithDimension): AnalyticsReport {
        return analyticsRepository.get(key.currency, key.type, key.period, key.dimension)
    }

    private suspend fun fetchDetailedAnalytics(key: CashflowKey.WithDimensionAndOption): AnalyticsReport {
        return analyticsRepository.get(key.currency, key.type, key.period, key.dimension, key.option)
    }

    /**
     * The key variant depends on which of dimension and option are set. An option without a
     * dimension matches no branch and reaches the IllegalArgumentException. Each branch resolves
     * the currency itself, so an unknown id also throws here.
     */
    private suspend fun getAnalyticsQuery(params: AnalyticsParams): CashflowKey {
        return when {
            params.dimension == null && params.option == null -> {
                CashflowKey.Basic(
                    currency = getCurrencyById(params.currency),
                    type = params.type,
                    period = params.period
                )
            }
            params.dimension != null && params.option == null -> {
                CashflowKey.WithDimension(
                    currency = getCurrencyById(params.currency),
                    type = params.type,
                    period = params.period,
                    dimension = params.dimension
                )
            }
            params.dimension != null && params.option != null -> {
                CashflowKey.WithDimensionAndOption(
                    currency = getCurrencyById(params.currency),
                    type = params.type,
                    period = params.period,
                    dimension = params.dimension,
                    option = params.option
                )
            }
            else -> throw IllegalArgumentException("Invalid analytics arguments")
        }
    }

    /**
     * A null result from the repository becomes an IllegalArgumentException naming the id, so the
     * key always holds a real Currency.
     */
    private suspend fun getCurrencyById(currencyId: String): Currency {
        return currencyRepository.getCurrencyById(currencyId)
            ?: throw IllegalArgumentException("Currency not found: $currencyId")
    }

    /**
     * Crypto accounts are ignored, and the result is true only for two or more other accounts. For
     * example, one fiat and one crypto account gives false.
     */
    private suspend fun hasMultipleWallets(): Boolean {
        return walletAccountRepository.fetchWalletAccounts()
            .filterNot { it.currency.isCrypto }
            .size > 1
    }
}
