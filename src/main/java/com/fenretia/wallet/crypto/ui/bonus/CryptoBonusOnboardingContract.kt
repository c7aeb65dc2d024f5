/*
 * Declares the presenter calls for crypto bonus onboarding, typed to a CryptoBonusView. Enrollment
 * takes its config plus a KYC status, while KYC activity results and KYC status arrive as separate
 * calls.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.crypto.bonus.CryptoBonusEnrollmentConfig
import kyc3.KycStatus
import app.mvp.MvpPresenter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult

interface CryptoBonusOnboardingContract : MvpPresenter<CryptoBonusView> {

    fun showEnrollment(enrollmentConfig: CryptoBonusEnrollmentConfig, kycStatus: KycStatus)
    fun onEnrollmentResult(result: CryptoBonusEnrollmentState, enrollmentConfig: CryptoBonusEnrollmentConfig)
    fun onKycActivityResult(result: KycActivityResult)
    fun showKycStatus(kycStatus: KycStatus)
}
