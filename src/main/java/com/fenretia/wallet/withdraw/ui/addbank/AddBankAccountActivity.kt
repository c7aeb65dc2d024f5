/*
 * Runs the add-bank-account screen as the passive view of an MVP pair. It forwards user actions
 * (country field tap, continue button, dialog buttons, bottom-sheet link, back press) to the
 * presenter, and it draws what the presenter asks for through the AddBankAccountView methods. A
 * country choice goes out through the country search launcher and comes back through
 * onCountrySearchResult. It returns to the screen as showSelectedCountry, which stores the country
 * that later presenter calls receive. Form fields live in a fragment in
 * add_bank_fragment_container, which is looked up on demand rather than held. On recreation the
 * saved country is handed back to the presenter instead of calling init.
 */
package com.fenretia.wallet.withdraw.ui.addbank

import activityresult.bindContentView
import app.auth3.NextStep
import app.form.FormField
import app.form.Tooltip
import app.help.navigation.HelpNavigator
import app.resources2.ColorResources
import app.contracts.ContractFactory as CountryLauncherFlow
import app.ui.util.getThemeColor
import app.withdraw.WithdrawFragment
import app.withdraw.WithdrawView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.withdraw.databinding.ActivityAddBankAccountBinding
import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment
import country.CountrySearchInput
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.PositiveButtonListener
import legal.LegalDisclosure
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import welsavik.WebNavigator

