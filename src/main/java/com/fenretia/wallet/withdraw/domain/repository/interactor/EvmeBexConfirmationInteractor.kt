/*
 * Builds the crypto withdrawal preview shown on a confirmation screen, either once or by polling
 * on a timer. Both public entry points go through loadPreview. loadPreview turns the inputs and
 * the session's customer id into a WithdrawCryptoPreviewRequest, calls WithdrawalRepository, and
 * maps the response with mapPreview. The one-shot call lets request errors reach the caller. The
 * polling flow drops failed rounds and emits only results that differ from the last one.
 */
package com.fenretia.wallet.withdraw.domain.repository.interactor

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoPreviewRequest
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoPreviewResponse
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import cryptonetwork.AddressDetails
import dispatchers.DispatchersProvider
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import session.SessionStorage
import evmebex.CryptoPreviewItem

class EvmeBexConfirmationInteractor(
    private val withdrawalRepository: WithdrawalRepository,
    private val sessionStorage: SessionStorage,
    private val dispatchersProvider: DispatchersProvider
) {

    suspend fun loadWithdrawCryptoPreview(
        selectedAccountId: String,
        selectedAccountCurrencyDecimalPlaces: Int,
        amount: BigDecimal,
        cryptoCurrency: String,
        cryptoAddress: String?,
        network: AddressDetails
    ): CryptoPreviewItem {
        // Makes one request with no retry, so repository or mapping exceptions propagate to the
        // caller.
        return loadPreview(
            selectedAccountId = selectedAccountId,
            selectedAccountCurrencyDecimalPlaces = selectedAccountCurrencyDecimalPlaces,
            cryptoCurrency = cryptoCurrency,
            cryptoAddress = cryptoAddress,
            amount = amount,
            network = network
        )
    }

    fun loadWithdrawCryptoPreviewPeriodically(
        selectedAccountId: String,
        selectedAccountCurrencyDecimalPlaces: Int,
        amount: BigDecimal,
        cryptoCurrency: String,
        cryptoAddress: String,
        network: AddressDetails
    ): Flow<CryptoPreviewItem> = flow {
        // Polls the preview at a fixed interval; failed requests are skipped.
        while (true) {
            // The delay comes before the request, so the first preview arrives after one full
            // LOAD_INTERVAL, not at once.
            delay(LOAD_INTERVAL)
            // A failed round becomes null, so nothing is emitted and the loop waits for the next
            // tick. A non-numeric account id therefore fails quietly on every round.
            val preview = runCatching {
                loadPreview(
                    selectedAccountId = selectedAccountId,
                    selectedAccountCurrencyDecimalPlaces = selectedAccountCurrencyDecimalPlaces,
                    cryptoCurrency = cryptoCurrency,
                    cryptoAddress = cryptoAddress,
                    amount = amount,
                    network = network
                )
            }.getOrNull()
            preview?.let { emit(it) }
        }
    }.distinctUntilChanged().flowOn(dispatchersProvider.io())

    private suspend fun loadPreview(
        selectedAccountId: String,
        selectedAccountCurrencyDecimalPlaces: Int,
        cryptoCurrency: String,
        cryptoAddress: String?,
        amount: BigDecimal,
        network: AddressDetails
    ): CryptoPreviewItem {
        // accountId is parsed with toLong, which throws NumberFormatException for a non-numeric id
        // before any request is sent.
        val request = WithdrawCryptoPreviewRequest(
            userId = sessionStorage.customer?.id.toString(),
            accountId = selectedAccountId.toLong(),
            currenciesTo = cryptoCurrency,
            address = cryptoAddress,
            amount = amount,
            network = network.getNetworkType()
        )
        val response = withdrawalRepository.getWithdrawCryptoPreview(request)
        return mapPreview(
            selectedAccountId = selectedAccountId,
            withdrawResponseData = response,
            amount = amount,
            selectedAccountDecimalPlaces = selectedAccountCurrencyDecimalPlaces,
            network = network
        )
    }

    private fun mapPreview(
        selectedAccountId: String,
        withdrawResponseData: WithdrawCryptoPreviewResponse,
        amount: BigDecimal,
        selectedAccountDecimalPlaces: Int,
        network: AddressDetails
    ): CryptoPreviewItem {
        // requestedAmount and the decimal places come from the caller, while amounts, currencies
        // and network name come from the response. When arrivalTime is absent, both arrival fields
        // are null.
        return CryptoPreviewItem(
            selectedAccountId = selectedAccountId,
            requestedAmount = amount,
            requestedCurrency = withdrawResponseData.currency,
            address = withdrawResponseData.address,
            fee = BigDecimal(withdrawResponseData.fee),
            feeCurrency = withdrawResponseData.feeCurrency,
            totalAmount = withdrawResponseData.total,
            totalCurrency = withdrawResponseData.totalCurrency,
            networkName = withdrawResponseData.network,
            minimumAmount = withdrawResponseData.minimumAmount,
            selectedAccountDecimalPlaces = selectedAccountDecimalPlaces,
            arrivalTimeNumber = withdrawResponseData.arrivalTime?.time,
            arrivalTimeUnit = withdrawResponseData.arrivalTime?.granularity,
            rawNetwork = network
        )
    }

    companion object {
        /**
         * The polling interval in milliseconds, so each round starts 5000 ms after the previous
         * round finishes.
         */
        @VisibleForTesting
        const val LOAD_INTERVAL = 5000L
    }
}
