/*
 * Chooses which mascot content a KYC view shows, using the session's navigation target, wallet
 * summary and phone number. Each outcome reaches the view through runOnView. continueFlow picks
 * between the compliance details form and the introduction. showMascotContent makes two view calls
 * in turn: first the action variant, then the restriction variant.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import activityresult.CountryCodes
import app.auth3.ModelProvider
import compliance.ComplianceAction
import session.SessionStorage
import com.fenretia.wallet.base.ui.BasePresenter
import kyc2.KycVerificationStatus
import kyc3.KycStatus
import kyc4.KycStatusEvaluator

class KycMascotPresenterImpl(
    presenterFacade: ModelProvider,
    private val sessionStorage: SessionStorage,
    private val kycStatusHelper: KycStatusEvaluator
) : BasePresenter<KycMascotView>(presenterFacade), KycMascotPresenter {

    /**
     * True only when the wallet summary is not ComplianceAction.KYC and the phone number is not in
     * a US territory. For example, a KYC summary with a non-US phone yields false, so
     * showKycAction is chosen.
     */
    private fun isOutsideKycAction(): Boolean {
        val summary = sessionStorage.walletSummary == ComplianceAction.KYC
        return !summary && !CountryCodes.isUsTerritory(sessionStorage.getPhoneNumber())
    }

    /**
     * Checks and handles if kycStatus is null. Handles sequential flow.
     */
    override fun continueFlow() {
        val navigationTarget: KycStatus? = sessionStorage.navigationTarget
        if (navigationTarget != null) {
            val kycRequirement: KycVerificationStatus =
                kycStatusHelper.getKycRequirement(navigationTarget)
            // Only this one requirement opens the compliance details form; every other
            // requirement, like a missing navigation target, falls back to the introduction.
            if (kycRequirement
                === KycVerificationStatus.KYC_VERIFICATION_COMPLIANCE_DETAILS_NOT_PROVIDED_STATUS
            ) {
                runOnView { view: KycMascotView ->
                    view.showComplianceDetailsForm(
                        navigationTarget.complianceDetailsFormName
                    )
                }
            } else {
                runOnView { obj: KycMascotView -> obj.showIntroduction() }
            }
        } else {
            runOnView { obj: KycMascotView -> obj.showIntroduction() }
        }
    }

    /**
     * [showMascotContent] displays the mascot content appropriately.
     *
     * @param forRestriction is KYC request or restriction
     * @param withMroif is MroifKYC or not
     */
    override fun showMascotContent(forRestriction: Boolean, withMroif: Boolean) {
        if (isOutsideKycAction()) {
            runOnView { obj: KycMascotView -> obj.showOutsideKycAction() }
        } else {
            runOnView { obj: KycMascotView -> obj.showKycAction() }
        }
        // When forRestriction is false, withMroif is ignored and the request variant is always
        // shown.
        if ((forRestriction) && (withMroif)) {
            runOnView { obj: KycMascotView -> obj.showRestrictionWithMroif() }
        } else if ((forRestriction) && (!withMroif)) {
            runOnView { obj: KycMascotView -> obj.showRestrictionWithoutMroif() }
        } else {
            runOnView { obj: KycMascotView -> obj.showRequestWithoutRestriction() }
        }
    }
}
