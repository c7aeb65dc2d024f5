/*
 * Converts coin-network models to UI models and back; on the way back, NetworkMapper rebuilds the
 * network from the UI model's network fields.
 */
package app.withdraw.mapping

import app.crypto.withdraw.WithdrawItem.CoinNetworkUiModel
import app.crypto3.CoinNetworkModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.gui.utils.CurrencyMapper

class EvraRelMapper(private val networkMapper: NetworkMapper) {
    /**
     * Yields one UI model per input, in order. The coin icon is looked up from the currency id,
     * and coinName falls back to tickerOrCurrencyId when currencyName is null.
     */
    fun toUiModels(currencies: List<CoinNetworkModel>): List<CoinNetworkUiModel> {
        return currencies.map { currency ->
            CoinNetworkUiModel(
                id = currency.cryptoCurrency.id,
                coinDrawableId = CurrencyMapper.getIconResIdForCurrency(currency.cryptoCurrency.id),
                networkCode = currency.network.code,
                networkName = currency.network.name,
                networkImageUrl = currency.network.imageUrl,
                coinDisplayCode = currency.cryptoCurrency.tickerOrCurrencyId,
                coinName = currency.cryptoCurrency.currencyName ?: currency.cryptoCurrency.tickerOrCurrencyId,
                decimalPlaces = currency.cryptoCurrency.decimalPlaces,
                maintenance = currency.maintenance
            )
        }
    }

    /**
     * Rebuilds the currency from UI fields: coinName becomes the name and coinDisplayCode the
     * ticker, so a name that fell back to the ticker in toUiModels comes back as that ticker
     * value.
     */
    fun toWalletCurrency(currency: CoinNetworkUiModel): CoinNetworkModel {
        return CoinNetworkModel(
            cryptoCurrency = Currency(
                id = currency.id,
                name = currency.coinName,
                decimalPlaces = currency.decimalPlaces,
                ticker = currency.coinDisplayCode,
            ),
            network = networkMapper.createNetworkInfo(currency.networkCode, currency.networkName, currency.networkImageUrl)
        )
    }
}
