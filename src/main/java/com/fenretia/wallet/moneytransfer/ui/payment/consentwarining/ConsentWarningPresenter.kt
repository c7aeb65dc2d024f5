/*
 * The two user actions that the consent warning screen forwards to its presenter.
 */
package com.fenretia.wallet.moneytransfer.ui.payment.consentwarining

import app.mvp.MvpPresenter

interface ConsentWarningPresenter : MvpPresenter<ConsentWarningView> {
    fun onContinue()
    fun onCancel()
}
