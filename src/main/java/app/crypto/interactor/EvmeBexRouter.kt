/*
 * Sends a crypto withdrawal through one of two repository calls, choosing between them with a
 * remote-config flag. withdraw is the only public entry point. It reads the flag on every call, so
 * a config change takes effect on the next withdrawal without recreating the router. The legacy
 * path wraps the arguments, including customerId, in a WithdrawCryptoRequest. The V2 path passes
 * them directly and ignores customerId.
 */
package app.crypto.interactor

import app.crypto.repository.CryptoWithdrawalRepository
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import com.fenretia.wallet.crypto.domain.repository.EvmeBexRemoteConfig
import java.math.BigDecimal

class EvmeBexRouter(
    private val evmeBexRemoteConfig: EvmeBexRemoteConfig,
    private val cryptoWithdrawalRepository: CryptoWithdrawalRepository
) {

    suspend fun withdraw(
        tradeSessionId: String,
        customerId: String,
        accountId: Long,
        fiatAmount: BigDecimal,
        cryptoCurrency: String,
        cryptoAddress: String,
        networkCode: String,
        destinationTag: String?,
        custodianId: String?,
        hasNoDestinationTagConsent: Boolean?
    ): WithdrawCryptoResponse {
        // When the flag is on, customerId is accepted but not forwarded to the V2 call.
        return if (evmeBexRemoteConfig.isWithdrawalV2Enabled()) {
            // custodianId and destinationTag are both String? and are passed positionally. Keep
            // them in the order the private methods declare, or the two values swap silently.
            requestWithdrawal(
                tradeSessionId,
                accountId,
                fiatAmount,
                cryptoCurrency,
                cryptoAddress,
                networkCode,
                custodianId,
                destinationTag,
                hasNoDestinationTagConsent
            )
        } else {
            createWithdrawRequest(
                tradeSessionId,
                customerId,
                accountId,
                fiatAmount,
                cryptoCurrency,
                cryptoAddress,
                networkCode,
                custodianId,
                destinationTag,
                hasNoDestinationTagConsent
            )
        }
    }

    private suspend fun createWithdrawRequest(
        tradeSessionId: String,
        customerId: String,
        accountId: Long,
        fiatAmount: BigDecimal,
        cryptoCurrency: String,
        cryptoAddress: String,
        networkCode: String,
        custodianId: String?,
        destinationTag: String?,
        hasNoDestinationTagConsent: Boolean?
    ): WithdrawCryptoResponse {
        // The constructor arguments are positional. A null hasNoDestinationTagConsent is sent as
        // false here, unlike the V2 path.
        val request = WithdrawCryptoRequest(
            customerId,
            accountId,
            fiatAmount,
            cryptoCurrency,
            cryptoAddress,
            true,
            networkCode,
            custodianId,
            destinationTag,
            hasNoDestinationTagConsent ?: false
        )

        return cryptoWithdrawalRepository.withdrawCrypto(tradeSessionId, request)
    }

    private suspend fun requestWithdrawal(
        tradeSessionId: String,
        accountId: Long,
        fiatAmount: BigDecimal,
        cryptoCurrency: String,
        cryptoAddress: String,
        networkCode: String,
        custodianId: String?,
        destinationTag: String?,
        hasNoDestinationTagConsent: Boolean?
    ): WithdrawCryptoResponse {
        // accountId is converted to its decimal string form. hasNoDestinationTagConsent is
        // forwarded as nullable, so a missing consent stays null on this path.
        return cryptoWithdrawalRepository.withdrawCryptoV2(
            tradeSessionId,
            accountId.toString(),
            fiatAmount,
            cryptoCurrency,
            cryptoAddress,
            networkCode,
            custodianId,
            destinationTag,
            hasNoDestinationTagConsent
        )
    }
}
