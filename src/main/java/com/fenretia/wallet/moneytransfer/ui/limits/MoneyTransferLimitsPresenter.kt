/*
 * Loads money transfer limits for a sender currency, sender country and recipient country and
 * shows them on the limits view. loadLimits reads the three values, builds the request, shows
 * loading and hands off to postLimitsInfo. That method fetches the currency and the limits
 * concurrently, maps both into a list with a selected position, then hides loading and shows them.
 * Any failure, including a missing currency, goes to handleError.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoRequest
import com.fenretia.wallet.moneytransfer.ui.limits.mapper.MoneyTransferLimitsMapper
import session.CurrencyRepository
import app.auth3.ModelProvider as PresenterFacade
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import moneytransfer.repository.LimitsInfoRepository
import app.moneytransfer.base.MoneyTransferBasePresenter

internal class MoneyTransferLimitsPresenter(
    presenterFacade: PresenterFacade,
    private val limitsRepository: LimitsInfoRepository,
    private val moneyTransferLimitsMapper: MoneyTransferLimitsMapper,
    private val currencyRepository: CurrencyRepository
) : MoneyTransferBasePresenter<MoneyTransferLimitsView>(presenterFacade), MoneyTransferLimitsContract {

    override fun loadLimits(moneyTransferData: MoneyTransferData) {
        val senderCurrency = moneyTransferData.requireParamValue("senderCurrency")
        val senderCountry = moneyTransferData.requireParamValue("senderCountry")
        val recipientCountry = moneyTransferData.requireParamValue("recipientCountry")
        val request = LimitsInfoRequest(senderCurrency, senderCountry, recipientCountry)

        applyOnView {
            showLoading()
        }
        // The currency code is passed beside the request because it keys the separate currency
        // lookup.
        postLimitsInfo(senderCurrency, request)
    }

    private fun postLimitsInfo(currencyCode: String, request: LimitsInfoRequest) {
        launch {
            runCatching {
                // Sender currency and limits are loaded in parallel
                coroutineScope {
                    val currency = async { currencyRepository.getCurrencyByCode(currencyCode) }
                    val limitsUiModelList = async { limitsRepository.getLimitsInfo(request) }
                    // If either async throws, coroutineScope cancels the other and rethrows, so
                    // runCatching sees a single failure.
                    Pair(
                        currency.await()
                            ?: throw IllegalStateException(
                                    "loadWalletOrSmtCurrencyByIdV2 returns null"
                            ),
                        limitsUiModelList.await()
                    )
                }
            }.onSuccess { (currency, response) ->
                val limits = moneyTransferLimitsMapper.mapLimits(currency, response)
                // Loading is hidden here only on success; on failure that is left to handleError.
                applyOnView {
                    hideLoading()
                    showLimits(limits.limitsList, limits.selectedLimitsPosition)
                }
            }.onFailure {
                handleError(it)
            }
        }
    }
}
