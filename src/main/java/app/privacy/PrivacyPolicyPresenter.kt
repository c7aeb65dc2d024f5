/*
 * Presenter for the privacy-policy screen: its one contract action, onPrivacyPolicyClicked, hands
 * bw a lambda that forwards the view it is given to showPrivacyPolicy, which asks that view to
 * display the disclosure.
 */
package app.privacy

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import legal.LegalDisclosure
import legal.VelneNorDocumentType

class PrivacyPolicyPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrivacyPolicyView>(presenterFacade), PrivacyPolicyPresenterContract {

    /**
     * This always shows the VelneNor privacy policy, and no other disclosure type.
     */
    private fun showPrivacyPolicy(view: PrivacyPolicyView) {
        view.showAgreement(LegalDisclosure.VelneNorDisclosure(VelneNorDocumentType.PRIVACY_POLICY))
    }

    override fun onPrivacyPolicyClicked() = bw { view ->
        showPrivacyPolicy(view)
    }

}
