/*
 * Presenter contract for DisclaimerView2: show a disclaimer model and open a URL.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.crypto2.CryptoDisclaimerUiModel
import app.mvp.MvpPresenter

interface DisclaimerPresenterApi : MvpPresenter<DisclaimerView2> {
    fun showDisclaimer(disclaimer: CryptoDisclaimerUiModel)
    fun openUrl(url: String)
}
