/*
 * Presenter contract for the KYC status screen, with one continue action.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.mvp.MvpPresenter

internal interface KycStatusPresenter : MvpPresenter<KycStatusView> {
    fun onContinueClicked()
}