class AddBankAccountActivity :
    AddBankAccountActivityBase<AddBankAccountView, AddBankAccountPresenter2>(),
    AddBankAccountView,
    WithdrawView,
    BottomSheetLabel.OnPartClickedListener,
    DialogCancelListener,
    DialogConfirmListener,
    PositiveButtonListener {

    companion object {
        /**
         * Starts the activity with no extras, so a fresh start always goes through presenter.init
         * in onCreate.
         */
        fun start(from: Context) {
            from.startActivity(Intent(from, AddBankAccountActivity::class.java))
        }
    }

    private lateinit var binding: ActivityAddBankAccountBinding

    @Inject
    lateinit var webViewFlow: WebNavigator

    /**
     * Supplies the contract that countryLauncher is registered with; each result it returns goes
     * to presenter.onCountrySearchResult.
     */
    @Inject
    lateinit var searchFlow: CountryLauncherFlow

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    /**
     * Cached by setBankCountries and handed to presenter.showCountryList on each country field
     * tap; stays null until the presenter supplies it.
     */
    private var bankCountries: List<Country>? = null
    /**
     * Set by showSelectedCountry or restored in onCreate, then passed back to the presenter on
     * field changes, continue taps and bottom-sheet link taps.
     */
    private var selectedCountry: Country? = null

    override val presenterClass: Class<AddBankAccountPresenter2> = AddBankAccountPresenter2::class.java

    override fun getVerificationType() = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar and bindListeners, which both read its views.
        binding = bindContentView(ActivityAddBankAccountBinding::inflate)
        setupToolbar()
        bindListeners()
        // Activity result launchers must be registered before the activity starts, so this happens
        // in onCreate; openCountrySearch relies on countryLauncher being set here.
        registerCountryLauncher()

        // A non-null bundle means the activity is being recreated: the saved country goes to the
        // presenter and init is not run again.
        if (savedInstanceState != null) {
            selectedCountry = BundleCompat.getParcelable(savedInstanceState, "COUNTRY_EXTRA", Country::class.java)
            presenter.restoreSelectedCountry(selectedCountry)
        } else {
            presenter.init()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putParcelable("COUNTRY_EXTRA", selectedCountry)
        outState.putParcelableArrayList("BANK_COUNTRIES_EXTRA", bankCountries as? ArrayList<Country>)
    }

    /**
     * Back does not finish the activity by itself; the presenter decides, and it may call
     * closeScreen.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun openCountrySearch(countries: List<Country>) = countryLauncher.launch(CountrySearchInput(countries))

    override fun setBankCountries(countries: List<Country>) {
        bankCountries = countries
    }

    override fun showSelectedCountry(countryName: String?, country: Country?) {
        binding.inputView.setText(countryName)
        selectedCountry = country
    }

    override fun onRefreshRequested() {
        // The safe call makes this a no-op when the container holds no fragment.
        findAddBankFragment()?.reset()
    }

    override fun showFields(fields: List<FormField>) {
        findAddBankFragment()?.addAdditionalFields(fields)
    }

    override fun showLockedDialog(dialogId: Int) {
        // Sets cancelable to false and gives no cancel listener, unlike the retry and failure
        // dialogs; both button listeners are this activity.
        val dialogFragment = MessageDialogFragment.Builder(dialogId)
            .withDescription(getString(app.R.string.account_locked_dialog_description))
            .withTitle(getString(app.R.string.account_locked_dialog_title))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_locked)
            .withPrimaryButtonText(getString(app.R.string.account_locked_dialog_primary_button))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(ComponentResources.string.contact_us))
            .withSecondaryListenerActivity(this)
            .withCancelable(false)
            .withStatusBarColor(getThemeColor(this, ColorResources.statusBarColor))
            .build()
        // All three dialogs use this tag, so the presenter tells them apart only by the dialogId
        // it passed in.
        dialogFragment.show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun closeScreen() = finish()

    override fun showDynamicFields(dynamicField: List<FormField>) {
        supportFragmentManager.beginTransaction()
            .replace(app.R.id.add_bank_fragment_container, DynamicViewsFragment.newInstance(dynamicField))
            .commitNow()
    }

    override fun disableContinue() {
        binding.button.setIsEnabled(false)
    }

    /**
     * The Elvis to Unit keeps the return type Unit when no fragment is attached.
     */
    override fun showFieldError(id: Int, errorMessage: String) = findAddBankFragment()?.showError(id, errorMessage) ?: Unit

    override fun showTooltip(tooltip: Tooltip) {
        // Intentionally left empty.
    }

    override fun hideValidation() {}

    override fun showInfoBottomSheet() {
        // The same string is formatted into the message and also passed as the clickable part, so
        // tapping that text reaches onPartClicked.
        val securityInfoPart = getString(app.R.string.add_bank_account_security_info_part)
        BottomSheetLabel.newInstance(
            getString(app.R.string.add_bank_account_security_info_title),
            getString(
                app.R.string.add_bank_account_security_info_message,
                securityInfoPart
            ),
            arrayListOf(securityInfoPart)
        ).show(supportFragmentManager, "INFO_BOTTOM_SHEET_TAG")
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, null)
    }

    override fun showRetryDialog(dialogId: Int) {
        // Identical to showFailureDialog except for the empty description and the internal error
        // title.
        val dialogFragment = MessageDialogFragment.Builder(dialogId)
            .withDescription("")
            .withTitle(getString(app.R.string.error_generic_title_internal))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_trn_failure)
            .withPrimaryButtonText(getString(app.R.string.add_bank_account_go_back))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(app.R.string.add_bank_account_dialog_secondary))
            .withSecondaryListenerActivity(this)
            .withCancelListenerActivity(this)
            .withStatusBarColor(getThemeColor(this, ColorResources.statusBarColor))
            .build()
        dialogFragment.show(supportFragmentManager, "MessageDialogFragment")
    }

    override fun showFailureDialog(dialogId: Int) {
        val dialogFragment = MessageDialogFragment.Builder(dialogId)
            .withDescription(getString(app.R.string.add_bank_account_failure_message))
            .withTitle(getString(app.R.string.error_generic_title))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(ComponentResources.drawable.ic_mascot_trn_failure)
            .withPrimaryButtonText(getString(app.R.string.add_bank_account_go_back))
            .withPrimaryListenerActivity(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(app.R.string.add_bank_account_dialog_secondary))
            .withSecondaryListenerActivity(this)
            .withCancelListenerActivity(this)
            .withStatusBarColor(getThemeColor(this, ColorResources.statusBarColor))
            .build()
        dialogFragment.show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * onCancelled and onPositiveClick both lead to onDialogCancel, while onConfirmed leads to
     * onDialogNeutral.
     */
    override fun onCancelled(dialogId: Int) = presenter.onDialogCancel(dialogId)

    override fun onConfirmed(dialogId: Int) = presenter.onDialogNeutral(dialogId)

    override fun openHelpCenter() = helpCenterFlow.openHelpCenter(this)

    private fun setupToolbar() {
        initToolbar(binding.toolbar.toolbar.id, true)
        title = getString(app.R.string.add_bank_account_title)
    }

    /**
     * The cast to a nullable type yields null when the container is empty, and every caller uses a
     * safe call.
     */
    private fun findAddBankFragment() = supportFragmentManager.findFragmentById(app.R.id.add_bank_fragment_container) as WithdrawFragment?

    private fun registerCountryLauncher() {
        countryLauncher = registerForActivityResult(searchFlow.createCaptureContract()) { result ->
            presenter.onCountrySearchResult(result)
        }
    }

    /**
     * Pairs the entered value with the current country, which is null until one has been chosen or
     * restored.
     */
    override fun showValue(value: String) = presenter.onFieldChanged(selectedCountry, value)

    /**
     * The tapped part text is ignored; only the selected country goes to the presenter.
     */
    override fun onPartClicked(part: String) = presenter.onPartChanged(selectedCountry)

    private fun bindListeners() = binding.run {
        inputView.setInputFieldClickListener {
            // bankCountries may still be null here if setBankCountries has not run; the
            // presenter's parameter accepts null.
            presenter.showCountryList(bankCountries)
        }

        button.setOnButtonClickedListener {
            // orEmpty sends an empty map when no fragment is attached or it returns no params.
            presenter.showViews(findAddBankFragment()?.getParams().orEmpty(), selectedCountry)
        }
    }

    override fun setEnabledState(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) = presenter.onDialogCancel(dialogId)

    /**
     * Assigned in registerCountryLauncher during onCreate; reading this lateinit before that
     * throws.
     */
    private lateinit var countryLauncher: ActivityResultLauncher<CountrySearchInput>
}
