package com.solvibex.skrillpayments.v2.ui.registration

import android.app.PendingIntent
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.marketing.preferences.MarketingPreferences
import account.config.EmailVerificationConfig
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import legal.LegalDisclosure
import app.signup.model.EmailVerificationData
import wallet.model.State

/**
 * View contract of the sign-up screen, in the names SignUpActivity implements them.
 */
interface SignUpScreen : ProgressErrorView {
    /** Opens e-mail verification for the just-registered account. */
    fun applyConfig(config: EmailVerificationConfig)

    /** Clears the four text inputs (form reset on a new launch). */
    fun clearErrors()

    fun finish()

    /** Builds the clickable terms/privacy/fees links text. */
    fun showSuccess()

    fun showErrorMessage(@StringRes errorMessageResId: Int)

    fun showNoInternetDialog()

    fun showPasswordSameAsEmailError()

    /** Keeps the e-mail verification data until the Smart Lock save result comes back. */
    fun showActivityHolder(holder: EmailVerificationData)

    /** Starts a Smart Lock credential-save resolution. */
    fun startPendingIntent(intent: PendingIntent)

    fun setEmail(email: String)

    fun setFirstName(firstName: String)

    fun setLastName(lastName: String)

    fun setNextEnabled(isEnabled: Boolean)

    fun setCurrencyVisible(isShown: Boolean)

    fun setCurrencyEnabled(isEnabled: Boolean)

    fun setStateVisible(isShown: Boolean)

    fun setTermsCheckboxVisible(isCheckboxVisible: Boolean)

    fun setMarketingCheckboxVisible(isShown: Boolean)

    fun showFirstNameError(isShown: Boolean)

    fun showLastNameError(isShown: Boolean)

    fun showEmailError(isShown: Boolean)

    fun showPasswordError(isShown: Boolean)

    fun showBonusCodeError(isShown: Boolean)

    fun showSelectedCountryName(country: Country, countryTranslatedName: String)

    fun setCurrency(currency: EvraRel)

    fun setState(state: State?)

    fun navigateToCountrySearch()

    fun navigateToStateSearch(country: Country)

    fun navigateToCurrencySearch()

    /** Opens the marketing preferences screen with the current choices. */
    fun setMarketingPreferencesField(marketingPreferences: MarketingPreferences)

    fun setDefaultPreferences(arePreferencesDefault: Boolean)

    fun applyMarketingPreferences(marketingPreferences: MarketingPreferences)

    /** E-mail already registered: continues to password login with the e-mail. */
    fun showExistingUserDialog(email: String, isExistingUser: Boolean)

    fun navigateToBiometricsSetup(email: String)

    /** Continues to PIN setup (registration completion), with or without biometrics. */
    fun showBiometricsPrompt(email: String, useBiometrics: Boolean)

    /** Hides and empties the bonus code field. */
    fun showTermsDialog()

    /** Shows the bonus code field. */
    fun showTermsOfUse()

    fun openAgreement(agreementUrl: LegalDisclosure)

    /** Registration finished: leaves sign-up for the post-login destination. */
    fun hideErrorBanner()

    /** Only used by the unused HideKeyboardAction; the form hides the keyboard itself. */
    fun hideKeyboard() = Unit
}
