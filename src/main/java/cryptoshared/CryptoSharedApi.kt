package cryptoshared

import com.fenretia.wallet.crypto.data.network.model.CryptoFxFeesResponse

/**
 * What the crypto screens outside the crypto module use of it.
 */
interface CryptoSharedApi {
    /**
     * Keeps the trade session id for the crypto calls that follow.
     */
    fun storeTradeSessionId(tradeSessionId: String)

    fun trackScreen(screenName: String)

    /**
     * The FX fees for the account (externalId) and the crypto instrument.
     */
    suspend fun fetchFeeEstimate(externalId: String?, instrument: String): CryptoFxFeesResponse

    /**
     * The fees text shown on the fees info, or null when there is none.
     */
    fun toFeesInfo(feeEstimate: CryptoFxFeesResponse): String?
}
