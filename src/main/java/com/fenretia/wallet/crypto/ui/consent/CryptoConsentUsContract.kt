package com.fenretia.wallet.crypto.ui.consent

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * The US crypto consent screen (CryptoConsentUsActivity) and its presenter (CryptoConsentUsPresenter).
 */
interface CryptoConsentUsContract {

    interface ConsentView : ProgressErrorView {
        fun setConfirmButtonEnabled(isEnable: Boolean)
        fun setUrls(riskDisclosures: String?, termsAndConditions: String?)
        fun openUrl(url: String)
        fun navigateToHome()
        /** Closes the screen with RESULT_OK and whether the consent was granted. */
        fun finishWithResult(receiveEmailConfirmation: Boolean)
        fun showErrorDialog()
        fun showGoHomeDialog()
    }

    interface ConsentPresenter : MvpPresenter<ConsentView> {
        fun onCreate()
        fun onUrlClicked(url: String)
        fun onConsentChecked(isChecked: Boolean)
        fun onConfirmClicked()
        fun onDialogClosed()
        fun onBackClicked()
    }
}
