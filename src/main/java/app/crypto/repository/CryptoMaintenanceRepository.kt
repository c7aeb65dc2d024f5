/*
 * Fetches the nearest upcoming maintenance for a transaction type from the remote API and turns it
 * into a domain model with the injected mapper. It also loads currency maintenance disclaimers for
 * trading. Each public maintenance getter fixes the transaction type and delegates to one private
 * helper.
 */
package app.crypto.repository

import app.crypto.api.CryptoMaintenanceApi
import app.crypto.mapper.CryptoCurrencyMaintenanceDisclaimersMapper
import app.crypto.mapper.CryptoMaintenanceMapper
import app.crypto.model.CryptoCurrencyMaintenanceDisclaimers
import app.crypto.model.CryptoMaintenance
import app.crypto.api.CryptoTransactionType
import com.fenretia.wallet.crypto.data.network.model.CryptoCurrencyMaintenanceDisclaimersResponse

class CryptoMaintenanceRepository(
    private val service: CryptoMaintenanceApi,
    private val mapper: CryptoMaintenanceMapper,
    private val disclaimersMapper: CryptoCurrencyMaintenanceDisclaimersMapper
) {
    /**
     * Errors from the service or the mapper reach the caller, because nothing in this path catches
     * them.
     */
    private suspend fun getNextCryptoMaintenanceFor(flow: CryptoTransactionType): CryptoMaintenance =
        service.getClosestMaintenance(flow).run(mapper::mapMaintenance)

    suspend fun getBalanceWithdrawalMaintenance(): CryptoMaintenance =
        getNextCryptoMaintenanceFor(CryptoTransactionType.BALANCE_WITHDRAWAL)

    suspend fun getTradingP2pMaintenance(): CryptoMaintenance =
        getNextCryptoMaintenanceFor(CryptoTransactionType.TRADING_P2P)

    suspend fun getWithdrawalMaintenance(): CryptoMaintenance =
        getNextCryptoMaintenanceFor(CryptoTransactionType.WITHDRAWAL)

    suspend fun getTradingCurrencyMaintenanceDisclaimers(): CryptoCurrencyMaintenanceDisclaimers {
        // Any failure of the disclaimers call is replaced by a default-constructed response, so
        // the mapper still runs and the caller gets a result rather than an exception.
        val disclaimers = runCatching { service.getCurrencyMaintenance(CryptoTransactionType.TRADING_P2P) }
            .getOrElse { CryptoCurrencyMaintenanceDisclaimersResponse() }
        return disclaimersMapper.mapDisclaimers(disclaimers)
    }
}
