/*
 * Shows the virtual prepaid card application form and passes user input to a presenter, which
 * drives the screen back through the PrepaidCardApplyVirtualView methods. The apply model arrives
 * as an intent extra set by start() and is read lazily; it then goes to the presenter on creation,
 * on dialog results and on submit. Phone validation state, country code id, consent, confirm
 * button and terms checkbox states are saved across recreation and restored before the presenter
 * is initialized, so the presenter starts from the restored values. Link taps open web pages
 * through the injected web navigator, and confirm submits the phone parts together with fields of
 * the apply model.
 */
package com.fenretia.wallet.prepaid.ui.apply.virtual

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra

import app.auth3.NextStep
import app.model5.PrepaidCardConfiguration
import app.prepaidcard.PrepaidCardApplyInfoModel
import app.prepaidcard.PrepaidCardConfigurationUiModel
import app.prepaidcard.PrepaidCardErrorDialogUiModel
import app.prepaidcard.PrepaidCardPersonalInfoConfiguration
import app.navigation.Navigator
import app.help.navigation.HelpNavigator
import app.validation.ValidationState
import annotations.MethodMarker
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.prepaid.R
import com.fenretia.wallet.prepaid.databinding.ActivityPrepaidCardApplyVirtualBinding
import com.fenretia.wallet.prepaid.ui.personalinfo.PrepaidCardPersonalInfoActivity
import dialog.listener.DialogCancelListener as MessageDialogListener
import error.ui.createMessageDialog
import javax.inject.Inject
import legal.WebViewConfig
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import welsavik.WebNavigator

