/*
 * View contract for the profile settings screen; it extends ProgressErrorView, which supplies
 * progress and error display. Every member except the last three is abstract. showTheme,
 * showTutorial and showAddress have default bodies that forward to showThemeName, openTheme and
 * showDefaultContent, so an implementer overrides only those targets.
 */
package com.fenretia.wallet.userprofile.ui.userprofile

import android.content.Intent
import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import legal.LegalDisclosure
import user.profile.Destination

/**
 * View of the profile settings screen; UserProfileActivity implements it and UserProfilePresenter
 * drives it.
 */
interface UserProfileSettingsView : ProgressErrorView {
    fun refresh()

    fun logout()

    fun showDefaultContent()

    fun showAccountInfo()

    fun showSettings()

    fun showDialog(@StringRes titleResId: Int, @StringRes messageResId: Int)

    fun setSecurityLevel(levelResId: Int)

    fun setSettingsRowsVisible(isVisible: Boolean)

    /**
     * showTheme passes its Int straight through to this method.
     */
    fun showThemeName(themeName: Int)

    fun openTheme()

    /**
     * Only scoped destinations reach the view, while UserProfileContract.navigate accepts any
     * Destination.
     */
    fun navigateTo(route: Destination.ScopedDestination)

    fun showVersion(versionName: String)

    fun showUserDetails(userNames: String, customerId: String)

    fun showEmail(email: String)

    fun showResult(requestCode: Int, email: String)

    fun openLink()

    fun showCookies()

    fun showWarning()

    fun showAbout()

    fun showTermsPage()

    fun showContactUs()

    fun showVersionDetails()

    fun openAgreement(agreementUrl: LegalDisclosure, title: String)

    fun showPrivacyPolicy()

    fun setBiometricsEnabled(isEnabled: Boolean)

    fun setNotificationsChecked(checked: Boolean)

    fun openWebPage(cryptoReportUrl: String)

    fun showMenu()

    fun startIntent(settingsIntent: Intent)

    fun showHelp()

    fun clearCache()

    fun openCryptoReportUrl(cryptoReportUrl: String)

    fun openPhone()

    fun resetPassword()

    fun showPrivacy()

    fun showRationale()

    fun showLicense()

    fun scrollToTop()

    // The presenter calls these under other names than the ones the activity implements.
    fun showTheme(themeName: Int) = showThemeName(themeName)

    /**
     * showTutorial has no behaviour of its own; it runs openTheme, so overriding openTheme changes
     * both.
     */
    fun showTutorial() = openTheme()

    /**
     * Ends loading: the content replaces the skeleton that logout shows.
     */
    fun showAddress() = showDefaultContent()
}
