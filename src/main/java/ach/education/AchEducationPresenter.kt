/*
 * Declares the callbacks an education screen sends to its presenter, each carrying the PlaidOption
 * the screen was opened for, plus a permission outcome.
 */
package ach.education

import androidx.annotation.StringRes
import app.mvp.MvpPresenter
import app.plaid.PlaidOption

interface AchEducationPresenter : MvpPresenter<AchEducationView> {
    fun onEducationShown(plaidOption: PlaidOption)
    fun onAddAccountClicked(plaidOption: PlaidOption)
    fun onPrivacyDialogRequested(@StringRes titleResId: Int, plaidOption: PlaidOption)
    fun onTermsDialogRequested(@StringRes titleResId: Int, plaidOption: PlaidOption)
    fun onPermissionResult(isGranted: Boolean)
}
