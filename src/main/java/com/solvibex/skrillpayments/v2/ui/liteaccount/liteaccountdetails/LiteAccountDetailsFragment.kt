/*
 * Renders a sign-up details form and relays every edit, tap and activity result to the presenter
 * from BaseSignupFragment, which drives the form back through the SignupDetailsView overrides. One
 * shared text watcher forwards field changes, and click listeners forward taps. Four
 * activity-result launchers return their results to the presenter: mobile verification, KYC,
 * dial-prefix search and country search. Picked occupation, nationality country, dial prefix and
 * two crypto flags live in fields; all but the country are written to the saved-instance bundle
 * and replayed through the presenter after recreation. The host activity must implement
 * LiteAccountDetailsCallback, because onAttach casts its context to it.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.liteaccountdetails

import activityresult.convertDayMonthYearToIso
import activityresult.isNonBlank
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentLiteSenderDetailsBinding
import com.solvibex.skrillpayments.v2.data.model.me.LiteCustomer
import com.solvibex.skrillpayments.v2.data.model.me.MobileNumberData
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.activation.ui.mobileverification.MobileVerificationActivity
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.commons.api.model.customer.PrimaryAddress
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.components.input.text
import com.fenretia.wallet.corecomponents.freeatoms.text
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.createDateOfBirthPicker
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.hideKeyboard
import com.fenretia.wallet.search.ui.country.CountrySearchActivity
import com.fenretia.wallet.search.ui.dialprefix.DialPrefixSearchActivity
import helpcenter.HelpCenterLauncher
import kyc.navigation.TaldaVikNavigator
import legal.LegalDisclosure
import app.model.OccupationUiModel
import signup.BaseSignupFragment
import signup.view.LiteAccountDetailsContract
import signup.view.SignupDetailsView
import activation.sca.MobileVerificationInput
import welsavik.WebNavigator

/**
 * The generic arguments tie the base class to this view interface, the presenter contract and the
 * binding type; the two provide* overrides below supply the last two.
 */
