/*
 * Shows the manual bank transfer details for one BankDetailUiModel, which is supplied through the
 * fragment arguments and read in onCreate. When the view is created, the fragment attaches the
 * details adapter and its option listener, wires the done button, then asks the presenter to load
 * the details. The presenter answers through the view methods: it fills the details list, the
 * description and the disclaimers, and it copies or shares a chosen option. The model must already
 * be read when onViewCreated runs, because loadBankDetails and onDoneClicked both receive it.
 */
package com.fenretia.wallet.deposit.ui.manualtransfer

import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import annotations.FactoryMethod
import bankdetails.BankDetailOptionListener
import bankdetails.BankDetailsAdapter
import bankdetails.BankDetailsViewModel
import databinding.FragmentManualBankTransferv2Binding
import disclaimer.DisclaimerModel
import disclaimerlist.DisclaimerAdapter
import formatting.asTextWithBoldParts
import resources.StringResources
import uimodel.BankDetailUiModel
import utils.copyToClipboard
import utils.shareMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

class ManualBankTransferV2Fragment :
    BaseMvpFragment<ManualBankTransferView, ManualBankTransferPresenter, FragmentManualBankTransferv2Binding>(),
    ManualBankTransferView
{
    companion object
    {
        private const val BANK_DETAIL = "BANK_DETAIL"

        // Only this factory stores the model under BANK_DETAIL, and onCreate throws if that
        // argument is absent.
        @FactoryMethod
        fun newInstance(bankDetailUiModel: BankDetailUiModel): ManualBankTransferV2Fragment
        {
            return ManualBankTransferV2Fragment().apply {
                arguments = bundleOf(BANK_DETAIL to bankDetailUiModel)
            }
        }
    }

    override val presenterClass: Class<ManualBankTransferPresenter>
        get() = ManualBankTransferPresenter::class.java

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManualBankTransferv2Binding

        get() = FragmentManualBankTransferv2Binding::inflate

    // Created once with the fragment; setupBankDetailsList attaches this same instance to each new
    // list view.
    private val bankDetailsAdapter = BankDetailsAdapter()

    // Set in onCreate, so any read before that throws an uninitialized-property error.
    private lateinit var bankDetailUiModel: BankDetailUiModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // Null arguments and a missing or mismatched BANK_DETAIL entry both reach the run block,
        // which throws.
        bankDetailUiModel = arguments?.let { BundleCompat.getParcelable(it, BANK_DETAIL, BankDetailUiModel::class.java) } ?: run {
            throw IllegalStateException("Missing mandatory extra! Did you start the Fragment using newInstance()?")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        setupBankDetailsList()

        setupButton()

        // Runs last, so the adapter and listener are already in place when the presenter calls
        // back.
        presenterOf.loadBankDetails(bankDetailUiModel)
    }

    private fun setupButton()
    {
        binding.bDone.setOnButtonClickedListener {
            presenterOf.onDoneClicked(bankDetailUiModel)
        }
    }

    private fun setupBankDetailsList()
    {
        // The listener is set before the adapter is attached, so option clicks have a handler from
        // the start.
        setupOptionListener()

        binding.bankDetailsList.apply {
            adapter = bankDetailsAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupOptionListener()
    {
        bankDetailsAdapter.setOnOptionClickListener(object : BankDetailOptionListener
        {
            override fun onOptionClicked(bankDetailOption: String)
            {
                // Forwards the raw option text; the presenter decides whether to copy or share it.
                presenterOf.onBankDetailOptionClicked(bankDetailOption)
            }
        })
    }

    override fun showBankDetails(bankDetailsListViewModels: List<BankDetailsViewModel>)
    {
        bankDetailsAdapter.submitData(bankDetailsListViewModels)
    }

    override fun setDescription(
        descriptions: String,
        vararg boldParts: String
    )
    {
        // The spread operator passes each bold part as its own vararg element.
        binding.tvDescription.text = asTextWithBoldParts(requireContext(), descriptions, *boldParts)
    }

    override fun copyBankDetails(bankDetailOption: String)
    {
        requireContext().copyToClipboard(bankDetailOption)

        Toast.makeText(requireContext(), getString(StringResources.manual_transfer_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    override fun showDisclaimers(disclaimers: List<DisclaimerModel>)
    {
        // A new adapter is built on every call, replacing the previous one instead of updating it.
        val disclaimerAdapter = DisclaimerAdapter(disclaimers)

        val disclaimersRecycler = binding.disclaimers

        disclaimersRecycler.layoutManager = LinearLayoutManager(requireContext())

        disclaimersRecycler.adapter = disclaimerAdapter
    }

    override fun shareBankDetails(shareMessage: String)
    {
        requireContext().shareMessage(text = shareMessage)
    }
}
