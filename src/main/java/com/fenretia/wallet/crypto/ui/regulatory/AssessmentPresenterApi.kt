/*
 * Presenter contract for CryptoRegulatoryView: showing the assessment and handling continue.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter

interface AssessmentPresenterApi : MvpPresenter<CryptoRegulatoryView> {
    fun showAssessment()
    fun onContinueClicked()
}
