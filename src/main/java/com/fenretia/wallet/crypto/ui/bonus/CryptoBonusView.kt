/*
 * Declares the calls a presenter makes on the crypto bonus screen. It adds content, message, link
 * and navigation calls to the progress and error handling inherited from ProgressErrorView.
 */
package com.fenretia.wallet.crypto.ui.bonus

import androidx.annotation.StringRes
import app.auth3.ProgressErrorView
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel
import kyc2.KycConfiguration

interface CryptoBonusView : ProgressErrorView {
    fun showKycConfiguration(kycConfiguration: KycConfiguration)
    fun showCryptoCurrencies(cryptoCurrencies: List<CryptoBonusEnrollmentEvraRelModel>)
    fun showMessage(text: String)
    fun showMessageRes(@StringRes textResId: Int)
    fun showEmptyState()
    fun openLink(link: String)
    override fun hideProgress()
    fun showDescription(text: String)
    fun showContinueButton()
    fun setTitle(text: String)
}
