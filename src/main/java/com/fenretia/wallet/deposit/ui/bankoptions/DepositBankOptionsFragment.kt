/*
 * Shows a list of bank deposit options and passes the user's choices on to a selection callback.
 * The amount and currency come from the arguments bundle that newInstance builds. onAttach finds
 * the callback, and onViewCreated connects the adapter and then asks the presenter to load options
 * for the amount. Adapter clicks go to the presenter together with the currency. The presenter
 * answers through the BankOptionsView methods, which either fill the adapter or hand the choice to
 * the callback. Because the callback is set in onAttach, presenter answers that arrive before
 * attach would fail.
 */
package com.fenretia.wallet.deposit.ui.bankoptions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import annotations.MethodMarker
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import deposit.bank.DepositBankOptionAdapter
import deposit.bank.DepositBankOptionListener
import deposit.bankoptions.BankOptionsPresenterContract
import deposit.bankoptions.BankOptionsView
import deposit.bankoptions.DepositBankOptionsCydeTo
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.model.DepositBankOptionUiModel
import deposit.verification.DepositPresenter
import deposit3.DepositFlowParams
import deposit6.OptionType
import ui.binding.RecyclerLayoutBinding

class DepositBankOptionsFragment :
    DepositBankOptionsCydeTo<BankOptionsView, BankOptionsPresenterContract, RecyclerLayoutBinding>(),
    BankOptionsView,
    DepositBankOptionListener {

    /**
     * Set in onAttach and read by every navigation method, so any use before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var depositSelectionListener: DepositOptionSelectionCallback

    private val bankOptionsAdapter = DepositBankOptionAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerLayoutBinding =
        RecyclerLayoutBinding::inflate

    override val presenterClass: Class<BankOptionsPresenterContract> =
        BankOptionsPresenterContract::class.java

    /**
     * Read from the arguments on each access, so a missing bundle or key gives an empty string
     * instead of null.
     */
    private val amount: String
        get() = arguments?.getString(EXTRA_AMOUNT, "") ?: ""

    private val currency: String
        get() = arguments?.getString(EXTRA_CURRENCY, "") ?: ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the callback takes priority. Otherwise the activity is
        // cast without a safe check, so an activity that does not implement it throws
        // ClassCastException during attach.
        depositSelectionListener = parentFragment
            as? DepositOptionSelectionCallback
            ?: activity as DepositOptionSelectionCallback
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(getThemeColor(requireContext(), ColorResources.background))

        // The layout manager and adapter are set before the load on the last line of this method,
        // so that showBankOptions has a list to fill.
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = bankOptionsAdapter
        bankOptionsAdapter.setDepositBankOptionListener(this)

        // Only the amount is passed here, while the currency is sent later with each click.
        presenter.loadBankOptions(amount)
    }

    override fun showBankOptions(depositBankOptions: List<DepositBankOptionUiModel>) {
        bankOptionsAdapter.setDepositBankOptions(depositBankOptions)
    }

    override fun showDepositOptionType(depositOptionType: OptionType) {
        depositSelectionListener.onDepositOptionTypeSelected(depositOptionType)
    }

    override fun navigateToDepositFlow(depositFlowParams: DepositFlowParams) {
        depositSelectionListener.onOptionWithAvailableInstrumentsSelected(depositFlowParams)
    }

    override fun onDepositOptionClick(includeCountries: List<String>, depositOptionType: OptionType) {
        // The adapter's read-only list is copied into a new mutable list, because the presenter
        // takes a MutableList.
        presenter.onDepositBankOptionClick(includeCountries.toMutableList(), depositOptionType, currency)
    }

    override fun showBankOptionsForCountries(
        includeCountries: MutableList<String>,
        depositOptionType: OptionType
    ) {
        depositSelectionListener.onCountriesFiltered(includeCountries, depositOptionType)
    }

    /**
     * The presenter is cast to DepositPresenter, so a presenter of any other type throws
     * ClassCastException here. The link is handled with the currency from the arguments as
     * currencyId.
     */
    override fun onRequiredActionDisclaimerClick(
        requiredActionDisclaimer: CardDisclaimerUiModel.CardDisclaimerAction
    ) {
        (presenter as DepositPresenter<*>).handleDisclaimerLinkClicked(requiredActionDisclaimer, currencyId = currency)
    }

    companion object {

        @MethodMarker
        fun newInstance(amount: String, currencyId: String): DepositBankOptionsFragment =
            DepositBankOptionsFragment().apply {
                // These keys must match the ones read by the amount and currency getters, or both
                // getters return empty strings.
                arguments = bundleOf(
                    EXTRA_AMOUNT to amount,
                    EXTRA_CURRENCY to currencyId
                )
            }

        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"
        private const val EXTRA_CURRENCY = "EXTRA_CURRENCY"
    }
}
