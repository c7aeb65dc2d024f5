/*
 * Presenter contract for the profile settings screen, typed through MvpPresenter to
 * UserProfileSettingsView. All members except the last two are abstract. Those two have default
 * bodies that forward to handleActivityResult and hideLoading, so overriding either target also
 * changes what the matching callback does.
 */
package com.fenretia.wallet.userprofile.ui.userprofile

import activation.sca.ActivationResult
import app.mvp.MvpPresenter
import user.profile.Destination

/**
 * Presenter side of the profile settings screen: what UserProfileActivity calls on its presenter.
 */
interface UserProfileContract : MvpPresenter<UserProfileSettingsView> {
    fun setBiometricEnabled(isChecked: Boolean)

    fun showLoading()

    fun hideLoading()

    fun setTwoFactorChecked(isChecked: Boolean)

    fun showLogoutDialog()

    fun showError()

    fun openCamera()

    fun showSuccess()

    /**
     * onSecurityResult forwards its result code here unchanged, so this one method handles both
     * names.
     */
    fun handleActivityResult(resultCode: Int)

    fun openProfile()

    fun showEmptyState()

    fun navigateBack()

    fun showProgress()

    fun showCountry(result: ActivationResult)

    fun showRetry()

    fun goToSettings()

    fun openSupport()

    fun showDeleteDialog()

    fun refreshData()

    fun dismiss()

    fun showProfile()

    fun navigate(route: Destination)

    fun openCryptoReport(cryptoReportUrl: String)

    fun hideKeyboard()

    fun clearForm()

    fun showTerms()

    fun showPasswordChange()

    fun openDocuments()

    fun showMessage()

    fun showSnackbar()

    fun updateAvatar()

    fun showPermission()

    fun disableAccount()

    fun showNotifications()

    fun openLanguage()

    fun closeScreen()

    // The activity's result callbacks, under the names the activity calls.
    fun onSecurityResult(resultCode: Int) = handleActivityResult(resultCode)

    /**
     * Takes no result data: when biometric enrollment finishes, it only ends loading through
     * hideLoading.
     */
    fun onBiometricEnrollmentResult() = hideLoading()
}
