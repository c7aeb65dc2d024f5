/*
 * Collects bank account details for one chosen country and passes every user action to the
 * presenter, which drives the form back through the AddBankAccountView callbacks for field
 * visibility, hints, errors and the Next button. onViewCreated reads the arguments written by
 * newInstance and asks the presenter to load the countries. Choosing a country opens
 * RapidCountrySearchActivity through an activity-result launcher, and the result goes back to the
 * presenter. Submitting builds an AddBankAccountRequest from the four inputs and the country last
 * given to showSelectedCountry. Navigation leaves through the selection callback resolved in
 * onAttach, so attach must come before navigateToVerification or navigateBack.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import activityresult.getOptionalParcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.res3.AppResources.StyleIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.deposit.data.network.model.AddBankAccountRequest
import com.fenretia.wallet.deposit.databinding.FragmentAddRapidBankAccountBinding
import com.fenretia.wallet.deposit.ui.addbankaccount.utils.IbanTextWatcher
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionCallback
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import deposit.validation2.RapidField
import deposit6.OptionType

class AddBankAccountFragment :
    HiltAddBankAccountFragment<AddBankAccountView, AddBankAccountContract, FragmentAddRapidBankAccountBinding>(),
    AddBankAccountView {

    /**
     * Assigned in onAttach; because it is lateinit, any navigation call made before attach throws.
     */
    private lateinit var depositSelectionListener: DepositOptionSelectionCallback

    /**
     * Registered in a property initializer so that the launcher exists before the fragment starts,
     * as the activity-result API requires; each result is handed to the presenter.
     */
    private val countrySearchLauncher =
        registerForActivityResult(RapidCountrySearchActivity.RapidCountrySearchContract()) { result ->
            presenter.onActivityResult(result!!)
        }

    /**
     * Only showSelectedCountry writes this. While it is null, submitRequest sends an empty country
     * id.
     */
    private var selectedCountry: Country? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddRapidBankAccountBinding =
        FragmentAddRapidBankAccountBinding::inflate

    override val viewModelClass: Class<AddBankAccountContract> = AddBankAccountContract::class.java

    override fun navigateToVerification(instrumentId: String, depositOptionType: OptionType) {
        depositSelectionListener.onInstrumentSelected(instrumentId, depositOptionType)
    }

    override fun showError(errorMessage: Int) {
        ConfigurableDialogFragment.newOkDialogInstance(requireActivity(), R.string.error, errorMessage)
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    private fun bindCheckboxListener() {
        // The listener ignores its own argument and reads the state again from the checkbox.
        viewBinding.checkbox.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(checked: Boolean) {
                presenter.onCheckboxChanged(viewBinding.checkbox.isChecked())
            }
        })
    }

    private fun bindClickListeners() {
        with(viewBinding) {
            button.setOnClickListener { submitRequest() }
            image.setOnClickListener { presenter.onImageClick() }
            spnCountries.setOnClickListener { presenter.onCountriesClick() }
        }
    }

    private fun bindTextWatchers() {
        with(viewBinding) {
            // Each of these three inputs reports every edit to its presenter handler. The IBAN
            // input is watched from setFieldVisibility instead.
            thirdInput.afterTextChanged { value: String ->
                if (value != null) {
                    presenter.onBankCodeChanged(value)
                }
            }
            fourthInput.afterTextChanged { value: String ->
                if (value != null) {
                    presenter.onSwiftChanged(value)
                }
            }
            secondInput.afterTextChanged { value: String ->
                if (value != null) {
                    presenter.onAccountNumberChanged(value)
                }
            }
        }
    }

    /**
     * Empties all four inputs, disables the Next button and unchecks the checkbox.
     */
    override fun clearErrors() {
        with(viewBinding) {
            ivFirstBankField.setText("")
            thirdInput.setText("")
            fourthInput.setText("")
            secondInput.setText("")
            button.setIsEnabled(false)
            checkbox.setChecked(false)
        }
    }

    fun showCommonError() {
        viewBinding.ivFirstBankField.setErrorWithIcon(getString(StyleIds.commonInputError), false)
        viewBinding.thirdInput.setErrorWithIcon(getString(StyleIds.commonInputError), false)
    }

    fun isIbanVisible(): Boolean = viewBinding.ivFirstBankField.isVisible

    override fun showAddRapidTooltip() {
        val title = getString(StyleIds.addRapidTooltipTitle)
        val description = getString(StyleIds.addRapidTooltipDescription)
        BottomSheetLabel.newInstance(title, description)
            .show(requireActivity().supportFragmentManager, "AddRapidTooltip")
    }

    override fun showOkDialog() {
        ConfigurableDialogFragment.newOkDialogInstance(requireContext(), null, getString(StyleIds.okDialogMessage))
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    /**
     * The four set*Error methods follow one pattern: true shows the shared invalid-input text, and
     * false passes null so the error is removed.
     */
    override fun setAccountNumberError(isShown: Boolean) {
        viewBinding.secondInput.setErrorWithIcon(if (isShown) getString(StyleIds.invalidInputError) else null, false)
    }

    override fun setBankCodeError(isShown: Boolean) {
        viewBinding.thirdInput.setErrorWithIcon(if (isShown) getString(StyleIds.invalidInputError) else null, false)
    }

    override fun setIbanError(isShown: Boolean) {
        viewBinding.ivFirstBankField.setErrorWithIcon(if (isShown) getString(StyleIds.invalidInputError) else null, false)
    }

    override fun setNextEnabled(isActive: Boolean) {
        viewBinding.button.setIsEnabled(isActive)
    }

    override fun setSwiftError(isShown: Boolean) {
        viewBinding.fourthInput.setErrorWithIcon(if (isShown) getString(StyleIds.invalidInputError) else null, false)
    }

    /**
     * Treats the visibility of the SWIFT input as whether SWIFT is required, so the answer follows
     * the last setSwiftVisible call.
     */
    override fun isSwiftRequired(): Boolean = viewBinding.fourthInput.isVisible

    /**
     * The four set*Visible methods forward to setFieldVisibility with the matching RapidField.
     */
    override fun setAccountNumberVisible(isShown: Boolean) = setFieldVisibility(RapidField.RAPID_FIELD_ACCOUNT_NUMBER, isShown)

    override fun setBankCodeVisible(isShown: Boolean) = setFieldVisibility(RapidField.RAPID_FIELD_BANK_CODE, isShown)

    override fun setIbanVisible(isShown: Boolean) = setFieldVisibility(RapidField.RAPID_FIELD_IBAN, isShown)

    override fun setSwiftVisible(isShown: Boolean) = setFieldVisibility(RapidField.RAPID_FIELD_SWIFT, isShown)

    override fun navigateBack() {
        depositSelectionListener.onBackRequested()
    }

    /**
     * Maps each field to its input: IBAN to ivFirstBankField, account number to secondInput, bank
     * code to thirdInput and SWIFT to fourthInput.
     */
    override fun setFieldVisibility(field: RapidField, isVisible: Boolean) {
        when (field) {
            RapidField.RAPID_FIELD_IBAN -> {
                viewBinding.ivFirstBankField.isVisible = isVisible
                // IBAN edits reach presenter.onIbanChanged through this IbanTextWatcher, which is
                // added on each IBAN call, whether the field is being shown or hidden.
                viewBinding.ivFirstBankField.etInputText.addTextChangedListener(
                    IbanTextWatcher { editable -> presenter.onIbanChanged(editable.toString()) }
                )
            }
            RapidField.RAPID_FIELD_BANK_CODE -> {
                viewBinding.thirdInput.isVisible = isVisible
            }
            RapidField.RAPID_FIELD_SWIFT -> {
                viewBinding.fourthInput.isVisible = isVisible
            }
            RapidField.RAPID_FIELD_ACCOUNT_NUMBER -> {
                viewBinding.secondInput.isVisible = isVisible
            }
        }
    }

    /**
     * Resolves the string resource and sets it as the hint on the same input that
     * setFieldVisibility uses for that field.
     */
    override fun setFieldHint(field: RapidField, @StringRes hint: Int) = when (field) {
        RapidField.RAPID_FIELD_IBAN -> viewBinding.ivFirstBankField.setContainerHint(getString(hint))
        RapidField.RAPID_FIELD_BANK_CODE -> viewBinding.thirdInput.setContainerHint(getString(hint))
        RapidField.RAPID_FIELD_SWIFT -> viewBinding.fourthInput.setContainerHint(getString(hint))
        RapidField.RAPID_FIELD_ACCOUNT_NUMBER -> viewBinding.secondInput.setContainerHint(getString(hint))
    }

    /**
     * The countries travel to the search screen inside the contract Input. The options from
     * SearchActivity tie the launch to the countries spinner, whose transition name is set in
     * onViewCreated.
     */
    override fun showCountries(countries: List<Country>) {
        countrySearchLauncher.launch(
            RapidCountrySearchActivity.RapidCountrySearchContract.Input(countries),
            SearchActivity.getActivityOptions(requireActivity(), viewBinding.spnCountries)
        )
    }

    /**
     * Keeps the full country object for submitRequest, while the spinner shows only the translated
     * name.
     */
    override fun showSelectedCountry(country: Country, countryTranslatedName: String) {
        selectedCountry = country
        viewBinding.spnCountries.setText(countryTranslatedName)
    }

    /**
     * Sends the entered bank details for the selected country to the presenter.
     */
    fun submitRequest() {
        // Every input is read whether it is visible or not, so each one's current text, which may
        // be empty, goes into the request.
        presenter.onSubmit(
            AddBankAccountRequest(
                countryId = selectedCountry?.id.orEmpty(),
                iban = viewBinding.ivFirstBankField.getText(),
                accountNumber = viewBinding.secondInput.getText(),
                swift = viewBinding.fourthInput.getText(),
                bankCode = viewBinding.thirdInput.getText()
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment receives the selection if it can, otherwise the host activity.
        depositSelectionListener = parentFragment as? DepositOptionSelectionCallback
            ?: activity as DepositOptionSelectionCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(requireContext().getThemeColor(ColorResources.backgroundColor))
        bindClickListeners()
        bindTextWatchers()
        bindCheckboxListener()
        // A missing include list becomes empty. A missing payment option type makes the !! throw,
        // so the fragment has to be built through newInstance.
        val includeCountries = arguments?.getStringArrayList(KEY_INCLUDE_COUNTRIES) ?: emptyList()
        val paymentOptionType = arguments.getOptionalParcelable<OptionType>(KEY_PAYMENT_OPTION_TYPE)!!
        val shouldShowUnavailableMethodDialog =
            arguments?.getBoolean(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG) ?: false
        presenter.loadCountries(includeCountries, paymentOptionType, shouldShowUnavailableMethodDialog)
        // The dialog flag is removed after the first load, so a later view creation from the same
        // arguments reads false and does not ask for the dialog again.
        arguments?.remove(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG)
        // Gives the spinner the transition name used by the search launch in showCountries.
        ViewCompat.setTransitionName(
            viewBinding.spnCountries, "ANIMATION_SEARCH"
        )
    }

    companion object {

        private const val KEY_INCLUDE_COUNTRIES = "AddRapidBankAccountFragment#KEY_INCLUDE_COUNTRIES"
        private const val KEY_PAYMENT_OPTION_TYPE =
            "AddRapidBankAccountFragment#KEY_PAYMENT_OPTION_TYPE"
        private const val KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG = "KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG"

        /**
         * Writes the three arguments that onViewCreated reads. The list is copied into an
         * ArrayList because putStringArrayList accepts only that type.
         */
        fun newInstance(
            includeCountries: List<String>,
            paymentOptionType: OptionType,
            shouldShowUnavailableMethodDialog: Boolean = false
        ): AddBankAccountFragment {
            val fragment = AddBankAccountFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList(KEY_INCLUDE_COUNTRIES, ArrayList(includeCountries))
                putParcelable(KEY_PAYMENT_OPTION_TYPE, paymentOptionType)
                putBoolean(KEY_SHOULD_SHOW_UNAVAILABLE_METHOD_DIALOG, shouldShowUnavailableMethodDialog)
            }
            return fragment
        }
    }
}
