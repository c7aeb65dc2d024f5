/*
 * Drives the instruments step of a money-transfer screen: each override reads from a
 * MoneyTransferData, calls a mapper, repository, router or session refresher, and pushes results
 * to the view through runOnView. showTransferDetails shows progress, then loads stored instruments
 * in a coroutine, and ends in either showInstruments or handleError. selectPayWithMethod writes
 * the chosen type into the shared MoneyTransferData before routing, so the screen that follows
 * receives the updated data. Subclasses fix the view type V.
 */
package moneytransfer

import app.auth.SessionRefresher
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.moneytransfer.payments.PaymentMethodRouter
import app.p2p.model.PresentationMode
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferInstrumentsRepository
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import com.fenretia.wallet.moneytransfer.ui.calculator.TransferMethodsMapper

/**
 * presenterFacade goes only to the base presenter; the other collaborators are held privately and
 * used by the overrides below.
 */
internal abstract class MoneyTransferBaseInstrumentsPresenter<V : MoneyTransferViewContract>(
    presenterFacade: ModelProvider,
    private val instrumentsRepository: MoneyTransferInstrumentsRepository,
    private val moneyTransferEligibilityResolver: PaymentMethodRouter,
    private val transferMethodsMapper: TransferMethodsMapper,
    private val depositRemoteConfig: MoneyTransferRemoteConfig,
    private val liteOnBoardingSharedApi: SessionRefresher
) : MoneyTransferBasePresenter<V>(presenterFacade), MoneyTransferPresenterBase<V> {

    /**
     * The pay-with methods are mapped to UI models using senderCurrency, then shown, and the
     * remaining view updates run in the same runOnView block.
     */
    override fun showSummary(moneyTransferData: MoneyTransferData) {
        runOnView { view ->
            view.showPayWithMethods(
                transferMethodsMapper.getPaymentMethodUiModels(
                    moneyTransferData.getPayWithMethods(),
                    moneyTransferData.getString("senderCurrency")
                )
            )
            view.showRetry()
            view.showEmptyState()
            view.hideLoading()
        }
    }

    override fun showInstruments() {
        runOnView { view -> view.hideError() }
    }

    override fun showTransferDetails(moneyTransferData: MoneyTransferData) {
        // All four fields are copied into locals before the coroutine starts, so the request uses
        // the values present when this method was called.
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")
        val senderAmount = moneyTransferData.getBigDecimal("senderAmount")
        val senderCurrency = moneyTransferData.getString("senderCurrency")
        val timestamp = moneyTransferData.getString("timestamp")

        // Progress is shown before the request is launched, and both the success and failure paths
        // below take it down again.
        runOnView { it.showProgress() }

        launchCoroutine {
            // Any exception from the repository is caught here. On failure, handleError hides
            // progress and shows the error.
            val result = runCatching {
                instrumentsRepository.getStoredPaymentInstruments(
                    paymentOptionType,
                    senderAmount,
                    senderCurrency,
                    timestamp
                )
            }
            result.onSuccess { instruments ->
                runOnView { view ->
                    view.hideProgress()
                    view.showInstruments(instruments)
                }
            }
            result.onFailure { handleError(it) }
        }
    }

    override fun selectPayWithMethod(
        moneyTransferData: MoneyTransferData,
        selectedPayWithMethod: PaymentMethodUiModel
    ) {
        // The type is stored on moneyTransferData before routing, so showTransferData or
        // showConfirmation receives data that already carries the selected method.
        moneyTransferData.setPaymentMethod(selectedPayWithMethod.type)
        runOnView { view -> view.showEligibilityError() }
        // NATIVE shows the transfer data directly, and every other presentation mode goes through
        // handleSmtCalculator.
        when (moneyTransferEligibilityResolver.routeFor(selectedPayWithMethod.type)) {
            PresentationMode.NATIVE -> runOnView { view -> view.showTransferData(moneyTransferData) }
            else -> handleSmtCalculator(moneyTransferData)
        }
    }

    private fun handleSmtCalculator(data: MoneyTransferData) {
        launchCoroutine {
            // runCatching discards the refresh result, so a failed refresh still leads to
            // showConfirmation.
            runCatching { liteOnBoardingSharedApi.refreshSession() }
            runOnView { it.showConfirmation(data) }
        }
    }
}
