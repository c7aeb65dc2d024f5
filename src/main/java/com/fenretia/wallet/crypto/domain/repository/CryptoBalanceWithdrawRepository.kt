/*
 * Exposes crypto-withdrawal operations by forwarding each call to CryptoBalanceWithdrawApi and
 * returning its response unchanged. Most methods are one-shot suspend calls; calculateAmounts
 * first packs its arguments into a request object. The preview is instead a cold polling Flow that
 * fetches again on a fixed interval for as long as it is collected, and it runs on the context
 * supplied by the injected ResultProvider.
 */
package com.fenretia.wallet.crypto.domain.repository

import activityresult.ResultProvider
import app.crypto.api.CryptoBalanceWithdrawApi
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawCalculateAmountsRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawPreviewRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.request.CryptoBalanceWithdrawRequest
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawAccountAvailabilityResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawCalculateAmountsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawLimitsResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawPreviewResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.CryptoBalanceWithdrawResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.NetworkResponse
import com.fenretia.wallet.crypto.data.network.model.withdraw.response.WithdrawCryptoResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.conflate
import java.math.BigDecimal

class CryptoBalanceWithdrawRepository(
    private val balanceWithdrawService: CryptoBalanceWithdrawApi,
    private val dispatcherProvider: ResultProvider
) {
    suspend fun calculateAmounts(
        currencyCode: String,
        networkCode: String,
        amount: BigDecimal
    ): CryptoBalanceWithdrawCalculateAmountsResponse {
        // Both codes and the amount are passed through as given, with no checks here.
        return this.balanceWithdrawService.calculateAmounts(
            CryptoBalanceWithdrawCalculateAmountsRequest(
                networkCode = networkCode,
                currencyCode = currencyCode,
                amount = amount
            )
        )
    }

    suspend fun withdrawCrypto(
        cryptoBalanceWithdrawRequest: CryptoBalanceWithdrawRequest
    ): WithdrawCryptoResponse {
        return balanceWithdrawService.createWithdraw(cryptoBalanceWithdrawRequest)
    }

    suspend fun accountAvailability(): CryptoBalanceWithdrawAccountAvailabilityResponse {
        return balanceWithdrawService.getAccountAvailability()
    }

    suspend fun loadLimits(cryptoCurrencyCode: String): CryptoBalanceWithdrawLimitsResponse {
        return this.balanceWithdrawService.getWithdrawLimits(cryptoCurrencyCode)
    }

    suspend fun loadNetworks(cryptoCurrencyCode: String): List<NetworkResponse> {
        return this.balanceWithdrawService.getNetworks(cryptoCurrencyCode)
    }

    /**
     * Each collection starts its own endless loop. The loop ends only when the collector cancels,
     * or when previewWithdraw throws, in which case the exception reaches the collector.
     */
    fun loadBalanceWithdrawPreview(
        cryptoBalanceWithdrawPreviewRequest: CryptoBalanceWithdrawPreviewRequest
    ): Flow<CryptoBalanceWithdrawPreviewResponse> = flow {
        // Polls the preview every 15 seconds
        while (true) {
            // Because of conflate, this emit does not wait on a slow collector, which then sees
            // only the newest preview. flowOn runs this loop and its network calls on the context
            // from getResponse().
            emit(balanceWithdrawService.previewWithdraw(cryptoBalanceWithdrawPreviewRequest))
            // The first preview is emitted at once and later ones come 15 seconds apart; delay
            // also lets cancellation stop the loop here.
            delay(15_000)
        }
    }.conflate().flowOn(dispatcherProvider.getResponse())

    suspend fun loadWithdrawHistory(): List<CryptoBalanceWithdrawResponse> {
        return this.balanceWithdrawService.getWithdrawCurrencies()
    }

    companion object
}
