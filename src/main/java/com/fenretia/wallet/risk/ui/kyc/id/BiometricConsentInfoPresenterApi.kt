package com.fenretia.wallet.risk.ui.kyc.id

import app.mvp.MvpPresenter

/**
 * What BiometricConsentInfoActivity asks of its presenter: the privacy notice link was tapped.
 */
internal interface BiometricConsentInfoPresenterApi : MvpPresenter<BiometricConsentInfoView> {
    fun onPrivacyNoticeClicked()
}
