/*
 * The actions the crypto consent screen passes to its presenter; CryptoConsentPresenter implements
 * them and drives a CryptoConsentView in response.
 */
package com.fenretia.wallet.crypto.ui.consent

import androidx.annotation.StringRes
import app.mvp.MvpPresenter

interface CryptoConsentActions : MvpPresenter<CryptoConsentView> {
    fun init()
    fun onConsentChanged(isChecked: Boolean)
    fun onTermsClicked(@StringRes titleResId: Int)
    fun onTradingRiskClicked(@StringRes titleResId: Int)
    fun onAcceptClicked()
    fun onRefresh()
    fun onDismissed()
}
