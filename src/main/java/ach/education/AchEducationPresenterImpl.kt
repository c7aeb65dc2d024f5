/*
 * Turns education-screen events into analytics events and view commands, and chooses legal
 * documents by PlaidOption. Each PlaidOption value maps to a disclosure of the matching family:
 * EFT to EftDisclosure and ACH to AchDisclosure, with terms or privacy policy as the document
 * type. Adding an account opens the terms for EFT but goes straight on for ACH. onPermissionResult
 * moves on only when the permission was granted.
 */
package ach.education

import app.auth3.ModelProvider
import app.plaid.PlaidOption
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import legal.AchDocumentType
import legal.EftDocumentType
import legal.LegalDisclosure

class AchEducationPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<AchEducationView>(presenterFacade), AchEducationPresenter {

    override fun onEducationShown(plaidOption: PlaidOption) {
        analyticsTracker.trackEvent("ach_edu_scr")
    }

    override fun onAddAccountClicked(plaidOption: PlaidOption) {
        analyticsTracker.trackEvent("ach_edu_scr_add_acc_btn")
        when (plaidOption) {
            PlaidOption.EFT -> openTermsAgreement(plaidOption)
            PlaidOption.ACH -> applyOnView { navigateNext() }
        }
    }

    override fun onTermsDialogRequested(titleResId: Int, plaidOption: PlaidOption) {
        applyOnView { showAgreementDialog(termsAgreement(plaidOption), titleResId) }
    }

    override fun onPrivacyDialogRequested(titleResId: Int, plaidOption: PlaidOption) {
        applyOnView { showAgreementDialog(privacyPolicyAgreement(plaidOption), titleResId) }
    }

    override fun onPermissionResult(isGranted: Boolean) {
        // A denied permission leaves the screen where it is.
        if (isGranted) {
            applyOnView { navigateNext() }
        }
    }

    private fun openTermsAgreement(plaidOption: PlaidOption) {
        applyOnView { openAgreement(termsAgreement(plaidOption)) }
    }

    /**
     * Adding a PlaidOption value needs a new branch in both disclosure mappers, whose when
     * expressions must stay exhaustive.
     */
    private fun termsAgreement(plaidOption: PlaidOption) =
        when (plaidOption) {
            PlaidOption.EFT -> LegalDisclosure.EftDisclosure(EftDocumentType.TERMS)
            PlaidOption.ACH -> LegalDisclosure.AchDisclosure(AchDocumentType.TERMS)
        }

    private fun privacyPolicyAgreement(plaidOption: PlaidOption) =
        when (plaidOption) {
            PlaidOption.EFT -> LegalDisclosure.EftDisclosure(EftDocumentType.PRIVACY_POLICY)
            PlaidOption.ACH -> LegalDisclosure.AchDisclosure(AchDocumentType.PRIVACY_POLICY)
        }
}
