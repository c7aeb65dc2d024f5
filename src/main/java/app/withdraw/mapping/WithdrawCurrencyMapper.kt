/*
 * Joins withdraw currency responses with known currencies to produce one coin-network model for
 * each network a currency supports.
 */
package app.withdraw.mapping

import app.crypto3.CoinNetworkModel
import app.withdraw.mapping2.MaintenanceMapper
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexCurrencyResponse

class WithdrawCurrencyMapper(
    private val networkMapper: NetworkMapper,
    private val currencyMaintenanceMapper: MaintenanceMapper
) {
    fun buildWithdrawCurrencies(
        withdrawCryptoCurrencies: List<EvmeBexCurrencyResponse>,
        cryptoCurrencies: List<Currency>
    ): List<CoinNetworkModel> {
        // Currencies with no networks are dropped first. The rest are matched to the first
        // currency whose id equals currencyCode, and unmatched ones yield nothing. For example, a
        // matched response with three networks gives three models that share that currency and the
        // same mapped maintenance, which is null when the response has none.
        return withdrawCryptoCurrencies.filter { it.networks.isNotEmpty() }
            .flatMap { withdrawCurrency ->
                cryptoCurrencies.firstOrNull { it.id == withdrawCurrency.currencyCode }?.let { networkCurrency ->
                    withdrawCurrency.networks.map { network ->
                        CoinNetworkModel(
                            cryptoCurrency = networkCurrency,
                            network = networkMapper.fromResponse(network),
                            maintenance = withdrawCurrency.maintenance?.let { currencyMaintenanceMapper.mapMaintenance(it) }
                        )
                    }
                } ?: emptyList()
            }
    }
}
