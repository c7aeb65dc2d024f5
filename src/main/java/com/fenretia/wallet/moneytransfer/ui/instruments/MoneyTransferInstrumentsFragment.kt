/*
 * Shows the user's saved payment instruments in a recycler list with a continue button. Taps on
 * the list go to the presenter, and the presenter's results become calls on the hosting activity.
 * The host must implement Callback. showLoadingState and showInstrumentDetails depend on onAttach
 * having set the lateinit callback; before that, reading it throws.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth3.NextStep
import app.layout.binding.RecyclerListBinding
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import moneytransfer.MoneyTransferInstrumentsView
import moneytransfer.MoneyTransferInstrumentsViewState

class MoneyTransferInstrumentsFragment  :
    MoneyTransferBaseInstrumentsFragment<MoneyTransferInstrumentsViewState, MoneyTransferInstrumentsView, PaymentInstrumentCardAdapter>(),
    MoneyTransferInstrumentsViewState,
    MoneyTransferBaseInstrumentsAdapter.InstrumentActionListener {

    override fun getStepUiModel(): NextStep = NextStep.PIN
    override val presenterClass: Class<MoneyTransferInstrumentsView>
        get() = MoneyTransferInstrumentsView::class.java

    private lateinit var callback: Callback

    override fun createAdapter(layoutManager: RecyclerView.LayoutManager): PaymentInstrumentCardAdapter {
        // Returns the adapter the base class already holds, if there is one. Otherwise it builds a
        // new adapter with an empty list, this fragment as listener and the base class's current
        // selectedPosition.
        return adapter ?: PaymentInstrumentCardAdapter(
            instruments = mutableListOf(),
            listener = this,
            layoutManager = layoutManager,
            selectedItemPosition = selectedPosition
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewBinding as RecyclerListBinding).button.setFormattedTitle(R.string.continue_button)
    }

    override fun onManageClicked() {
        presenter.showInstruments()
    }

    override fun onInstrumentSelected(instrument: PaymentInstrument) {
        presenter.showSelectedInstrument(instrument)
    }

    override fun onAddClicked() {
        presenter.showNoInstruments()
    }

    override fun showLoadingState() {
        // This presenter callback shows no loading UI. It passes moneyTransferData straight to the
        // host's onContinue.
        this.callback.onContinue(moneyTransferData)
    }

    override fun showInstrumentDetails(instrument: PaymentInstrument) {
        this.callback.onDetails(moneyTransferData, instrument)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // check throws IllegalStateException with this message when the host activity does not
        // implement Callback, so a wrong host fails at attach time rather than later.
        check(context is Callback) {
            "This fragment must be hosted by an activity that implements ${Callback::class.java}"
        }
        this.callback = context
    }

    interface Callback {
        fun onDetails(moneyTransferData: MoneyTransferData, instrument: PaymentInstrument)
        fun onContinue(moneyTransferData: MoneyTransferData)
    }
}
