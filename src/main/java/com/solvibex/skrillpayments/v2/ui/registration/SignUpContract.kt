/*
 * Events the sign-up screen sends to its presenter, which is bound to a SignUpScreen. They cover
 * form field changes and picker and activity results for country, currency, state, marketing
 * preferences, credentials, biometrics and login, plus the links, submit and close.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.content.Intent
import android.os.Bundle
import app.marketing.preferences.MarketingPreferences
import app.mvp.MvpPresenter
import com.fenretia.wallet.activation.ui.biometricssetup.BiometricsSetupResult
import com.fenretia.wallet.activation.ui.login.LoginResult
import com.fenretia.wallet.activation.ui.signup.CurrencySelectionResult
import com.fenretia.wallet.commons.api.model.Country
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesResult
import com.fenretia.wallet.search.ui.state.SearchState
import country.CountryResult
import app.signup.model.EmailVerificationData

/**
 * Presenter contract of the sign-up screen, in the names SignUpPresenter implements them.
 */
interface SignUpContract : MvpPresenter<SignUpScreen> {

    fun onViewCreated(params: Bundle?, data: Bundle?)

    fun onStart()

    fun reloadSignUpData()

    fun resetTermsCheckbox()

    fun onCountryClicked()

    fun onCurrencyClicked()

    /**
     * Country is nullable here and in the terms, privacy and fees handlers, so implementations
     * must cope with no country having been chosen.
     */
    fun onStateClicked(country: Country?)

    fun onCountryPickerResult(activityResult: CountryResult)

    fun onCurrencyPickerResult(activityResult: CurrencySelectionResult)

    fun onStateSelected(result: SearchState)

    fun onFirstNameChanged(firstName: String)

    fun onLastNameChanged(lastName: String)

    /**
     * Email and password may arrive null, unlike the name and bonus code strings.
     */
    fun onEmailChanged(email: String?)

    fun onPasswordChanged(password: String?)

    fun onBonusCodeChanged(bonusCode: String)

    fun onTermsCheckedChanged(isChecked: Boolean)

    fun onTermsClicked(country: Country?)

    fun onPrivacyPolicyClicked(country: Country?)

    fun onFeesClicked(country: Country?)

    fun onMarketingPreferencesClicked(preferences: MarketingPreferences)

    fun onMarketingPreferencesResult(result: MarketingPreferencesResult)

    /**
     * redirectId is optional; the form values travel together in SignUpParams.
     */
    fun onSignUpClicked(signUpParams: SignUpParams, redirectId: String?)

    /**
     * holder may be null, as may the returned Intent.
     */
    fun onSaveCredentialsResult(resultCode: Int, holder: EmailVerificationData?, data: Intent?)

    fun onBiometricsSetupResult(result: BiometricsSetupResult)

    fun onLoginResult(result: LoginResult)

    fun onCloseClicked()
}
