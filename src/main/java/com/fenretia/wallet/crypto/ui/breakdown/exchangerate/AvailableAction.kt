/*
 * Presenter that maps a breakdown configuration to a UI model inside launch and pushes the result
 * to the attached view. On success the description is always shown and each row appears only when
 * its value is present. Any exception from the mapper goes to onError instead.
 */
package com.fenretia.wallet.crypto.ui.breakdown.exchangerate

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import A8.CryptoExchangeRateBreakdownMapper

class AvailableAction(
    private val exchangeRateBreakdownMapper: CryptoExchangeRateBreakdownMapper,
    presenterFacade: ModelProvider
) :
    BasePresenter<AdditionalDetailsContract>(presenterFacade),
    EvmeBexPreviewUiMapper {

    override fun initViews(configuration: CryptoExchangeRateBreakdownConfiguration) {
        launch {
            // runCatching routes a mapper exception to onFailure, so a failed mapping shows no
            // description and no row.
            runCatching {
                exchangeRateBreakdownMapper.mapToUiModel(configuration)
            }
                .onSuccess { uiModel ->
                    runOnView {
                        showDescription(uiModel.description)
                    }
                    // A null rate, exchange rate or rate in customer currency skips its callback,
                    // so that row keeps its layout state.
                    uiModel.rate?.let { rate -> runOnView { showRate(rate) } }
                    uiModel.exchangeRate?.let { exchangeRate -> runOnView { showExchangeRate(exchangeRate) } }
                    uiModel.rateInCustomerCurrency?.let { rateInCustomerCurrency ->
                        runOnView { showRateInCustomerCurrency(rateInCustomerCurrency) }
                    }
                }
                .onFailure { onError(it) }
        }
    }
}
