/*
 * Base screen for choosing a payment instrument during the payment step of a money transfer,
 * showing instruments in a recycler list and pay-with methods in a bottom sheet. The presenter
 * drives it: onViewCreated asks for the summary, each onResume asks for transfer details, and the
 * presenter answers through the view methods here, which create the adapter, fill it with
 * instruments, toggle the submit button and show or dismiss the sheet. The transfer data and the
 * selected row survive recreation through the saved-state bundle. Subclasses supply the concrete
 * adapter, and the hosting activity must implement TransferCallback to receive finished transfer
 * data.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.MethodMarker
import app.moneytransfer.base.MoneyTransferFragment
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrument
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStepHost
import com.fenretia.wallet.moneytransfer.ui.calculator.PaymentMethodAdapter
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferPaymentMethodUiModel as PaymentMethodUiModel
import app.layout.binding.RecyclerListBinding
import moneytransfer.MoneyTransferPresenterBase
import moneytransfer.MoneyTransferViewContract
import resources.StringIds

abstract class MoneyTransferBaseInstrumentsFragment<V : MoneyTransferViewContract, P : MoneyTransferPresenterBase<V>, A : MoneyTransferBaseInstrumentsAdapter> :
    MoneyTransferFragment<V, P, RecyclerListBinding>(), MoneyTransferViewContract, MoneyTransferStepHost, PaymentMethodAdapter.PaymentMethodClickListener {

    /**
     * Assigned only in showPayWithMethods; hideError and showEligibilityError read it, so calling
     * either of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var payWithBottomSheet : BottomSheetWithRecyclerViewDialogFragment<PaymentMethodAdapter.PaymentMethodViewHolder>
    /**
     * Null until showRetry builds it, so calls that go through adapter?. do nothing before then.
     */
    protected var adapter: A? = null
        private set

    protected lateinit var moneyTransferData: MoneyTransferData

    /**
     * Row to select when a new adapter is built; replaced by the saved value on recreation, while
     * the live selection is read from the adapter when state is saved.
     */
    protected var selectedPosition = 1
        private set

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerListBinding = InstrumentListBindingInflater

    override fun getTitleResId(): Int = StringIds.mt_payment_title
    override fun getCurrentStep(): MoneyTransferStep = MoneyTransferStep.PAYMENT

    /**
     * Called by showRetry with the same layout manager that is then set on the recycler view.
     */
    protected abstract fun createAdapter(layoutManager: RecyclerView.LayoutManager): A

    private fun setupRecyclerView(adapter: MoneyTransferBaseInstrumentsAdapter, layoutManager: RecyclerView.LayoutManager) {
        with(viewBinding) {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // No item animator, so selection changes rebind rows without the default change
            // animation.
            recyclerView.itemAnimator = null
        }
    }

    private lateinit var callback: TransferCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast at attach time, so later callback use in showTransferData cannot hit an unset
        // lateinit.
        if (context !is TransferCallback) {
            throw IllegalStateException(
                "This fragment must be hosted by an activity " +
                        "that implements ${TransferCallback::class.java}")
        }

        callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over the arguments passed to newInstance()
        moneyTransferData =
            savedInstanceState?.let { BundleCompat.getParcelable(it, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java) }
                ?: arguments?.let { BundleCompat.getParcelable(it, ARGUMENT_MONEY_TRANSFER_DATA, MoneyTransferData::class.java) }
                        ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")

        // Only a recreated fragment restores the selection; a fresh one keeps the default of 1.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt(EXTRA_SAVED_SELECTED_POSITION)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so details are re-requested after returning from another screen.
        presenter.showTransferDetails(moneyTransferData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
        // Prefers the adapter's live selection; without an adapter the stored field is saved, so
        // the value carries over unchanged.
        outState.putInt(EXTRA_SAVED_SELECTED_POSITION, adapter?.getSelectedPosition() ?: selectedPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.button.setOnClickListener {
            onSubmitClicked()
        }

        presenter.showSummary(moneyTransferData)
    }

    override fun hideLoading() {
        viewBinding.button.setIsEnabled(false)
    }

    override fun showEmptyState() {
        viewBinding.button.isVisible = true
    }

    override fun hideError() {
        payWithBottomSheet.show(requireActivity().supportFragmentManager, BOTTOM_SHEET_TAG)
    }

    override fun showEligibilityError() {
        payWithBottomSheet.dismiss()
    }

    override fun showInstruments(instruments: List<PaymentInstrument>) {
        adapter?.updateInstruments(instruments.toMutableList())
    }

    override fun showConfirmation(moneyTransferData: MoneyTransferData) {
        moneyTransferRouter.startMoneyTransferWithData(requireActivity(), moneyTransferData)
    }

    override fun showTransferData(moneyTransferData: MoneyTransferData) {
        callback.onTransferDataReady(moneyTransferData, moneyTransferData.getRecipientData())
    }

    override fun showPayWithMethods(paymentMethodUiModels: List<PaymentMethodUiModel>) {
        // Each call builds a fresh adapter and sheet, replacing any earlier sheet reference;
        // clicks on its rows come back through onItemClick.
        val adapterPayWithMethod = PaymentMethodAdapter(paymentMethodUiModels.toMutableList(),this)
        payWithBottomSheet = BottomSheetWithRecyclerViewDialogFragment.newInstance(StringIds.mt_pay_with_title)
        payWithBottomSheet.adapter = adapterPayWithMethod
    }

    override fun showRetry() {
        // A new layout manager per call; the subclass decides whether createAdapter reuses the
        // existing adapter.
        val layoutManager = LinearLayoutManager(context)
        adapter = createAdapter(layoutManager)
        adapter?.let { adapter ->
            setupRecyclerView(adapter, layoutManager)
        }
    }

    override fun showSuccess() {
        viewBinding.button.setIsEnabled(true)
    }

    private fun onSubmitClicked() {
        adapter?.let {
            // Submitting before showRetry has built an adapter sends nothing to the presenter.
            presenter.selectPaymentInstrument(it.getSelectedInstrument(),moneyTransferData)
        }
    }

    override fun onItemClick(paymentMethodUiModel: PaymentMethodUiModel) {
        presenter.selectPayWithMethod(moneyTransferData,paymentMethodUiModel)
    }

    interface TransferCallback {
        fun onTransferDataReady(moneyTransferData: MoneyTransferData, recipientData: Map<String, String>)
    }

    companion object {

        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        private const val ARGUMENT_MONEY_TRANSFER_DATA = "ARGUMENT_MONEY_TRANSFER_DATA"
        private const val EXTRA_SAVED_SELECTED_POSITION = "EXTRA_SAVED_SELECTED_POSITION"
        private const val BOTTOM_SHEET_TAG = "BottomSheetWithRecyclerViewDialogFragment"

        /**
         * Builds the fragment reflectively, so T needs a public no-argument constructor; the data
         * goes under the argument key that onCreate reads when no saved state exists.
         */
        @MethodMarker
        fun <T> newInstance(type: Class<T>, moneyTransferData: MoneyTransferData): T
            where T : Fragment, T : MoneyTransferViewContract {
            return type.newInstance().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGUMENT_MONEY_TRANSFER_DATA, moneyTransferData)
                }
            }
        }
    }
}
