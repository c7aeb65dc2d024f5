/*
 * Drives the account sign-up form: the activity inflates the form, forwards each bound text
 * change, click and picker result to the presenter, and renders whatever the presenter sends back
 * through the SignUpScreen callbacks. Selections that are not plain text fields live in activity
 * fields. These are country, state, currency, marketing preferences and email-verification data.
 * They are bundled into SignUpParams when the primary button is pressed, and they are written to
 * the saved instance state. Pickers, marketing preferences, PIN setup, biometrics setup and the
 * credential-save intent sender each run through an Activity Result launcher whose callback hands
 * the result to a matching presenter method. The companion start builds an intent carrying
 * optional prefill extras, starts it and returns it.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import account.config.EmailVerificationConfig
import country.CountrySearchInput
import app.databinding6.FormBinding
import javax.inject.Inject
import legal.LegalDisclosure
import app.marketing.preferences.MarketingPreferences
import app.auth3.NextStep
import app.navigation.DeepLinkLauncher as PostLoginFlow
import wallet.model.State
import app.signup.model.EmailVerificationData
import welsavik.WebNavigator as WebViewFlow
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupActivity
import com.fenretia.wallet.activation.ui.emailverification.EmailVerificationActivity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.activation.ui.login.PinSetupActivity
import com.fenretia.wallet.activation.ui.login.PinSetupInput
import com.fenretia.wallet.activation.ui.signup.SignUpCurrencySearchActivity
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesActivity
import com.fenretia.wallet.search.ui.country.CountrySearchActivity
import com.fenretia.wallet.search.ui.state.StateSearchActivity

class SignUpActivity : SignUpInjectingActivity<SignUpScreen, SignUpContract>(), SignUpScreen {

    /**
     * Used only by openAgreement to show legal disclosures.
     */
    @Inject
    lateinit var webViewFlow: WebViewFlow

    /**
     * Used only by hideErrorBanner, which launches a deep link with a null argument before closing
     * the task's activities.
     */
    @Inject
    lateinit var postLoginFlow: PostLoginFlow

    private lateinit var binding: FormBinding

    /**
     * Stays null until showSelectedCountryName runs, so the state, terms, privacy and fees clicks
     * may pass null to the presenter.
     */
    private var country: Country? = null
    private var state: State? = null
    private var currency: EvraRel? = null
    /**
     * Set by showActivityHolder and read when the credential-save result arrives, so the presenter
     * must deliver it before that result or null is passed on.
     */
    private var emailVerificationHolder: EmailVerificationData? = null
    /**
     * Starts true and is sent as useDefaultMarketingPreferences until the presenter calls
     * setDefaultPreferences.
     */
    private var preferencesDefault = true
    private var marketingPreferences = MarketingPreferences()

    /**
     * Lazy, so the handler is built on first use in showSuccess; the lambda reads country when
     * clicked, so it reflects the latest selection.
     */
    private val nameLinkHandler by lazy {
        ClickablePartsAndroidHelper.PartClickListener {
            presenter.onTermsClicked(country)
        }
    }
    /**
     * Opens the privacy policy for the current country when its link part is tapped.
     */
    private val emailLinkHandler by lazy {
        ClickablePartsAndroidHelper.PartClickListener {
            presenter.onPrivacyPolicyClicked(country)
        }
    }
    /**
     * Opens the fees page for the current country when its link part is tapped.
     */
    private val addressLinkHandler by lazy {
        ClickablePartsAndroidHelper.PartClickListener {
            presenter.onFeesClicked(country)
        }
    }

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the activity reaches STARTED; registering later throws IllegalStateException.
     */
    private val marketingPreferencesLauncher = registerForActivityResult(
        MarketingPreferencesActivity.MarketingPreferencesResultContract()
    ) { activityResult ->
        presenter.onMarketingPreferencesResult(activityResult)
    }

    private val currencySearchLauncher = registerForActivityResult(
        SignUpCurrencySearchActivity.CurrencySearchContract()
    ) { activityResult ->
        presenter.onCurrencyPickerResult(activityResult)
    }

    private val countrySearchLauncher = registerForActivityResult(
        CountrySearchActivity.PinHiddenContract()
    ) { activityResult ->
        presenter.onCountryPickerResult(activityResult)
    }

    /**
     * The holder is read when the result arrives, not when the sender was launched.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        presenter.onSaveCredentialsResult(
            result.resultCode,
            emailVerificationHolder,
            result.data
        )
    }

    private val stateSearchLauncher = registerForActivityResult(
        StateSearchActivity.StateSearchContract()
    ) {
        presenter.onStateSelected(it)
    }

    private val biometricsSetupLauncher = registerForActivityResult(
        BiometricsSetupActivity.BiometricsSetupContract()
    ) {
        presenter.onBiometricsSetupResult(it)
    }

    /**
     * The PIN setup result is routed to onLoginResult rather than to a PIN-specific handler.
     */
    private val pinSetupLauncher = registerForActivityResult(
        PinSetupActivity.PinSetupContract()
    ) {
        presenter.onLoginResult(it)
    }

    override val presenterClass = SignUpContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the sign-up form out of screenshots and the recent apps preview
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Binding must be inflated before the watchers and listeners below, since they read the
        // lateinit binding and would throw otherwise.
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(2131429888, true)
        bindTextWatchers()
        bindClickListeners()
        // Runs after the watchers and listeners are bound and receives the prefill extras put in
        // by start together with any saved state, so the setters the presenter calls back find a
        // ready binding.
        presenter.onViewCreated(intent.extras, savedInstanceState)

        // All three picker fields share one transition name; each navigate method passes its own
        // field to getActivityOptions as the shared element.
        binding.redirectFirst.apply {
            ViewCompat.setTransitionName(this, "ANIMATION_SEARCH")
        }
        binding.redirectThird.apply {
            ViewCompat.setTransitionName(this, "ANIMATION_SEARCH")
        }
        binding.redirectSecond.apply {
            ViewCompat.setTransitionName(this, "ANIMATION_SEARCH")
        }
    }

    /**
     * Reached when start targets an existing instance because of CLEAR_TOP with SINGLE_TOP; the
     * form scrolls to the top, its inputs are emptied and the presenter reloads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        binding.scrollView.fullScroll(View.FOCUS_UP)
        clearErrors()
        presenter.reloadSignUpData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Any of these may be null; the bundle is handed back to presenter.onViewCreated when the
        // activity is recreated.
        outState.putParcelable("extra_country", country)
        outState.putParcelable("extra_state", state)
        outState.putParcelable("extra_currency", currency)
        outState.putParcelable("extra_marketing_preferences", marketingPreferences)
        outState.putParcelable("extra_email_verification_holder", emailVerificationHolder)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun getToolbarMode(): NextStep = NextStep.NONE

    override fun applyConfig(config: EmailVerificationConfig) {
        EmailVerificationActivity.start(config, this)
    }

    override fun showPasswordSameAsEmailError() {
        // The tag lookup keeps a second dialog from stacking if the error is reported while one is
        // still shown; the same tag is used for show.
        val showPasswordSameAsEmailError =
            supportFragmentManager.findFragmentByTag("password_same_as_email_error_dialog") ==
                null
        if (showPasswordSameAsEmailError) {
            ConfigurableDialogFragment.newOkDialogInstance(
                this,
                2132084485,
                2132087285
            ).show(
                supportFragmentManager,
                "password_same_as_email_error_dialog"
            )
        }
    }

    override fun showNoInternetDialog() {
        // Same guard as above; the dialog's retry callback reloads the sign-up data.
        val noInternetDialogTag = supportFragmentManager.findFragmentByTag("no_network_dialog") ==
            null
        if (noInternetDialogTag) {
            ConfigurableDialogFragment.showNoInternetConnectionDialog(
                this,
                supportFragmentManager
            ) {
                presenter.reloadSignUpData()
            }
        }
    }

    override fun showActivityHolder(holder: EmailVerificationData) {
        emailVerificationHolder = holder
    }

    /**
     * Opens PIN setup with the email and the biometrics choice; the result goes to onLoginResult.
     */
    override fun showBiometricsPrompt(email: String, useBiometrics: Boolean) {
        pinSetupLauncher.launch(
            PinSetupInput(email, false, useBiometrics, false)
        )
    }

    override fun showErrorMessage(@StringRes errorMessageResId: Int) {
        val errorDialog = ConfigurableDialogFragment.newLockedAccountDialogInstance(
            this,
            2132087055,
            errorMessageResId,
            2132086109,
            null
        )
        errorDialog.show(
            supportFragmentManager,
            "DIALOG_TAG_DYNAMIC_ERROR"
        )
    }

    /**
     * Empties the first name, last name, email and password inputs; the bonus code input
     * (inputFifth) keeps its text.
     */
    override fun clearErrors() {
        binding.inputSecond.etInputText.text.clear()
        binding.inputThird.etInputText.text.clear()
        binding.inputFirst.etInputText.text.clear()
        binding.inputFourth.etInputText.text.clear()
    }

    override fun setDefaultPreferences(arePreferencesDefault: Boolean) {
        preferencesDefault = arePreferencesDefault
    }

    override fun setMarketingCheckboxVisible(isShown: Boolean) {
        binding.marketingCheckbox.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * finish removes the sign-up screen so going back from the login screen does not return here.
     */
    override fun showExistingUserDialog(email: String, isExistingUser: Boolean) {
        PasswordLoginActivity.startWithEmailAndIsExistingUser(this, email, isExistingUser)
        finish()
    }

    private fun bindClickListeners() {
        // The form is read at click time; redirectId is null when start was called without one.
        binding.primaryButton.setOnClickListener {
            presenter.onSignUpClicked(
                signUpParams = buildFormData(),
                redirectId = intent.getStringExtra("extra_redirect_id")
            )
        }
        binding.redirectFirst.setOnClickListener {
            presenter.onCountryClicked()
        }
        binding.redirectSecond.setOnClickListener {
            presenter.onCurrencyClicked()
        }
        binding.redirectThird.setOnClickListener {
            // Passes the current country, which may still be null.
            presenter.onStateClicked(country)
        }
        binding.secondaryButton.setOnClickListener {
            presenter.onMarketingPreferencesClicked(marketingPreferences)
        }
    }

    private fun bindTextWatchers() {
        binding.inputSecond.afterTextChanged {
            presenter.onFirstNameChanged(binding.inputSecond.getText())
        }
        binding.inputThird.afterTextChanged {
            presenter.onLastNameChanged(binding.inputThird.getText())
        }
        binding.inputFirst.afterTextChanged {
            presenter.onEmailChanged(binding.inputFirst.getText())
        }
        binding.inputFourth.afterTextChanged {
            presenter.onPasswordChanged(binding.inputFourth.getText())
        }
        binding.inputFifth.afterTextChanged {
            presenter.onBonusCodeChanged(binding.inputFifth.getText())
        }
    }

    /**
     * Called from setTermsCheckboxVisible; it re-reads isChecked from the view instead of using
     * the callback's argument.
     */
    private fun bindCheckboxListener() {
        binding.termsCheckbox.setOnCheckedChangeListener(
            object : CheckboxView.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    presenter.onTermsCheckedChanged(binding.termsCheckbox.isChecked())
                }
            }
        )
    }

    /**
     * Field mapping: inputSecond is first name, inputThird last name, inputFirst email,
     * inputFourth password and inputFifth bonus code; the selections come from the activity
     * fields.
     */
    private fun buildFormData(): SignUpParams {
        return SignUpParams(
            context = this,
            firstName = binding.inputSecond.getText(),
            lastName = binding.inputThird.getText(),
            email = binding.inputFirst.getText(),
            password = binding.inputFourth.getText(),
            country = country,
            state = state,
            currency = currency,
            bonusCode = binding.inputFifth.getText(),
            marketingThirdParty = binding.marketingCheckbox.isChecked(),
            useDefaultMarketingPreferences = preferencesDefault,
            marketingPreferenceSettings = marketingPreferences
        )
    }

    override fun hideErrorBanner() {
        // finishAffinity closes this activity and those below it in the same task after the deep
        // link is launched.
        postLoginFlow.launchDeepLink(this, null)
        finishAffinity()
    }

    /**
     * Hides the bonus code field and empties it, so buildFormData sends an empty bonus code rather
     * than a stale value.
     */
    override fun showTermsDialog() {
        binding.inputFifth.visibility = View.GONE
        binding.inputFifth.setText("")
    }

    override fun setStateVisible(isShown: Boolean) {
        binding.redirectThird.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    override fun showEmailError(isShown: Boolean) {
        binding.inputFirst.setErrorWithIcon(if (isShown) getString(2132087278) else null, false)
    }

    override fun setCurrencyVisible(isShown: Boolean) {
        binding.redirectSecond.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    override fun showLastNameError(isShown: Boolean) {
        binding.inputThird.setErrorWithIcon(if (isShown) getString(2132087283) else null, false)
    }

    override fun showBonusCodeError(isShown: Boolean) {
        binding.inputFifth.setErrorWithIcon(if (isShown) getString(2132084892) else null, false)
    }

    /**
     * The links label is shown exactly when the checkbox is hidden: false gives checkbox GONE and
     * label VISIBLE, so the legal links always appear in one place.
     */
    override fun setTermsCheckboxVisible(isCheckboxVisible: Boolean) {
        binding.termsCheckbox.visibility = if (isCheckboxVisible) View.VISIBLE else View.GONE
        binding.linksLabel.visibility = if (!isCheckboxVisible) View.VISIBLE else View.GONE
        bindCheckboxListener()
    }

    override fun showPasswordError(isShown: Boolean) {
        binding.inputFourth.setErrorWithIcon(if (isShown) getString(2132087286) else null, false)
    }

    /**
     * Both flags are set so a disabled currency field neither looks active nor reacts to taps.
     */
    override fun setCurrencyEnabled(isEnabled: Boolean) {
        binding.redirectSecond.isEnabled = isEnabled
        binding.redirectSecond.isClickable = isEnabled
    }

    /**
     * The tapped field is passed as the shared element for the search screen transition.
     */
    override fun navigateToCountrySearch() {
        countrySearchLauncher.launch(
            CountrySearchInput(),
            SearchActivity.getActivityOptions(this, binding.redirectFirst)
        )
    }

    override fun navigateToStateSearch(country: Country) {
        stateSearchLauncher.launch(
            StateSearchActivity.StateSearchContract.Input(country, false),
            SearchActivity.getActivityOptions(this, binding.redirectThird)
        )
    }

    override fun navigateToCurrencySearch() {
        currencySearchLauncher.launch(Unit, SearchActivity.getActivityOptions(this, binding.redirectSecond))
    }

    override fun showSelectedCountryName(country: Country, countryTranslatedName: String) {
        // Storing the country here is what later clicks and buildFormData read.
        hideLoading()
        this.country = country
        binding.redirectFirst.text = countryTranslatedName
    }

    /**
     * A null state clears the stored value but leaves the previous label text on screen.
     */
    override fun setState(state: State?) {
        this.state = state
        if (state != null) {
            binding.redirectThird.text = state.displayName
        }
    }

    override fun setCurrency(currency: EvraRel) {
        this.currency = currency
        // The field shows the currency name, while the stored EvraRel keeps the id used for
        // sign-up.
        binding.redirectSecond.text = CurrencyNameMapper.getCurrencyNameByCode(this, currency.id)
    }

    override fun setFirstName(firstName: String) {
        binding.inputSecond.setText(firstName)
    }

    override fun setLastName(lastName: String) {
        binding.inputThird.setText(lastName)
    }

    override fun setEmail(email: String) {
        binding.inputFirst.setText(email)
    }

    /**
     * Launches biometrics setup for the given email; the result goes to onBiometricsSetupResult.
     */
    override fun navigateToBiometricsSetup(email: String) {
        biometricsSetupLauncher.launch(
            BiometricsSetupActivity.BiometricsSetupContract.Input(email, true, false)
        )
    }

    override fun showTermsOfUse() {
        binding.inputFifth.visibility = View.VISIBLE
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, null)
    }

    /**
     * Wraps the PendingIntent's IntentSender so it can run through the Activity Result API; the
     * outcome reaches onSaveCredentialsResult.
     */
    override fun startPendingIntent(intent: PendingIntent) {
        val request = IntentSenderRequest.Builder(
            intentSender = intent.intentSender
        ).build()
        intentSenderLauncher.launch(request)
    }

    /**
     * Opens the marketing preferences screen seeded with the given preferences; its result goes
     * back to the presenter, which may then call applyMarketingPreferences.
     */
    override fun setMarketingPreferencesField(marketingPreferences: MarketingPreferences) {
        marketingPreferencesLauncher.launch(
            MarketingPreferencesActivity.Input(true, marketingPreferences)
        )
    }

    override fun applyMarketingPreferences(marketingPreferences: MarketingPreferences) {
        // Only stores the preferences; they take effect in the next buildFormData and in saved
        // state.
        this.marketingPreferences = marketingPreferences
    }

    override fun showFirstNameError(isShown: Boolean) {
        binding.inputSecond.setErrorWithIcon(if (isShown) getString(2132087280) else null, false)
    }

    override fun showSuccess() {
        // The three link texts are inserted into the full sentence as format arguments in the
        // order name, address, email, and each is then matched by its own text to a handler.
        val nameString = getString(2132087059)
        val emailString = getString(2132087058)
        val addressString = getString(2132087053)
        val fullString = getString(2132087056, nameString, addressString, emailString)
        // The same text and map go to both the label and the checkbox, so whichever one
        // setTermsCheckboxVisible shows has working links.
        binding.linksLabel.setTextWithParts(
            fullString,
            mapOf(
                Pair(nameString, nameLinkHandler),
                Pair(emailString, emailLinkHandler),
                Pair(addressString, addressLinkHandler)
            )
        )

        binding.termsCheckbox.setLinkParts(
            fullString,
            mapOf(
                Pair(nameString, nameLinkHandler),
                Pair(emailString, emailLinkHandler),
                Pair(addressString, addressLinkHandler)
            )
        )
    }

    override fun setNextEnabled(isEnabled: Boolean) {
        // The primary button is the sign-up button whose click builds the form data.
        binding.primaryButton.setIsEnabled(isEnabled)
    }

    companion object {

        @JvmOverloads
        fun start(
            from: Activity,
            email: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            redirectId: String? = null
        ): Intent {
            val intent = Intent(from, SignUpActivity::class.java).putExtras(
                bundleOf(
                    "extra_email" to email,
                    "extra_first_name" to firstName,
                    "extra_last_name" to lastName,
                    "extra_redirect_id" to redirectId
                )
            )
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                )

            from.startActivity(intent)
            return intent
        }
    }
}
