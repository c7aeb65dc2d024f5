/*
 * Drives the add-bank-account step of a money transfer. The user picks a country, and the
 * presenter supplies form fields that appear in a child fragment. Pressing the button sends the
 * country, the transfer data and the child form's values to the presenter, which can end by
 * starting MoneyTransferPaymentActivity. The transfer data arrives only through newInstance
 * arguments, while the selected country and supported country list live in fields saved across
 * recreation. Other presenter callbacks show tooltip bottom sheets, open web pages, report field
 * errors on the child form and toggle a currency conversion note.
 */
package com.fenretia.wallet.moneytransfer.ui.instruments.add

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.auth3.NextStep
import app.contracts.ContractFactory
import app.form.FormField
import app.form.Tooltip
import app.layout.binding.InputFormBinding
import app.resources4.ResourceIds
import app.resources4.ViewIds
import app.withdraw.api.WithdrawFlow
import app.withdraw.WithdrawFragment as ValidationHost
import app.withdraw.WithdrawView as ValidationListener
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStepHost
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.view.remittancefields.TooltipBottomSheetDialogFragment
import javax.inject.Inject
import legal.WebViewConfig
import moneytransfer.inject.CountrySelectionView
import moneytransfer.inject.HiltMoneyTransferAddBankAccountFragment
import moneytransfer.inject.MoneyTransferFormView
import welsavik.WebNavigator

