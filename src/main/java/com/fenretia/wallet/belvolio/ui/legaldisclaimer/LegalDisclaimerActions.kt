/*
 * Declares the two user actions that the legal disclaimer presenter handles.
 */
package com.fenretia.wallet.belvolio.ui.legaldisclaimer

import app.mvp.MvpPresenter

interface LegalDisclaimerActions : MvpPresenter<LegalDisclaimerView> {
    fun onGetStartedClicked()
    fun onBackClicked()
}
