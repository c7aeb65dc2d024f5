/*
 * Presenter for the money transfer flow that reuses the shared instruments presenter base. It
 * answers each of the three steps it overrides by calling one view method inside a bw block.
 * Selecting an instrument is the only step here that writes to the MoneyTransferData, adding two
 * params before the view is called.
 */
package moneytransfer

import app.auth.SessionRefresher
import app.auth3.ModelProvider
import app.moneytransfer.payments.PaymentMethodRouter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferInstrumentsRepository
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import com.fenretia.wallet.moneytransfer.ui.calculator.TransferMethodsMapper

internal class MoneyTransferFlowPresenter(
    presenterFacade: ModelProvider,
    instrumentsRepository: MoneyTransferInstrumentsRepository,
    moneyTransferEligibilityResolver: PaymentMethodRouter,
    transferMethodsMapper: TransferMethodsMapper,
    remoteConfig: MoneyTransferRemoteConfig,
    liteOnBoardingSharedApi: SessionRefresher
) : MoneyTransferBaseInstrumentsPresenter<MoneyTransferFlowView>(
    presenterFacade,
    instrumentsRepository,
    moneyTransferEligibilityResolver,
    transferMethodsMapper,
    remoteConfig,
    liteOnBoardingSharedApi
), MoneyTransferPresenterContract {
    /**
     * The transfer data is not read; the only effect is the view's showLoading.
     */
    override fun showTransferData(moneyTransferData: MoneyTransferData) {
        bw {
            it.showLoading()
        }
    }

    override fun selectPaymentInstrument(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        // Store the chosen instrument and its payment option in the transfer data
        moneyTransferData.putParam("paymentInstrument", instrument.paymentInstrumentId)
        // The option is read from the paymentOptionType param and written under paymentOption, so
        // both params end up holding the same value.
        moneyTransferData.putParam("paymentOption", moneyTransferData.requireParamValue("paymentOptionType"))
        bw {
            it.showError()
        }
    }

    /**
     * Neither argument is used; the view just shows success.
     */
    override fun showTransferRequest(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        bw {
            it.showSuccess()
        }
    }
}
