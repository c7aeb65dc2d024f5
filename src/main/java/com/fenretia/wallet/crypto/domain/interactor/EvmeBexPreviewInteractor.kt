/*
 * Builds withdrawal preview requests from an account, a fiat amount and a coin network, and sends
 * them through the withdrawal repository. It can send a single request or repeat the request on a
 * fixed cadence as a cold flow. fetchPreview and loadPeriodically use the V1 request and response,
 * while fetchPreviewV2 and loadPeriodicallyV2 use V2. Both polling flows run upstream in the
 * context from dispatchersProvider.getResponse() and are conflated, so a slow collector only sees
 * the newest preview. Polling ends only when collection is cancelled.
 */
package com.fenretia.wallet.crypto.domain.interactor

import session.SessionStorage
import activityresult.ResultProvider
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.EvmeBexPreviewRequestV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.WithdrawCryptoPreviewRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.EvmeBexPreviewResponseV2
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoPreviewResponse
import app.crypto3.CoinNetworkModel
import app.crypto.repository.CryptoWithdrawalRepository
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate

/**
 * Holds no mutable state; each preview is a new repository call built from the arguments.
 */
class EvmeBexPreviewInteractor(
    private val withdrawalRepository: CryptoWithdrawalRepository,
    private val sessionStorage: SessionStorage,
    private val dispatchersProvider: ResultProvider,
) {

    companion object {
        /**
         * An interval for doing network requests and updating preview response.
         */
        @VisibleForTesting
        const val LOAD_INTERVAL = 5000L
    }

    /**
     * The last sync time is sent as a string, and the account id is parsed with toLong, so a
     * non-numeric id such as "abc" throws NumberFormatException before any request is made.
     */
    suspend fun fetchPreview(
        selectedAccountId: String,
        fiatAmount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String? = null,
    ) = withdrawalRepository.previewWithdrawCrypto(
        WithdrawCryptoPreviewRequest(
            sessionStorage.getLastSyncTime().toString(),
            selectedAccountId.toLong(),
            coinNetworkModel.cryptoCurrency.code,
            cryptoAddress,
            fiatAmount,
            coinNetworkModel.network.code
        )
    )

    /**
     * Unlike V1, the account id is sent as the string it arrives as. The consent flag is sent as
     * noDestinationTagConsent.
     */
    private suspend fun fetchPreviewV2(
        selectedAccountId: String,
        coinNetworkModel: CoinNetworkModel,
        fiatAmount: BigDecimal,
        fiatCurrency: String,
        cryptoAddress: String?,
        destinationTag: String?,
        hasNoDestinationTagConsent: Boolean
    ): EvmeBexPreviewResponseV2 {
        // The repository result is returned unchanged; any exception it throws reaches
        // loadPeriodicallyV2 without being caught.
        return withdrawalRepository.previewWithdrawCryptoV2(
            EvmeBexPreviewRequestV2(
                accountId = selectedAccountId,
                cryptoCurrency = coinNetworkModel.cryptoCurrency.code,
                fiatCurrency = fiatCurrency,
                fiatAmount = fiatAmount,
                network = coinNetworkModel.network.code,
                cryptoAddress = cryptoAddress,
                destinationTag = destinationTag,
                hasNoDestinationTagConsent = hasNoDestinationTagConsent
            )
        )
    }

    fun loadPeriodically(
        selectedAccountId: String,
        fiatAmount: BigDecimal,
        coinNetworkModel: CoinNetworkModel,
        cryptoAddress: String,
    ): Flow<WithdrawCryptoPreviewResponse> {
        return flow {
            while (true) {
                // A failed round, such as a bad account id or a network error, emits nothing, and
                // the loop still waits and tries again.
                runCatching {
                    fetchPreview(selectedAccountId, fiatAmount, coinNetworkModel, cryptoAddress)
                }.onSuccess { response ->
                    emit(response)
                }
                // The wait starts only after the request finishes, so a request that takes 1 s
                // gives about 6 s between emissions.
                delay(LOAD_INTERVAL)
            }
        }.conflate().flowOn(dispatchersProvider.getResponse())
    }

    fun loadPeriodicallyV2(
        selectedAccountId: String,
        coinNetworkModel: CoinNetworkModel,
        fiatAmount: BigDecimal,
        fiatCurrency: String,
        cryptoAddress: String? = null,
        destinationTag: String? = null,
        hasNoDestinationTagConsent: Boolean = false,
    ): Flow<EvmeBexPreviewResponseV2> {
        return flow {
            while (true) {
                // There is no runCatching here, so a single failing request ends the whole flow
                // with that exception.
                val response = fetchPreviewV2(
                    selectedAccountId = selectedAccountId,
                    coinNetworkModel = coinNetworkModel,
                    fiatAmount = fiatAmount,
                    fiatCurrency = fiatCurrency,
                    cryptoAddress = cryptoAddress,
                    destinationTag = destinationTag,
                    hasNoDestinationTagConsent = hasNoDestinationTagConsent,
                )
                emit(response)
                // This 15 s wait is set here and is not tied to LOAD_INTERVAL.
                delay(15000L)
            }
        }.conflate().flowOn(dispatchersProvider.getResponse())
    }

}