class LiteAccountDetailsFragment :
    BaseSignupFragment<SignupDetailsView, LiteAccountDetailsContract, FragmentLiteSenderDetailsBinding>(),
    SignupDetailsView {

    /**
     * Held in a field so provideBindingInflater returns the same function reference on every call.
     */
    private val signupBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> FragmentLiteSenderDetailsBinding =
        FragmentLiteSenderDetailsBinding::inflate
    override fun provideBindingInflater() = signupBindingInflater

    private val signupViewModelClass = LiteAccountDetailsContract::class.java
    override fun provideViewModelClass() = signupViewModelClass

    /**
     * Null until enableSubmit first builds a picker; kept so onPause can dismiss it and the
     * date-set listener can read the picker's current values.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Set by showOccupation; on submit its id is sent only when shouldCollectOccupation is true,
     * and it is saved across recreation.
     */
    private var occupation: OccupationUiModel? = null
    /**
     * Set by showCountry and never written to the saved bundle, so after recreation it stays null
     * until showCountry runs again.
     */
    private var country: Country? = null
    /**
     * Holds the prefix without the plus sign, exactly as passed to showDialPrefix; the visible
     * field adds the "+".
     */
    private var dialPrefix: String? = null
    /**
     * Both flags are set by showRequestResult just before mobile verification starts and read when
     * its result arrives, so onSaveInstanceState keeps them in case the fragment is recreated in
     * between.
     */
    private var hasScheduledSendCrypto: Boolean = false
    private var isCryptoExchangeEnabled: Boolean = false
    /**
     * Assigned only in showPrivacyUrl; showSuccess and setPrivacyDisclaimer read it, so they throw
     * UninitializedPropertyAccessException if showPrivacyUrl has not run first.
     */
    private lateinit var privacyPolicyClickListener: ClickablePartsAndroidHelper.PartClickListener

    /**
     * Assigned in onAttach, before any view method can reach it.
     */
    private lateinit var callback: LiteAccountDetailsCallback

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val mobileVerificationLauncher =
        registerForActivityResult(MobileVerificationActivity.MobileVerificationStartContract()) {
            // Combines the verification result with the two flags stored by showRequestResult.
            presenter.showCryptoCheckResult(
                it,
                hasScheduledSendCrypto,
                isCryptoExchangeEnabled
            )
        }

    /**
     * Joins prefix and number with one space, e.g. "+30" and "123456" give "+30 123456"; returns
     * null unless both pass isNonBlank, so a missing prefix drops the phone entirely.
     */
    private fun buildMobileNumberData(): MobileNumberData? {
        // This text is whatever showDialPrefix last set, already carrying the "+".
        val countryCode = binding.spnDialPrefixes.text.toString()
        val phoneNumber = binding.fifthInput.text

        return if (countryCode.isNonBlank() && phoneNumber.isNonBlank()) {
            val fullPhoneNumber = String.format("%s %s", countryCode, phoneNumber)
            MobileNumberData(fullPhoneNumber)
        } else {
            null
        }
    }

    /**
     * US customers use ivZipcode and everyone else uses ivPostcode; the other field's text is
     * ignored even if filled.
     */
    private fun getPostalCode(isUsCustomer: Boolean) =
        if (isUsCustomer) binding.ivZipcode.text else binding.ivPostcode.text

    /**
     * One watcher instance serves six fields; afterTextChanged works out which field changed by
     * comparing the Editable it receives with each field's own editable.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /* EMPTY */
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            /* EMPTY */
        }

        override fun afterTextChanged(editable: Editable) {
            // === compares references, so the source field is found even when two fields hold
            // equal text.
            if (editable === binding.ivAddress.etInputText.editableText) {
                presenter.showFirstName(editable.toString())
            } else if (editable === binding.ivAddressLineTwo.etInputText.editableText) {
                presenter.showLastName(editable.toString())
            } else if (editable === binding.ivCity.etInputText.editableText) {
                presenter.showEmailAddress(editable.toString())
            } else if (editable === binding.ivPostcode.etInputText.editableText) {
                presenter.showAddress(editable.toString())
            } else if (editable === binding.ivZipcode.etInputText.editableText) {
                presenter.showCity(editable.toString())
            } else if (editable === binding.fifthInput.etInputText.editableText) {
                // A field outside this chain produces no presenter call; fourthInput never gets
                // this watcher.
                presenter.showMobileNumber(editable.toString())
            }
        }
    }


    /**
     * The dialog's positive button starts AccountLoginActivity from the host activity; it is shown
     * under the "general_error_dialog" tag.
     */
    override fun requestFocus() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(requireActivity())
                .setTitle(R.string.lite_under_maintenance_title)
                .setMessage(R.string.lite_under_maintenance_message)
                .setPositiveButton(R.string.try_later_button_text) {
                    AccountLoginActivity.start(this@LiteAccountDetailsFragment.requireActivity())
                }
                .build()
        ).show(requireActivity().supportFragmentManager, "general_error_dialog")
    }

    /**
     * Returns "" when there are no arguments, when the key is absent, or when newInstance stored a
     * null number, because Bundle.getString returns the default for an explicit null.
     */
    private fun getMobileNumberArgument(): String =
        arguments?.getString(EXTRA_MOBILE_NUMBER, "").orEmpty()

    /**
     * Passes the KYC result code and data to handleActivityResult unchanged.
     */
    private val kycLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.handleActivityResult(result.resultCode, result.data)
        }

    /**
     * Never assigned in this class; it must be set before the contact button of finishScreen's
     * dialog is tapped.
     */
    lateinit var helpInLiteOnboardingRouter: HelpCenterLauncher

    /**
     * The dialog is not cancellable, so it closes only through a button; OK only dismisses, while
     * the contact button opens help.
     */
    override fun finishScreen() {
        ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(requireContext())
                .setTitle(R.string.lite_verification_success_title)
                .setMessage(R.string.lite_verification_success_message)
                .setPositiveButton(R.string.button_text_ok, null)
                .setNegativeButton(R.string.contact_us_button_text) {
                    helpInLiteOnboardingRouter.launch(requireActivity())
                }
                .setOnDismissListener(null)
                .setCancelable(false)
                .build()
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    /**
     * Keeps the model for submit and state saving, and shows its name on thirdRedirection.
     */
    override fun showOccupation(occupation: OccupationUiModel) = with(binding) {
        this@LiteAccountDetailsFragment.occupation = occupation
        thirdRedirection.text = occupation.name
    }

    override fun hideLoading() = with(binding) {
        spnNationality.visibility = View.GONE
    }

    /**
     * Takes the three address lines from ivAddress, ivAddressLineTwo and ivCity, passes null for
     * the next three slots, and ends with the postal code picked by getPostalCode.
     */
    private fun buildPrimaryAddress(isUsCustomer: Boolean) = PrimaryAddress(
        binding.ivAddress.text,
        binding.ivAddressLineTwo.text,
        binding.ivCity.text,
        null,
        null,
        null,
        getPostalCode(isUsCustomer)
    )

    /**
     * Changes no visibility; it installs the submit listener, capturing the three flags at call
     * time, so a later call replaces the listener with new flags.
     */
    override fun showOptionalFields(
        isUsCustomer: Boolean,
        shouldCollectNationality: Boolean,
        shouldCollectOccupation: Boolean
    ) = with(binding) {
        submitButton.setOnClickListener {
            val primaryAddress = buildPrimaryAddress(isUsCustomer)
            // fourthInput cannot be typed into (see bindInputWatchers), so its text comes only
            // from showBirthDate.
            val isoDate = convertDayMonthYearToIso(fourthInput.text)
            val phone = buildMobileNumberData()
            // When a flag is false the id is sent as null even if a value was picked earlier.
            val occupationId = if (shouldCollectOccupation) { occupation?.id } else { null }
            val nationalityId = if (shouldCollectNationality) { country?.id } else { null }
            // The occupation model is also passed on its own and can be non-null while its id was
            // nulled above.
            presenter.showCustomerDetails(
                LiteCustomer(primaryAddress, isoDate, null, phone, occupationId, nationalityId),
                occupation
            )
        }
    }

    /**
     * Stores the country for submit, shows the translated name, then hands that name to the
     * presenter.
     */
    override fun showCountry(country: Country, countryTranslatedName: String) = with(binding) {
        this@LiteAccountDetailsFragment.country = country
        spnNationality.text = countryTranslatedName
        presenter.showPhoneCountry(countryTranslatedName)
    }

    override fun showDialPrefix(dialPrefix: String) = binding.run {
        this@LiteAccountDetailsFragment.dialPrefix = dialPrefix
        // For example, "44" is shown as "+44", which buildMobileNumberData later reads back.
        spnDialPrefixes.text = String.format("+%s", dialPrefix)
        presenter.showStreet(dialPrefix)
    }

    /**
     * Defaults to false when there are no arguments or the key is missing.
     */
    private fun isStartedFromLiteDashboard() =
        arguments?.getBoolean(EXTRA_STARTED_FROM_LITE_DASHBOARD, false) ?: false

    /**
     * A null occupation or prefix is written as null and read back as null; the date goes in only
     * when shouldSaveDateOfBirth allows.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SAVE_STATE_OCCUPATION, occupation)
        outState.putString(KEY_SAVE_STATE_DIAL_PREFIX, dialPrefix)
        outState.putBoolean(KEY_SAVE_STATE_HAS_SCHEDULED_CRYPTO, hasScheduledSendCrypto)
        outState.putBoolean(KEY_SAVE_STATE_IS_ENABLED_CRYPTO_EXCHANGE, isCryptoExchangeEnabled)
        if (shouldSaveDateOfBirth()) {
            outState.putString(KEY_SAVE_STATE_DATE, binding.fourthInput.text)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LiteAccountDetailsCallback.
        callback = context as LiteAccountDetailsCallback
    }

    /**
     * The picker is not rebuilt automatically after this; only another enableSubmit call shows it
     * again.
     */
    override fun onPause() {
        super.onPause()
        datePickerDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Watchers are bound before the presenter initialises, so text the presenter sets during init
     * also fires the watcher back to it. Saved values are replayed last, after the presenter has
     * taken in the saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setTransitionName(binding.spnDialPrefixes, ANIMATION_SEARCH)
        bindInputWatchers()
        bindClickListeners()
        presenter.init(isStartedFromLiteDashboard())
        // The mobile number is "" when none was passed.
        presenter.initializeWithSavedState(savedInstanceState, getMobileNumberArgument())
        savedInstanceState?.let { restoreSavedState(it) }
    }

    override fun showCompleted() {
        // The intent comes from taldaVik, and its result reaches kycLauncher.
        kycLauncher.launch(taldaVik.createKycIntent(requireActivity()))
    }

    /**
     * Never assigned in this class; it must be set before showCompleted runs.
     */
    lateinit var taldaVik: TaldaVikNavigator

    override fun showBirthDate(dateOfBirth: String) = binding.run {
        fourthInput.text = dateOfBirth
    }

    /**
     * Launches the dial-prefix search with no input, using spnDialPrefixes to build the activity
     * options.
     */
    override fun showCancelled() {
        dialPrefixSearchLauncher.launch(
            Unit,
            SearchActivity.getActivityOptions(
                requireActivity(),
                binding.spnDialPrefixes
            )
        )
    }

    /**
     * Switches postal entry to ivZipcode and hides the occupation, prefix and phone views.
     * INVISIBLE keeps ivPostcode's layout space, while GONE removes it.
     */
    override fun showNetworkError() = with(binding) {
        ivZipcode.visibility = View.VISIBLE
        ivPostcode.visibility = View.INVISIBLE
        thirdRedirection.visibility = View.GONE
        ViewCompat.setTransitionName(thirdRedirection, ANIMATION_SEARCH)
        spnDialPrefixes.visibility = View.GONE
        fifthInput.visibility = View.GONE
    }

    private val dialPrefixSearchLauncher =
        registerForActivityResult(DialPrefixSearchActivity.DialPrefixSearchContract()) {
            presenter.showValidationResult(
                it
            )
        }

    /**
     * The dialog's first action calls presenter.showError and its second calls launchSettings.
     */
    override fun showRetry() {
        ConfigurableDialogFragment.newDuplicateAccountsDialog(
            requireActivity(),
            { presenter.showError() },
            { presenter.launchSettings(requireActivity()) }
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    override fun showMobileNumberField(mobileNumber: String) {
        binding.fifthInput.text = mobileNumber
    }

    /**
     * Opens the contact page through an implicit VIEW intent, then always calls launchSettings.
     */
    override fun showEmptyState() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(LITE_CONTACT_US_URL)
        }
        startImplicitIntent(intent, requireActivity())
        presenter.launchSettings(requireActivity())
    }

    override fun showSuccess() {
        // The link text is inserted into the policy sentence and also passed as the part made
        // clickable, with the listener set by showPrivacyUrl.
        val linkPrivacyPolicy = getString(2132087058)
        val privacyPolicyText = getString(R.string.lite_privacy_policy_text, linkPrivacyPolicy)
        binding.linksLabel.setClickableText(
            privacyPolicyText,
            linkPrivacyPolicy,
            privacyPolicyClickListener
        )
    }

    override fun showTermsPrompt() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireActivity(),
            R.string.error_base_empty,
            R.string.terms_and_agreements_and_privacy_policy_error_message,
            null
        ).show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    /**
     * Only a date already entered is kept. Before the view exists there is nothing to save.
     */
    private fun shouldSaveDateOfBirth() = hasBinding() && binding.fourthInput.text.isNotEmpty()

    /**
     * Reads back the keys onSaveInstanceState wrote; getBoolean yields false for a missing key,
     * and BundleCompat gives a typed parcelable read on every API level.
     */
    private fun restoreSavedState(savedInstanceState: Bundle) {
        occupation = BundleCompat.getParcelable(
            savedInstanceState,
            KEY_SAVE_STATE_OCCUPATION,
            OccupationUiModel::class.java
        )
        dialPrefix = savedInstanceState.getString(KEY_SAVE_STATE_DIAL_PREFIX)
        hasScheduledSendCrypto = savedInstanceState.getBoolean(KEY_SAVE_STATE_HAS_SCHEDULED_CRYPTO)
        isCryptoExchangeEnabled =
            savedInstanceState.getBoolean(KEY_SAVE_STATE_IS_ENABLED_CRYPTO_EXCHANGE)
        val dateOfBirth = savedInstanceState.getString(KEY_SAVE_STATE_DATE)
        // Each value is replayed to the presenter only if it was saved; the country is not
        // restored.
        occupation?.let { presenter.showPostcode(it.name) }
        dialPrefix?.let { presenter.showStreet(it) }
        dateOfBirth?.let { presenter.showDateOfBirth(it) }
    }

    /**
     * GENERIC_DISCLAIMER_FORMAT puts a blank line between the two parts, e.g. "A" and "B" become
     * "A", an empty line, then "B", and only the policy link part is clickable.
     */
    private fun setPrivacyDisclaimer(genericDisclaimerPart: String) {
        val linkPrivacyPolicy = getString(2132086905)
        val privacyPolicyText = getString(2132085363, linkPrivacyPolicy)
        val disclaimerText = String.format(
            GENERIC_DISCLAIMER_FORMAT,
            genericDisclaimerPart,
            privacyPolicyText
        )
        binding.linksLabel.setClickableText(
            disclaimerText,
            linkPrivacyPolicy,
            privacyPolicyClickListener
        )
    }

    private fun bindInputWatchers() = with(binding) {
        // With no key listener, the date field cannot be edited by keyboard, so it changes only by
        // code and gets no watcher.
        fourthInput.etInputText.keyListener = null
        ivAddress.etInputText.addTextChangedListener(textWatcher)
        ivAddressLineTwo.etInputText.addTextChangedListener(textWatcher)
        ivCity.etInputText.addTextChangedListener(textWatcher)
        fifthInput.etInputText.addTextChangedListener(textWatcher)
        ivPostcode.etInputText.addTextChangedListener(textWatcher)
        ivZipcode.etInputText.addTextChangedListener(textWatcher)
    }

    /**
     * Country search results go to handleFormResult, separately from the KYC results.
     */
    private val countrySearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            presenter.handleFormResult(result.resultCode, result.data)
        }

    /**
     * Taps only notify the presenter; any navigation that follows comes back through this class's
     * view methods.
     */
    private fun bindClickListeners() = with(binding) {
        fourthInput.etInputText.setOnClickListener { presenter.showLoading() }
        spnDialPrefixes.setOnClickListener { presenter.navigateToNext() }
        spnNationality.setOnClickListener { presenter.showProgress() }
        thirdRedirection.setOnClickListener { presenter.hideKeyboard() }
    }

    /**
     * A valid field gets a null error, which clears it; the false flag is passed on unchanged.
     */
    private fun showFieldValidation(
        isValid: Boolean,
        view: InputView,
        @StringRes idErrorString: Int
    ) {
        view.setErrorWithIcon(
            if (isValid) {
                null
            } else {
                getString(idErrorString)
            },
            false
        )
    }

    /**
     * Each set*Valid method maps to one fixed field and message through showFieldValidation.
     */
    override fun setEmailValid(isValid: Boolean) {
        showFieldValidation(isValid, binding.ivAddress, R.string.error_base_empty)
    }

    override fun setPhoneValid(isValid: Boolean) {
        showFieldValidation(isValid, binding.ivCity, R.string.empty_phone_number_error)
    }

    override fun setNameValid(isValid: Boolean) {
        showFieldValidation(isValid, binding.ivPostcode, R.string.empty_name_error)
    }

    override fun setAddressValid(isValid: Boolean) {
        showFieldValidation(isValid, binding.ivAddressLineTwo, R.string.error_base_empty)
    }

    override fun setButtonEnabled(enable: Boolean) {
        binding.submitButton.setIsEnabled(enable)
    }

    override fun hideErrorMessage() {
        setPrivacyDisclaimer(getString(R.string.additional_info_label))
    }

    override fun enableSubmit() {
        // Builds and shows a new picker on every call and replaces the stored one.
        datePickerDialog = createDateOfBirthPicker(
            requireContext(),
            { _, _ ->
                datePickerDialog?.datePicker?.run {
                    // DatePicker months are zero-based (0 means January) and are passed on
                    // unchanged.
                    presenter.showDatePicked(year, month, dayOfMonth)
                }
            }, { _, _ ->
                datePickerDialog?.cancel()
            }
        ).also { it.show() }
    }

    /**
     * requestCode is not used; the flags are stored first so the verification result handler can
     * read them.
     */
    override fun showRequestResult(
        requestCode: Int,
        hasScheduledSendCrypto: Boolean,
        isCryptoExchangeEnabled: Boolean
    ) {
        this.hasScheduledSendCrypto = hasScheduledSendCrypto
        this.isCryptoExchangeEnabled = isCryptoExchangeEnabled
        mobileVerificationLauncher.launch(
            MobileVerificationInput(true, true, null)
        )
    }

    /**
     * Opens the country search with pinned countries for all countries, anchoring the transition
     * on spnNationality.
     */
    override fun showReview() = with(binding) {
        val intent = CountrySearchActivity.createIntentWithPinForAllCountries(requireActivity())
        countrySearchLauncher.launch(
            intent,
            SearchActivity.getActivityOptions(
                requireActivity(),
                spnNationality
            )
        )
    }

    override fun showNext() = with(binding) {
        thirdRedirection.visibility = View.VISIBLE
        ViewCompat.setTransitionName(thirdRedirection, ANIMATION_SEARCH)
    }

    override fun showTermsUrl(agreementUrl: LegalDisclosure) {
        // The agreement opens through webViewFlow with null as the third argument.
        webViewFlow.openAgreement(
            requireContext(),
            agreementUrl,
            null
        )
    }

    /**
     * Never assigned in this class; it must be set before showTermsUrl runs.
     */
    lateinit var webViewFlow: WebNavigator

    override fun dismissDialog() = with(binding) {
        spnNationality.visibility = View.VISIBLE
        ViewCompat.setTransitionName(spnNationality, ANIMATION_SEARCH)
    }

    override fun showAlert() {
        AccountLoginActivity.startFresh(requireActivity())
    }

    override fun showDialog() {
        callback.onNextStep()
    }

    override fun resetForm() = with(binding) {
        fifthInput.visibility = View.GONE
        spnDialPrefixes.visibility = View.GONE
    }

    override fun showSummary() {
        setPrivacyDisclaimer(getString(R.string.lite_poa_summary_label))
    }

    override fun showPrivacyUrl(agreementUrl: LegalDisclosure) {
        // The listener captures this agreementUrl, so each call replaces it with the latest URL.
        privacyPolicyClickListener = ClickablePartsAndroidHelper.PartClickListener {
            presenter.showAgreementUrl(agreementUrl)
        }
    }

    override fun goBack() = with(binding) {
        // This sets plain text and replaces any clickable disclaimer set earlier.
        linksLabel.text = getString(R.string.lite_poa_summary_label)
    }

    override fun clearErrors() {
        binding.linksLabel.text = getString(R.string.additional_info_label)
    }

    override fun setCryptoExchangeVisible(isCryptoExchangeEnabled: Boolean) {
        callback.onCryptoExchangeChanged(isCryptoExchangeEnabled)
    }

    override fun setDateValid(isValid: Boolean) {
        showFieldValidation(isValid, binding.ivZipcode, R.string.error_date_format)
    }

    override fun showWarning() = with(binding) {
        // The keyboard is hidden before the host is told to close.
        hideKeyboard(root)
        callback.onClose()
    }

    /**
     * Saved-state keys must match between onSaveInstanceState and restoreSavedState, and the
     * argument keys must match between newInstance and the two argument readers.
     */
    companion object {
        private const val ANIMATION_SEARCH = "ANIMATION_SEARCH"
        private const val GENERIC_DISCLAIMER_FORMAT = "%s%n%n%s"
        private const val LITE_CONTACT_US_URL = "https://support.wallet.example/en/contact-us"

        private const val KEY_SAVE_STATE_OCCUPATION = "key_save_state_occupation"
        private const val KEY_SAVE_STATE_DIAL_PREFIX = "key_save_state_dial_prefix"
        private const val KEY_SAVE_STATE_HAS_SCHEDULED_CRYPTO =
            "key_save_state_has_scheduled_crypto"
        private const val KEY_SAVE_STATE_IS_ENABLED_CRYPTO_EXCHANGE =
            "key_save_state_is_enabled_crypto_exchange"
        private const val KEY_SAVE_STATE_DATE = "key_save_state_date"

        private const val EXTRA_STARTED_FROM_LITE_DASHBOARD = "EXTRA_STARTED_FROM_LITE_DASHBOARD"
        private const val EXTRA_MOBILE_NUMBER = "EXTRA_MOBILE_NUMBER"

        /**
         * A null mobileNumber is stored as an explicit null, which getMobileNumberArgument turns
         * into "".
         */
        fun newInstance(
            isStartedFromLiteDashboard: Boolean,
            mobileNumber: String?
        ) = LiteAccountDetailsFragment().apply {
            arguments = bundleOf(
                EXTRA_STARTED_FROM_LITE_DASHBOARD to isStartedFromLiteDashboard,
                EXTRA_MOBILE_NUMBER to mobileNumber
            )
        }
    }

    /**
     * Implemented by the host activity; onAttach casts to it, and showDialog,
     * setCryptoExchangeVisible and showWarning forward to it.
     */
    interface LiteAccountDetailsCallback {
        fun onNextStep()
        fun onCryptoExchangeChanged(isCryptoExchangeEnabled: Boolean)
        fun onClose()
    }
}
