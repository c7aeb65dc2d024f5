/*
 * Runs the screen where a withdrawal destination is entered: it restores a Balance configuration
 * and a parcelable UI state, asks the presenter for network details, then binds watchers and
 * listeners that forward every edit and click to the presenter. The presenter answers through the
 * WithdrawAddressScreen overrides, which toggle views, show errors and helper text, and write into
 * uiConfiguration. uiConfiguration is shared mutable state: the tag watcher and the submit button
 * read it, the presenter callbacks fill it, and onSaveInstanceState stores it so it survives
 * recreation. Submission may end in one of two preview activities or in finishing with
 * RESULT_CANCELED.
 */
package com.fenretia.wallet.crypto.ui.withdraw.address

import activityresult.bindContentView
import activityresult.getRequiredParcelable
import activityresult.getRequiredParcelableExtra
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.IdRes
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import app.auth3.NextStep
import app.crypto3.Balance2 as Balance
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.crypto.ui.withdraw.preview.CryptoBalanceWithdrawPreviewActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.fiat.EvmeBexPreviewActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.provider.WithdrawalProviderSearchActivity
import com.fenretia.wallet.gui.components.R
import databinding.ActivityEvmeBexAddressBinding
import dialog.listener.DialogCancelListener
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import provider.details.ProviderDetails
import provider.details.ProviderResult
import app.fxrate.StringIds
import crypto.withdrawal.EvmeBexFieldValidation
import crypto.withdrawal.CryptoWithdrawalAddressUiState

