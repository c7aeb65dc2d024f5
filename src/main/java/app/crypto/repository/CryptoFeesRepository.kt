/*
 * Passes fee lookups straight to the fees API and returns the responses unchanged. Flat fees need
 * a currency id. Every filter for FX fees is optional and defaults to null.
 */
package app.crypto.repository

import app.crypto.api.CryptoFeesApi
import com.fenretia.wallet.crypto.data.network.model.CryptoFxFeesResponse
import com.fenretia.wallet.crypto.data.network.model.FlatFeesResponse

class CryptoFeesRepository(
    private val cryptoFeesService: CryptoFeesApi
) {

    suspend fun getFlatFees(currencyId: String): FlatFeesResponse {
        return cryptoFeesService.getFlatFees(currencyId)
    }

    suspend fun getCryptoFxFees(
        accountId: String? = null,
        baseCurrency: String? = null,
        tradeMode: TradeMode? = null
    ): CryptoFxFeesResponse {
        // The trade mode is sent as the API's purpose argument.
        return cryptoFeesService.getFxFees(
            accountId = accountId,
            baseCurrency = baseCurrency,
            purpose = tradeMode
        )
    }
}
