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
 * Extends MvpPresenter, so implementers act as the presenter of the sign-up form. Each method
 * takes one input or one returned result.
 */
interface SignUpFormView : MvpPresenter<SignUpScreen> {

    fun showCountrySearchResult(result: SearchState)

    fun showProgressDialog()

    fun showLoading()

    fun hideLoading()

    fun showSelectedCountry(country: Country?)

    fun setResidenceCountry(country: Country?)

    fun setBirthCountry(country: Country?)

    fun setNationality(country: Country?)

    /**
     * Both bundles may be null and must be handled without saved values.
     */
    fun restoreViewState(params: Bundle?, data: Bundle?)

    /**
     * redirectId is nullable because SignUpNavigatorImpl forwards it unchanged.
     */
    fun startSignUp(signUpParams: SignUpParams, redirectId: String?)

    fun handleSignUpResult(activityResult: CurrencySelectionResult)

    fun showLoginResult(result: LoginResult)

    fun goToNextStep()

    /**
     * Email and password accept null, unlike the name setters.
     */
    fun setEmail(email: String?)

    fun setPassword(password: String?)

    fun setFirstName(firstName: String)

    fun setLastName(lastName: String)

    fun setTermsChecked(isChecked: Boolean)

    fun handleActivityResult(activityResult: CountryResult)

    /**
     * holder and data may each be null, whatever the resultCode.
     */
    fun onSignUpActivityResult(resultCode: Int, holder: EmailVerificationData?, data: Intent?)

    fun showMarketingPreferencesResult(result: MarketingPreferencesResult)

    fun showBiometricsSetupResult(result: BiometricsSetupResult)

    fun setBonusCode(bonusCode: String)

    fun setMarketingPreferences(preferences: MarketingPreferences)

    fun onStart()

    fun clearForm()
}