class EvmeBexAddressActivity :
    EvmeBexAddressComponentActivity<WithdrawAddressScreen, EvmeBexAddressContract>(),
    WithdrawAddressScreen,
    DialogCancelListener {

    override val presenterClass = EvmeBexAddressContract::class.java

    /**
     * Starts as a fresh default state and is mutated in place by the screen callbacks; it must
     * stay Parcelable because it is put into the saved-state Bundle.
     */
    private var uiConfiguration: CryptoWithdrawalAddressUiState = CryptoWithdrawalAddressUiState()
    private lateinit var binding: ActivityEvmeBexAddressBinding

    /**
     * Assigned in onCreate before any listener is bound, so every watcher and click handler can
     * read it.
     */
    private lateinit var configuration: Balance

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts,
     * which registerForActivityResult requires; the returned result goes straight to the
     * presenter.
     */
    private val providerSearchLauncher =
        registerForActivityResult(WithdrawalProviderSearchActivity.ProviderSearchContract()) {
            presenter.showProviderSearchResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityEvmeBexAddressBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        // The saved copy takes priority over the intent extra; the extra is used on first launch
        // or when the Bundle yields null.
        configuration =
            savedInstanceState?.let {
                BundleCompat.getParcelable(it, EXTRA_CONFIGURATION, Balance::class.java)
            } ?: getRequiredParcelableExtra(
                EXTRA_CONFIGURATION
            )
        // Only recreation restores the UI state; a first launch keeps the default instance.
        if (savedInstanceState != null) {
            uiConfiguration = savedInstanceState.getRequiredParcelable(EXTRA_UI_CONFIGURATION)
        }
        // Receives the restored uiConfiguration, so after recreation the presenter can rebuild the
        // screen from the saved provider, validations and address.
        presenter.showNetworkDetails(
            configuration.coinNetworkModel.network,
            configuration.coinNetworkModel.cryptoCurrency.code,
            uiConfiguration
        )
        bindListeners()
        bindTextWatchers()
    }

    private fun bindTextWatchers() {
        with(binding) {
            // Every edit of the address field sends the full current text together with the
            // balance configuration.
            nameInput.afterTextChanged { presenter.showAddress(it, configuration) }
            emailInput.afterTextChanged { presenter.setProvider(ProviderDisplay.Shown(it)) }
            // The destination tag is only validated once validations have been received
            phoneInput.afterTextChanged { text ->
                uiConfiguration.destinationTagValidations?.let { validations ->

                    val inputState = AddressFieldState.InputView(
                        phoneInput.isShown,
                        phoneInput.isEnabled,
                        text,
                        validations,
                        configuration.coinNetworkModel.network.code,
                        configuration.coinNetworkModel.cryptoCurrency.code,
                        nameInput.getText()
                    )

                    // A snapshot of the no-tag checkbox taken at the moment of the edit, so the
                    // presenter judges the tag text against the checkbox's current visibility,
                    // enabled state and checked state.
                    val checkboxState = AddressFieldState.CheckBox(
                        cbNoDestinationTag.isVisible,
                        cbNoDestinationTag.isEnabled,
                        cbNoDestinationTag.isChecked
                    )

                    // The input snapshot also carries the current address text and the network and
                    // currency codes, so a tag can be checked against the address it belongs to.
                    presenter.renderInputState(inputState, checkboxState)
                }
            }
        }
    }

    private fun bindListeners() {
        with(binding) {
            radioGroup.setOnCheckedChangeListener { _, checkedId -> presenter.setRadioOption(checkedId, true) }
            // The tag text and the checkbox state are read at click time, not cached, so the
            // presenter always gets what is on screen.
            submitButton.setOnClickListener {
                presenter.showTagInput(
                    configuration,
                    uiConfiguration,
                    phoneInput.getText(),
                    cbNoDestinationTag.isChecked
                )
            }
            firstRadio.setOnInfoIconClickListener {
                presenter.clearErrors()
            }
            secondRadio.setOnInfoIconClickListener {
                presenter.showEmptyState()
            }
        }
    }

    override fun showProviderList(uiModel: List<ProviderDetails>) {
        with(binding) {
            // The click listener captures this list; a later call replaces the listener and with
            // it the list the search is launched with.
            emailInput.setInputFieldClickListener {
                providerSearchLauncher.launch(uiModel)
            }
        }
    }

    override fun showSearchEmpty() {
        binding.cbNoDestinationTag.isChecked = false
    }

    override fun showPreview(previewConfiguration: EvmeBexPreviewConfiguration) {
        EvmeBexPreviewActivity.start(this, previewConfiguration)
    }

    override fun getScreenType(): NextStep {
        return NextStep.PIN
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogCancelled()
    }

    override fun showLoading() {
        binding.disclaimer.isVisible = true
    }

    /**
     * Reporting Shown(null) tells the presenter the provider section is visible but still empty.
     */
    override fun showProviderSection() {
        binding.emailInput.visibility = View.VISIBLE
        presenter.setProvider(ProviderDisplay.Shown(null))
    }

    /**
     * Helper text is cleared first so that only the error shows; showHelpText does the reverse for
     * the same field.
     */
    override fun showErrorMessage(errorMessage: String) {
        binding.phoneInput.setHelperText(null)
        binding.phoneInput.setErrorWithIcon(errorMessage, false)
    }

    /**
     * Disables and empties the tag input; hideError is what enables it again.
     */
    override fun showDefaultState() {
        binding.phoneInput.setEnabledState(false)
        binding.phoneInput.setText(null)
    }

    override fun showConfiguration(previewConfiguration: CryptoBalanceWithdrawPreviewConfiguration) {
        CryptoBalanceWithdrawPreviewActivity.start(this, previewConfiguration)
    }

    override fun showValidationError(errorMessage: String) {
        binding.nameInput.setErrorWithIcon(errorMessage, false)
    }

    override fun showHelpText(helpText: String) {
        binding.phoneInput.setErrorWithIcon(null, false)
        binding.phoneInput.setHelperText(helpText)
    }

    override fun showHelperText(helperText: String) {
        binding.nameInput.setHelperText(helperText)
    }

    override fun showAddressText(address: String) {
        binding.nameInput.setText(address)
    }

    /**
     * Storing the provider in uiConfiguration keeps it across recreation through
     * onSaveInstanceState.
     */
    override fun showProvider(provider: ProviderResult.Result) {
        binding.emailInput.setText(provider.name)
        uiConfiguration.provider = provider
    }

    override fun showNetworkSelector() {
        binding.radioGroup.visibility = View.VISIBLE
    }

    /**
     * The presenter is notified here directly, in addition to the radio group's own listener from
     * bindListeners.
     */
    override fun selectOption(@IdRes id: Int) {
        binding.radioGroup.check(id)
        presenter.setRadioOption(id, true)
    }

    /**
     * Until this is called, the tag watcher and the end-icon click in showSupportText do nothing,
     * since both check destinationTagValidations for null.
     */
    override fun setValidations(validations: EvmeBexFieldValidation) {
        uiConfiguration.destinationTagValidations = validations
    }

    override fun setCustodialMode(isCustodial: Boolean) {
        uiConfiguration.isCustodial = isCustodial
    }

    override fun clearInput() {
        binding.cbNoDestinationTag.isEnabled = true
    }

    override fun showAddressValue(address: String) {
        uiConfiguration.address = address
    }

    /**
     * The bottom sheet is shown with an empty title and only the description.
     */
    override fun showWarning(description: String) {
        BottomSheetLabel
            .newInstance("", description)
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    override fun showDescription(description: String) {
        // Its primary listener is this activity, so cancelling the dialog reaches onCancelled and
        // from there the presenter.
        MessageDialogFragment.Builder(100)
            .withToolbarIcon(R.drawable.ic_ui_arrow_left_android)
            .withTitle(getString(StringIds.withdrawErrorTitle))
            .withDescription(description)
            .withImageType(ImageWithDescriptionView.ImageType.ILLUSTRATION)
            .withImageId(R.drawable.ic_il_error)
            .withPrimaryButtonText(getString(StringIds.withdrawErrorAction))
            .withPrimaryListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showInfo(title: Int, description: Int) {
        BottomSheetLabel.newInstance(getString(title), getString(description))
            .show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * Clears the field, the stored provider and the presenter's view of it together, so none of
     * the three still holds a provider that is no longer shown.
     */
    override fun hideDestinationTagField() {
        binding.emailInput.visibility = View.GONE
        binding.emailInput.setText(null)
        uiConfiguration.provider = ProviderResult.None
        presenter.setProvider(ProviderDisplay.Hidden)
    }

    override fun hideError() {
        binding.phoneInput.setEnabledState(true)
    }

    override fun showSupportText(helperText: String) {
        with(binding.phoneInput) {
            setHelperText(helperText)
            visibility = View.VISIBLE
            // Validations are read when the icon is tapped, not when the listener is set; with
            // none stored the tap does nothing.
            setOnImageEndClickListener {
                uiConfiguration.destinationTagValidations?.let {
                    presenter.setAddressLengthLimits(
                        it.minLength,
                        it.maxLength
                    )
                }
            }
        }

        with(binding.cbNoDestinationTag) {
            visibility = View.VISIBLE
            // Each toggle reports the checked value together with the checkbox's current
            // visibility and enabled state.
            setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
                    presenter.setCheckBoxState(
                        checked, visibility == View.VISIBLE,
                        isEnabled
                    )
            })
        }
    }

    override fun showNoProviders() {
        binding.nameInput.visibility = View.VISIBLE
    }

    override fun hideSearch() {
        binding.linksLabel.visibility = View.VISIBLE
    }

    override fun hideHelpText() {
        binding.nameInput.setErrorWithIcon(null, false)
    }

    /**
     * Disables and unchecks the no-tag checkbox; clearInput enables it again but leaves it
     * unchecked.
     */
    override fun dismissKeyboard() {
        with(binding.cbNoDestinationTag) {
            isEnabled = false
            isChecked = false
        }
    }

    /**
     * Ends the screen with RESULT_CANCELED for the caller.
     */
    override fun refreshView() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Uses the same keys that onCreate reads, so both objects come back on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_CONFIGURATION, configuration)
        outState.putParcelable(EXTRA_UI_CONFIGURATION, uiConfiguration)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitButton.isEnabled = isEnabled
    }

    companion object {

        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
        private const val EXTRA_UI_CONFIGURATION = "EXTRA_UI_CONFIGURATION"

        /**
         * Only the balance configuration is passed, so a fresh launch always starts from a default
         * UI state.
         */
        fun start(from: Activity, configuration: Balance) {
            val intent = Intent(from, EvmeBexAddressActivity::class.java).apply {
                putExtra(EXTRA_CONFIGURATION, configuration)
            }
            from.startActivity(intent)
        }
    }

}
