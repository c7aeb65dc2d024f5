/*
 * Hands profit queries to the profit API, for one currency or for all of them, and returns the
 * API's results without caching them.
 */
package app.crypto.repository

import app.crypto.api.CryptoProfitApi
import com.fenretia.wallet.crypto.data.network.model.CryptoProfit

class CryptoGainLossRepository(
    private val cryptoGainLossService: CryptoProfitApi
) {

    suspend fun getCryptoProfit(currencyId: String): CryptoProfit {
        return cryptoGainLossService.getProfit(currencyId)
    }

    suspend fun getCryptoProfits(): List<CryptoProfit> {
        return cryptoGainLossService.getProfits()
    }
}
