/*
 * Loads the money transfer limits for one transfer and shows them on the limits view.
 * onMoneyTransferData reads the sender currency and both countries, builds a limits request, asks
 * the view to show loading and then calls postLimitsInfo. postLimitsInfo fetches the currency and
 * the limits info together, maps the pair into limit models and hands them to the view, or passes
 * any failure to onError.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.limits

import limitsrepository.LimitsRepository

import screenrecording.ScreenRecordingInteractor

import com.solvibex.skrillpayments.v2.ui.moneytransfer.limits.mapper.MoneyTransferLimitsMapper
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoRequest
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter

import session.CurrencyRepository
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import app.auth3.ModelProvider as PresenterFacade

import limitscontract.MoneyTransferLimitsView

class MoneyTransferLimitsPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val limitsRepository: LimitsRepository,
    private val moneyTransferLimitsMapper: MoneyTransferLimitsMapper,
    private val currencyRepository: CurrencyRepository
) : MoneyTransferPresenter<MoneyTransferLimitsView>(presenterFacade, screenRecordingInteractor),
    limitscontract.MoneyTransferLimitsPresenter {

    override fun onMoneyTransferData(moneyTransferData: MoneyTransferData) {
        val senderCurrency: String = moneyTransferData.get("senderCurrency")
        val senderCountry: String = moneyTransferData.get("senderCountry")
        val recipientCountry: String = moneyTransferData.get("recipientCountry")
        // The request takes its arguments by position: currency, then sender country, then
        // recipient country.
        val limitsRequest = LimitsInfoRequest(
            senderCurrency,
            senderCountry,
            recipientCountry
        )
        // Loading is requested before postLimitsInfo launches the fetches.
        applyOnView {
            showLoading()
        }
        postLimitsInfo(senderCurrency, limitsRequest)
    }

    private fun postLimitsInfo(senderCurrency: String, limitsRequest: LimitsInfoRequest) {
        launch {
            runCatching {
                // coroutineScope waits for both async children. If either one throws, the other is
                // cancelled and the exception reaches runCatching, so one failed fetch fails the
                // whole load.
                coroutineScope {
                    // Currency and limits are loaded in parallel
                    val currencyDeferred = async { currencyRepository.getCurrencyById(senderCurrency) }
                    val limitsDeferred = async { limitsRepository.getLimitsInfo(limitsRequest) }
                    // A null currency throws IllegalStateException with this message, and
                    // runCatching routes it to onError, so the mapper never receives a null
                    // currency.
                    checkNotNull(currencyDeferred.await()) {
                        "loadWalletOrSmtCurrencyByIdV2 returns null"
                    } to limitsDeferred.await()
                }
            }.map { (currency, limitsInfo) ->
                moneyTransferLimitsMapper.map(currency, limitsInfo)
            }.onSuccess { limitsModels ->
                applyOnView {
                    // On each successful load the view is cleared first and then given the new
                    // models.
                    clearLimits()
                    setLimits(limitsModels)
                }
            }.onFailure { throwable ->
                onError(throwable)
            }
        }
    }
}
