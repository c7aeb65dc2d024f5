/*
 * Builds view commands for the money transfer calculator: each public method returns a lambda that
 * changes a MoneyTransferCalculatorView only when the caller invokes it on one. Loading flags come
 * in pairs: showLoadingState and setProgressVisible switch the delivery and payment spinners on,
 * and showResult and showSelectedOption switch them off. A private flow extension turns a stream
 * of preview requests into fetched previews, keeping only the newest request.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import model.Announcement
import model.Configuration
import model.PreviewResponse
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import payment.PaymentCategory
import payment.PaymentOptionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import presentation.DeliveryMethodUiModel
import presentation.MoneyTransferCalculatorView
import presentation.PaymentMethodUiModel

class MoneyTransferCalculatorPresenter {

    fun setOption(announcement: Announcement): Function1<MoneyTransferCalculatorView, Unit> = {
        it.setAnnouncement(announcement)
    }

    fun showLoadingState(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.setDeliveryMethodsLoading(true)
    }

    fun hideKeyboard(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.hideKeyboard()
    }

    fun setProgressVisible(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.setPaymentMethodsLoading(true)
    }

    /**
     * resetFormAgain, resetInput and resetForm all yield the same command, a single call to
     * resetForm on the view.
     */
    fun resetFormAgain(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.resetForm()
    }

    fun resetInput(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.resetForm()
    }

    fun showError(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showError()
    }

    fun clearFields(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.clearFields()
    }

    fun showRetry(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showRetry()
    }

    fun resetForm(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.resetForm()
    }

    fun showResult(result: DeliveryMethodUiModel): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showDeliveryMethod(result)
        it.setDeliveryMethodsLoading(false)
    }

    /**
     * The tracking label is read from the same view when the command runs, after the method is
     * shown and its spinner cleared.
     */
    fun showSelectedOption(method: PaymentMethodUiModel): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showPaymentMethod(method)
        it.setPaymentMethodsLoading(false)
        trackEvent("S", it.trackingLabel())
    }

    fun showMessage(message: String): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showMessage(message)
    }

    fun showFilter(data: MoneyTransferData): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showFilter(data)
    }

    fun showEmptyState(): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showEmptyState()
    }

    fun showSummary(data: MoneyTransferData): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showSummary(data)
    }

    fun showAccounts(accounts: List<Announcement>): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showAnnouncements(accounts)
    }

    fun showOptions(
        options: List<DeliveryMethodUiModel>,
        selected: DeliveryMethodUiModel
    ): Function1<MoneyTransferCalculatorView, Unit> = {
        it.showDeliveryMethods(options, selected)
    }

    /**
     * Configuration is applied before the transfer data is set, and the two availability flags are
     * passed by position: bank category first, then debit card option.
     */
    fun showPaymentMethods(data: MoneyTransferData, configuration: Configuration):
        Function1<MoneyTransferCalculatorView, Unit> = {
            it.applyConfiguration(configuration)
            it.setTransferData(data)
            it.setPaymentOptionsAvailability(
                paymentOptionsChecker.isCategoryAvailable(PaymentCategory.BANK),
                paymentOptionsChecker.isOptionAvailable(PaymentOptionType.DEBIT_CARD),
            )
        }

    // For the latest request only: wait a second, then fetch and emit its preview.
    private fun Flow<PreviewData>.QuoteFlowCollector(
        data: MoneyTransferData
    ): Flow<PreviewResponse> = flatMapLatest { key ->
        flow {
            // flatMapLatest cancels this inner flow whenever a newer key arrives, so the delay
            // works as a debounce: keys at 0, 400 and 900 ms lead to a single fetch, for the last
            // key, at about 1,900 ms.
            delay(1_000)
            // Every key shares the same data object, so each fetch overwrites its direction
            // parameter before that object goes to the repository.
            data.putParameter("direction", key.direction())
            emit(moneyTransferRepository.getPreview(key.direction(), key.amount(), false, data))
        }
    }
}
