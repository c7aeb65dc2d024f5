/*
 * Presenter for the instruments widget, built on the same base and constructor arguments as the
 * flow presenter but typed by MoneyTransferInstrumentsViewState and implementing
 * MoneyTransferInstrumentsView. Each override just calls one view state method inside a bw block.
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

internal class MoneyTransferWidgetPresenter(
    presenterFacade: ModelProvider,
    instrumentsRepository: MoneyTransferInstrumentsRepository,
    moneyTransferEligibilityResolver: PaymentMethodRouter,
    transferMethodsMapper: TransferMethodsMapper,
    remoteConfig: MoneyTransferRemoteConfig,
    liteOnBoardingSharedApi: SessionRefresher
) : MoneyTransferBaseInstrumentsPresenter<MoneyTransferInstrumentsViewState>(
    presenterFacade,
    instrumentsRepository,
    moneyTransferEligibilityResolver,
    transferMethodsMapper,
    remoteConfig,
    liteOnBoardingSharedApi
), MoneyTransferInstrumentsView {

    /**
     * With no instruments the view is put into its loading state, not an empty state.
     */
    override fun showNoInstruments() {
        bw {
            it.showLoadingState()
        }
    }

    override fun showSelectedInstrument(instrument: PaymentInstrument) {
        bw {
            it.showSuccess()
        }
    }

    /**
     * Unlike the flow presenter, this leaves the transfer data untouched; only the instrument is
     * passed on so its details can be shown.
     */
    override fun selectPaymentInstrument(instrument: PaymentInstrument, moneyTransferData: MoneyTransferData) {
        bw {
            it.showInstrumentDetails(instrument)
        }
    }
}
