/*
 * Shows one bank account's transfer details as a pager page. newInstance stores the
 * BankDetailUiModel as a parcelable argument, onCreate reads it back, and onViewCreated hands it
 * to the presenter once the view exists. Through the view interface, the presenter then supplies a
 * description, the payment instruction rows and the disclaimers. A tapped row's text goes to the
 * presenter, and showBankDetailOption copies a given string to the clipboard and shows a toast.
 * The button asks the presenter to share the model, and shareBankDetails sends the resulting
 * message out through a filtered share.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenretia.wallet.deposit.databinding.FragmentManualBankTransferBinding
import annotations.MethodMarker
import activityresult.copyToClipboard
import activityresult.shareTextFiltered
import app.image.format
import app.res3.AppResources
import bankdetails.BankDetailUiModel
import deposit.disclaimer.DisclaimerUiModel
import feature.disclaimer.DisclaimerAdapter
import payment.instructions.PaymentInstructionAdapter
import payment.instructions.PaymentInstructionClickListener
import payment.instructions.PaymentInstructionUiModel

internal class ManualBankTransferFragment :
    ManualBankTransferFragmentBase<ManualBankTransferView, BankDetailsPresenterContract, FragmentManualBankTransferBinding>(),
    ManualBankTransferView {

    companion object {

        private const val BANK_DETAIL = "BANK_DETAIL"

        @MethodMarker
        fun newInstance(bankDetailUiModel: BankDetailUiModel) =
            ManualBankTransferFragment().apply {
                arguments = bundleOf(BANK_DETAIL to bankDetailUiModel)
            }
    }

    private var optionsAdapter = PaymentInstructionAdapter()

    override val presenterClass = BankDetailsPresenterContract::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManualBankTransferBinding = FragmentManualBankTransferBinding::inflate

    private lateinit var bankDetailUiModel: BankDetailUiModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments lack the model, for example when the fragment is built without
        // newInstance, checkNotNull throws IllegalStateException with this message.
        bankDetailUiModel = checkNotNull(
            arguments?.let { BundleCompat.getParcelable(it, BANK_DETAIL, BankDetailUiModel::class.java) }
        ) {
            "Missing mandatory extra! Did you start the Fragment using newInstance()?"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and button are wired before the presenter is asked for data, so rows submitted
        // in response land in an adapter that is already attached.
        setupOptionsList()
        setupButtonClick()
        presenter.onBankDetailsClicked(bankDetailUiModel)
    }

    private fun setupOptionListener() {
        // Each row click forwards that row's string to the presenter unchanged.
        optionsAdapter.setPaymentInstructionClickListener(object : PaymentInstructionClickListener {
            override fun onItemClick(bankDetailOption: String) {
                presenter.onBankDetailOptionClicked(bankDetailOption)
            }
        })
    }

    private fun setupOptionsList() {
        with(viewBinding) {
            setupOptionListener()
            recyclerView.adapter = optionsAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupButtonClick() {
        with(viewBinding) {
            button.setOnButtonClickedListener {
                presenter.onShareBankDetailsClicked(bankDetailUiModel)
            }
        }
    }

    override fun showDescription(descriptions: String, vararg boldParts: String) {
        // The boldParts are spread back into varargs, so format receives the context, the
        // description and each part separately.
        viewBinding.textView.text = format(requireContext(), descriptions, *boldParts)
    }

    override fun showBankDetailOption(bankDetailOption: String) {
        // The text is copied first, then a short toast confirms the copy.
        requireContext().copyToClipboard(text = bankDetailOption)
        Toast.makeText(
            requireContext(),
            getString(AppResources.toast_clipboard_text),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showBankDetailsList(bankDetailsListViewModels: List<PaymentInstructionUiModel>) {
        optionsAdapter.submitList(bankDetailsListViewModels)
    }

    override fun shareBankDetails(shareMessage: String) {
        // The message comes from the presenter; this method only hands it to shareTextFiltered
        // with the fragment's context.
        shareTextFiltered(requireContext(), message = shareMessage)
    }

    override fun showDisclaimers(disclaimers: List<DisclaimerUiModel>) {
        with(viewBinding) {
            // Each call builds a new DisclaimerAdapter, which replaces any earlier disclaimer
            // list.
            secondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            secondRecyclerView.adapter = DisclaimerAdapter(disclaimers)
        }
    }
}