internal class PrepaidCardApplyVirtualActivity :
    ApplyVirtualCardActivityBase<PrepaidCardApplyVirtualView, PrepaidCardApplyVirtualPresenterContract>(),
    PrepaidCardApplyVirtualView,
    MessageDialogListener {

    @Suppress("unused")
    override val presenterClass = PrepaidCardApplyVirtualPresenterContract::class.java

    /**
     * Read from the launching intent on first access, which is the presenter.initialize call in
     * onCreate; the key must match the one start() writes.
     */
    private val cardApplyInfoModel by lazy {
        getRequiredParcelableExtra<PrepaidCardApplyInfoModel>(
            "EXTRA_PPC_CARD_APPLY_MODEL",
            "You should start this activity by using one of its static methods start()"
        )
    }
    private lateinit var binding: ActivityPrepaidCardApplyVirtualBinding

    @Inject
    lateinit var webViewFlow: WebNavigator

    @Inject
    lateinit var helpCenterFlow: HelpNavigator

    @Inject
    lateinit var dashboardFlow: Navigator

    /**
     * Starts as NOT_SET and is updated only by the presenter through setPhoneNumberState; it is
     * saved and restored so a recreated screen keeps the last validation result.
     */
    private var phoneNumberState: ValidationState = ValidationState.NOT_SET
    /**
     * Set by the presenter and only stored and saved here; no code in this class reads it
     * otherwise.
     */
    private var countryCodeId: String? = null

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(ActivityPrepaidCardApplyVirtualBinding::inflate)

        binding.secondInput.requestFocus()
        setupToolbar(R.id.toolbar, true)

        // Restoring runs before initialize so the presenter receives the restored phone state and
        // terms-checkbox enabled flag instead of the defaults.
        if (null != savedInstanceState) {
            restoreState(savedInstanceState)
        }

        presenter.initialize(cardApplyInfoModel, phoneNumberState, binding.checkboxSecond.isEnabled)

        // The listeners are attached after restoreState, so its setChecked calls happen before
        // these listeners exist.
        setupListeners()

        binding.secondInput.afterTextChanged { onPhoneNumberChanged(it) }
    }

    /**
     * Each key written here must match the key read in restoreState; PHONE_NUMBER_STATE is
     * required there, so removing it makes restoring throw.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("COUNTRY_CODE_ID", countryCodeId)
        outState.putBoolean("CONFIRM_BUTTON_STATE", binding.button.isEnabled)
        outState.putBoolean("CONSENT_BUTTON_STATE", binding.checkboxFirst.isChecked())
        outState.putBoolean("TERMS_AND_CONDITIONS_BUTTON_STATE", binding.checkboxSecond.isEnabled)
        outState.putSerializable("PHONE_NUMBER_STATE", phoneNumberState)
    }

    override fun showDisclaimer() {
        binding.disclaimer
            .apply {
                visibility = View.VISIBLE
                setText(R.string.disclaimerText)
            }
    }

    override fun setPhoneNumberState(phoneNumberState: ValidationState) {
        this.phoneNumberState = phoneNumberState
    }

    override fun clearPhoneNumberError() {
        binding.secondInput.setErrorWithIcon(null, false)
    }

    override fun setPhonePrefix(phonePrefix: String) {
        binding.firstInput.setText(phonePrefix)
    }

    override fun setCountryCodeId(countryCodeId: String?) {
        this.countryCodeId = countryCodeId
    }

    /**
     * The full sentence comes from termsAndConditionsFormat with the link label inserted, but only
     * the label part is clickable.
     */
    override fun showTermsAndConditionsLink(url: String) {
        val clickableText = R.string.termsLinkText
        binding.checkboxFirst
            .apply {
                val text = getString(R.string.termsAndConditionsFormat, getString(clickableText))
                val partText = getString(clickableText)
                setLinkText(
                    text = text,
                    clickableText = partText,
                    onLinkClickedListener = { onTermsLinkClicked(clickableText, it) }
                )
                visibility = View.VISIBLE
            }
    }

    override fun showPhoneNumberError() {
        binding.secondInput.setErrorWithIcon(getString(R.string.phoneNumberRequired), false)
    }

    override fun setTermsAndConditionsEnabled(isTermsAndConditionsEnabled: Boolean) {
        // The terms checkbox gets the same formatted sentence pattern, with its label part opening
        // the privacy link page.
        bindTermsAndConditions(isTermsAndConditionsEnabled) { onPrivacyLinkClicked(it) }
    }

    override fun showCardFee() {
        binding.firstDetails
            .apply {
                setRightLabel(cardApplyInfoModel.cardCurrency)
                visibility = View.VISIBLE
            }
    }

    /**
     * Unchecks and disables the terms checkbox, so it cannot be checked until
     * setTermsAndConditionsEnabled(true) is called again.
     */
    override fun resetTermsAndConditions() {
        binding.checkboxSecond
            .apply {
                setChecked(false)
                isEnabled = false
            }
    }

    override fun setConfirmButtonEnabled(isEnabled: Boolean) {
        binding.button.isEnabled = isEnabled
    }

    override fun showFormFields() {
        binding.firstInput.visibility = View.VISIBLE
        binding.secondInput.visibility = View.VISIBLE
    }

    override fun showCardApplicationFeeAndAmount(cardApplicationFeeAndAmount: String) {
        binding.secondDetails
            .apply {
                visibility = View.VISIBLE
                setRightLabel(cardApplicationFeeAndAmount)
            }
    }

    override fun showErrorDialog(errorDialogUiModel: PrepaidCardErrorDialogUiModel) {
        createMessageDialog(this, errorDialogUiModel)
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    /**
     * Forwards the closed dialog's id together with the apply model so the presenter can decide
     * what comes next.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.onDialogResult(dialogId, cardApplyInfoModel)
    }

    override fun navigateToDashboard(prepaidConfiguration: PrepaidCardConfiguration) {
        dashboardFlow.openPrepaidTab(this, prepaidConfiguration)
    }

    override fun navigateToPersonalInfo(personalInfoConfiguration: PrepaidCardPersonalInfoConfiguration) {
        PrepaidCardPersonalInfoActivity.start(this, personalInfoConfiguration)
    }

    override fun openHelpCenter() {
        helpCenterFlow.openHelpCenter(this)
    }

    override fun showCardConfiguration(prepaidCardConfigurationUiModel: PrepaidCardConfigurationUiModel) {
        binding.cardView.setConfiguration(prepaidCardConfigurationUiModel)
    }

    /**
     * Sets the enabled flag first, then rebuilds the linked text; clickListener receives the
     * tapped part's text.
     */
    private fun bindTermsAndConditions(
        isTermsAndConditionsEnabled: Boolean,
        clickListener: ClickablePartsAndroidHelper.PartClickListener
    ) {
        binding.checkboxSecond
            .apply {
                isEnabled = isTermsAndConditionsEnabled
                val text = getString(
                    R.string.termsAndConditionsFormat,
                    getString(R.string.termsAndConditionsLabel)
                )
                val partText = getString(R.string.termsAndConditionsLabel)
                setLinkText(
                    text = text,
                    clickableText = partText,
                    onLinkClickedListener = clickListener
                )
            }
    }

    private fun onPhoneNumberChanged(text: String) {
        presenter.onPhoneNumberChanged(text)
    }

    /**
     * link is a string resource id used as the web page title, not as the address.
     */
    private fun openWebLink(url: String, link: Int) {
        val webViewConfig = WebViewConfig(
            uri = Uri.parse(url),
            title = getString(link),
            isInterruptOnKnownWebRouting = true
        )
        webViewFlow.launchInput(this, webViewConfig)
    }

    /**
     * On API 33 and later the typed getSerializable overload is used; on older versions the
     * untyped value is cast. A missing value or one of another type throws IllegalStateException.
     */
    private fun restoreState(savedInstanceState: Bundle) {
        countryCodeId = savedInstanceState.getString("COUNTRY_CODE_ID")
        phoneNumberState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getSerializable("PHONE_NUMBER_STATE", ValidationState::class.java)
        } else {
            savedInstanceState.getSerializable("PHONE_NUMBER_STATE") as? ValidationState
        }
            ?: throw IllegalStateException("Missing mandatory extra!")

        binding.checkboxFirst.setChecked(savedInstanceState.getBoolean("CONSENT_BUTTON_STATE"))
        // Both checkbox states are put back as saved: the consent checkbox's checked state and the
        // terms checkbox's enabled state.
        binding.button.setIsEnabled(savedInstanceState.getBoolean("CONFIRM_BUTTON_STATE"))
        binding.checkboxSecond.isEnabled = savedInstanceState.getBoolean("TERMS_AND_CONDITIONS_BUTTON_STATE")
    }

    private fun setupListeners() {
        binding.button.setOnClickListener { onConfirmClicked(it) }
        binding.checkboxFirst.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            // The isChecked parameter is ignored; the current state is read back from the checkbox
            // itself before it is passed on.
            override fun onCheckedChanged(isChecked: Boolean) = presenter.onConsentChecked(binding.checkboxFirst.isChecked())
        })
        binding.checkboxSecond.setOnCheckedChangeListener(object : CheckboxView.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) = presenter.onTermsAndConditionsChecked(binding.checkboxSecond.isChecked())
        })
    }

    /**
     * The phone number is sent in two parts: the prefix shown in the first input, which is set by
     * setPhonePrefix, and the suffix typed into the second input.
     */
    private fun onConfirmClicked(view: View) {
        presenter.submitApplication(
            phoneCode = binding.firstInput.getText(),
            phoneNumberSuffix = binding.secondInput.getText(),
            cardCurrency = cardApplyInfoModel.cardCurrency,
            programName = cardApplyInfoModel.programName,
            personalInfoModel = cardApplyInfoModel.personalInfoModel,
            billingAddressModel = cardApplyInfoModel.billingAddressUiModel
        )
    }

    /**
     * Opens a page only when the model has an eDisclosure address; when it is null the tap does
     * nothing.
     */
    private fun onTermsLinkClicked(link: Int, text: String) {
        cardApplyInfoModel.eDisclosure?.let {
            openWebLink(it, link)
        }
    }

    private fun onPrivacyLinkClicked(text: String) {
        openWebLink(cardApplyInfoModel.tnc, R.string.privacyPolicyLink)
    }

    companion object {
        /**
         * Puts the apply model into the intent under the key that cardApplyInfoModel reads, so
         * launching this activity any other way without that extra fails on first access.
         */
        @MethodMarker
        fun start(from: Activity, cardApplyInfoModel: PrepaidCardApplyInfoModel) {
            val intent = Intent(from, PrepaidCardApplyVirtualActivity::class.java)
                .apply {
                    putExtra("EXTRA_PPC_CARD_APPLY_MODEL", cardApplyInfoModel)
                }

            from.startActivity(intent)
        }
    }
}
