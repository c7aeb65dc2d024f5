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
 * View side of sign-up. Progress and error display come from ProgressErrorView; the rest drive
 * field visibility, values and navigation.
 */
interface SignUpScreen : ProgressErrorView {
    fun applyConfig(config: EmailVerificationConfig)

    fun clearErrors()

    fun finish()

    fun showSuccess()

    /**
     * Takes a string resource id, not text, so callers pass an R.string value.
     */
    fun showErrorMessage(@StringRes errorMessageResId: Int)

    fun showError()

    fun hideError()

    fun showActivityHolder(holder: EmailVerificationData)

    fun startPendingIntent(intent: PendingIntent)

    fun setEmailField(email: String)

    fun setFirstNameField(firstName: String)

    fun setLastNameField(lastName: String)

    fun hideKeyboard()

    /**
     * The Next and Submit buttons are enabled independently of each other.
     */
    fun setNextEnabled(isEnabled: Boolean)

    fun setSubmitEnabled(isEnabled: Boolean)

    fun setNameFieldsVisible(isShown: Boolean)

    fun setCountryVisible(isShown: Boolean)

    fun setCurrencyVisible(isShown: Boolean)

    fun setStateFieldVisible(isShown: Boolean)

    fun setEmailFieldVisible(isShown: Boolean)

    fun setPasswordFieldVisible(isShown: Boolean)

    fun setBonusCodeVisible(isShown: Boolean)

    fun setTermsVisible(isShown: Boolean)

    fun setMarketingCheckboxVisible(isCheckboxVisible: Boolean)

    fun showCountry(country: Country)

    /**
     * The caller supplies the display name alongside the Country.
     */
    fun showSelectedCountryName(country: Country, countryTranslatedName: String)

    fun setCurrency(currency: EvraRel)

    /**
     * Accepts null to show no state.
     */
    fun setState(state: State?)

    fun setMarketingPreferencesField(preferences: MarketingPreferences)

    fun setDefaultPreferences(arePreferencesDefault: Boolean)

    fun applyMarketingPreferences(preferences: MarketingPreferences)

    fun navigateToLogin(email: String)

    /**
     * The isExistingUser flag lets one call cover both outcomes for the given email.
     */
    fun showExistingUserDialog(email: String, isExistingUser: Boolean)

    fun showBiometricsPrompt(email: String, useBiometrics: Boolean)

    fun showTermsDialog()

    fun showTermsOfUse()

    fun openAgreement(agreementUrl: LegalDisclosure)

    fun hideErrorBanner()
}