class MoneyTransferAddBankAccountFragment :
    HiltMoneyTransferAddBankAccountFragment<MoneyTransferFormView, CountrySelectionView, InputFormBinding>(),
    MoneyTransferFormView, MoneyTransferStepHost, TooltipBottomSheetDialogFragment.Callback, ValidationListener {


    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var searchFlow: ContractFactory

    @Inject
    lateinit var withdrawFlow: WithdrawFlow

    override fun getCurrentStep(): MoneyTransferStep = MoneyTransferStep.PAYMENT

    /**
     * Read from arguments in onViewCreated; touching it before then throws because it is lateinit.
     */
    private lateinit var moneyTransferData: MoneyTransferData
    /**
     * Stays null until the presenter calls showCountrySelected or a saved state restores it.
     */
    private var selectedCountry: String? = null
    private var supportedCountries: List<String>? = null
    override fun getStepUiModel(): NextStep = NextStep.PIN

    override val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> InputFormBinding = InputFormBinding::inflate
    override val presenterClass = CountrySelectionView::class.java
    override fun getTitleResId(): Int = ResourceIds.add_bank_account_title

    /**
     * Registered in setupListeners during onViewCreated, which has to happen before showCountries
     * launches it.
     */
    private lateinit var countryIsoLauncher: ActivityResultLauncher<List<String>>

    override fun onLinkClicked(url: String, title: String?) {
        presenter.openUrl(url, title)
    }

    override fun showTitleAndDescription(title: String, description: String) {
        TooltipBottomSheetDialogFragment
            .newInstance(
                title = title,
                description = description
            )
            .show(parentFragmentManager, "TooltipBottomSheetDialogFragment")
    }

    override fun setEnabledState(isEnabled: Boolean) {
        setNextButtonEnabled(isEnabled)
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        viewBinding.button.setIsEnabled(isEnabled)
    }

    override fun showCountryTranslatedName(countryTranslatedName: String) {
        viewBinding.inputView.apply {

            setText(countryTranslatedName)

            // The handler reads supportedCountries at tap time, not when it is set, so a list that
            // arrives later through showCountryList is still used.
            setInputFieldClickListener {
                presenter.showSupportedCountries(supportedCountries)
            }
        }
    }

    override fun showCountrySelected(country: String) {
        this.selectedCountry = country
    }

    override fun showCountryList(countries: List<String>) {
        this.supportedCountries = countries
    }

    override fun showCountries(supportedCountries: List<String>) {
        // The options are built from inputView, which setupListeners gives the ANIMATION_SEARCH
        // transition name.
        countryIsoLauncher.launch(
            (supportedCountries),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.inputView)
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_SELECTED_COUNTRY, selectedCountry)
        // Bundles take an ArrayList, so the list is copied into one; a null list is stored as null
        // and restores as null.
        outState.putStringArrayList(EXTRA_SUPPORTED_COUNTRIES, supportedCountries?.let { copyToArrayList(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both missing arguments and a missing parcelable end in this IllegalStateException, so
        // the fragment must be created through newInstance.
        moneyTransferData = arguments?.let {
            BundleCompat.getParcelable(it, ARGUMENT_MONEY_TRANSFER, MoneyTransferData::class.java)
        } ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")

        // On a first start there is no saved state, so both fields stay null.
        selectedCountry = savedInstanceState?.getString(EXTRA_SELECTED_COUNTRY)
        supportedCountries = savedInstanceState?.getStringArrayList(EXTRA_SUPPORTED_COUNTRIES)

        setupListeners()

        // After recreation the presenter only redisplays the saved country. A first start asks it
        // to set up country selection, here with a null country and a null list.
        if (savedInstanceState != null) {
            presenter.showCountry(selectedCountry, moneyTransferData)
        } else {
            presenter.showCountrySelection(selectedCountry, supportedCountries, moneyTransferData)
        }
    }

    override fun openWebPage(url: String) {
        webViewFlow.launchInput(requireContext(), WebViewConfig(url.toUri()))
    }

    override fun openUrlWithTitle(url: String, title: String) {
        webViewFlow.launchInput(requireContext(), WebViewConfig(url.toUri(), title))
    }

    private fun setupListeners() {
        // The transition name must be set before showCountries builds its activity options from
        // this view.
        ViewCompat.setTransitionName(viewBinding.inputView, ANIMATION_SEARCH)

        viewBinding.button.setOnClickListener {
            presenter.showCountryFields(
                selectedCountry,
                moneyTransferData,
                getChildSearchFlow()?.getParams() ?: mapOf()
            )
        }

        // Registering here, before the fragment reaches STARTED, meets the Activity Result API's
        // timing rule.
        countryIsoLauncher = registerForActivityResult(searchFlow.createPermissionsContract()) { result ->
            presenter.onCountryActivityResult(result!!, selectedCountry, supportedCountries, moneyTransferData)
        }
    }

    private fun <T> copyToArrayList(source: List<T>): ArrayList<T> {
        return ArrayList<T>().apply { addAll(source) }
    }

    private fun getChildSearchFlow(): ValidationHost?{
        // Returns null when the container holds no fragment; a fragment of another type there
        // would make the cast throw.
        return childFragmentManager.findFragmentById(ViewIds.fragmentContainer) as ValidationHost?
    }

    override fun showFieldError(fieldKey: Int, errorMessage: String) {
        // With no child form present, errors here and resets below are silently dropped.
        getChildSearchFlow()?.showError(fieldKey, errorMessage)
    }

    override fun showEmptyFields() {
        getChildSearchFlow()?.reset()
    }

    override fun showValue(value: String) {
    }

    override fun showTransferData(moneyTransferData: MoneyTransferData) {
        MoneyTransferPaymentActivity.start(requireActivity(), moneyTransferData)
    }

    companion object {
        private const val ARGUMENT_MONEY_TRANSFER = "ARGUMENT_MONEY_TRANSFER"
        private const val EXTRA_SELECTED_COUNTRY = "EXTRA_SELECTED_COUNTRY"
        private const val EXTRA_SUPPORTED_COUNTRIES = "EXTRA_SUPPORTED_COUNTRIES"
        private const val ANIMATION_SEARCH = "ANIMATION_SEARCH"

        @MethodMarker
        fun newInstance(moneyTransferData: MoneyTransferData) =
            MoneyTransferAddBankAccountFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that onViewCreated reads back.
                    putParcelable(ARGUMENT_MONEY_TRANSFER, moneyTransferData)
                }
            }
    }

    override fun showCurrencyConversion(
        senderCurrency: String,
        processingCurrency: String,
        amount: String
    ) {
        // The note stays visible until hideLoading hides the same text view.
        viewBinding.textView.isVisible = true
        viewBinding.textView.text =
            getString(ResourceIds.currency_conversion_info, senderCurrency, processingCurrency, amount)
    }

    override fun hideLoading() {
        viewBinding.textView.isVisible = false
    }

    override fun showDescription(description: String) {
        TooltipBottomSheetDialogFragment
            .newInstance(description = description)
            .show(parentFragmentManager, "TooltipBottomSheetDialogFragment")
    }

    override fun hideValidation() {
    }

    override fun showTooltip(tooltip: Tooltip) {
        presenter.showTooltip(tooltip)
    }

    override fun showDynamicFields(dynamicField: List<FormField>) {
        childFragmentManager.beginTransaction().apply {
            // Each call replaces the previous child form. commit is asynchronous, so
            // getChildSearchFlow can still return the old form until the transaction runs.
            replace(ViewIds.fragmentContainer, withdrawFlow.createFragment(dynamicField))
            commit()
        }
    }
}
