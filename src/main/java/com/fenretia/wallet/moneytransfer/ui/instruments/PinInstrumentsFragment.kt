/*
 * Concrete instrument screen for the PIN step, using PaymentInstrumentAdapter and
 * MoneyTransferPresenterContract. The host activity must implement both PinCallback and the base
 * TransferCallback, since both onAttach checks run. Presenter replies route out: showLoading asks
 * the host to verify, showError opens the payment activity, while row selection, add and manage
 * actions go back to the presenter.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.auth3.NextStep
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import moneytransfer.MoneyTransferPresenterContract
import moneytransfer.MoneyTransferFlowView
import resources.StringIds

class PinInstrumentsFragment : MoneyTransferBaseInstrumentsFragment<MoneyTransferFlowView, MoneyTransferPresenterContract, PaymentInstrumentAdapter>(), MoneyTransferFlowView, MoneyTransferBaseInstrumentsAdapter.InstrumentActionListener {

    interface PinCallback {
        fun onVerifyRequested(moneyTransferData: MoneyTransferData)
    }

    private lateinit var callback: PinCallback

    override fun getStepUiModel(): NextStep = NextStep.PIN
    override fun getTitleResId(): Int = StringIds.mt_top_up_title
    override val presenterClass = MoneyTransferPresenterContract::class.java

    override fun showLoading() {
        callback.onVerifyRequested(moneyTransferData)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Checked after super.onAttach, which already required TransferCallback, so a host missing
        // either interface fails here.
        if (context !is PinCallback) {
            throw IllegalStateException(
                    "This fragment must be hosted by an activity " +
                            "that implements ${PinCallback::class.java}")
        }

        callback = context
    }

    override fun showError() {
        MoneyTransferPaymentActivity.start(requireActivity(), moneyTransferData)
    }

    override fun onInstrumentSelected(instrument: PaymentInstrument) {
        presenter.showTransferRequest(instrument, moneyTransferData)
    }

    override fun createAdapter(layoutManager: RecyclerView.LayoutManager): PaymentInstrumentAdapter {
        // Reuses an existing adapter so repeated showRetry calls keep its list and selection; a
        // new one starts empty at the saved or default selectedPosition.
        return adapter ?: PaymentInstrumentAdapter(mutableListOf(), this, layoutManager, selectedPosition)
    }

    override fun onAddClicked() {
        presenter.showTransferData(moneyTransferData)
    }

    override fun onManageClicked() {
        presenter.showInstruments()
    }
}
