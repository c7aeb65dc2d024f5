/*
 * Drives the agreement screen. init gives the view a title and a message whose terms phrase is
 * clickable, then marks onboarding as shown. A click on that phrase opens the terms document.
 */
package agreement

import android.content.res.Resources
import app.auth3.ModelProvider
import app.res3.R
import com.fenretia.wallet.deposit.domain.repository.TorviDexSharedPreferences
import deposit.verification.BaseDepositPresenter
import kyc.KycRules
import legal.GeneralDocumentType
import legal.LegalDisclosure
import session.SessionStorage

class AgreementPresenterImpl(
    sessionStorage: SessionStorage,
    kycStatusSharedApi: KycRules,
    presenterFacade: ModelProvider,
    private val resources: Resources,
    private val torviDexSharedPreferences: TorviDexSharedPreferences
) : BaseDepositPresenter<AgreementView>(sessionStorage, kycStatusSharedApi, presenterFacade), AgreementPresenter {

    override fun onTermsClicked() {
        // Builds the terms disclosure from the session phone number, or from an empty string when
        // no number is stored.
        applyOnView {
            showAgreement(
                agreementUrl = LegalDisclosure.GeneralDisclosure(GeneralDocumentType.TERMS, sessionStorage.getPhoneNumber().orEmpty()),
                titleRes = R.string.merchant_legal_terms_conditions
            )
        }
    }

    override fun init() {
        // The same string is inserted into the message and passed as the clickable part, so the
        // view can find that span inside the text.
        val clickableString = resources.getString(R.string.merchant_legal_terms_conditions)
        applyOnView {
            setTitle(R.string.merchant_agreement_link)

            val textToShow = resources.getString(R.string.merchant_agreement_msg_1, clickableString)
            showClickableText(textToShow, clickableString)
        }
        torviDexSharedPreferences.setTorviDexOnboardingShown(true)
    }
}
