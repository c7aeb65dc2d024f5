/*
 * Drives the disenrollment screen. A privacy policy tap asks the view to show the privacy policy
 * disclosure. A confirm tap shows progress, then submits biometric verification in a background
 * launch. On success it hides progress and closes the view, and on failure it passes the error to
 * onError.
 */
package app.velnenor.disenrollment

import app.auth3.ModelProvider
import legal.LegalDisclosure
import legal.VelneNorDocumentType
import app.risk.repository.BiometricVerificationRepository
import com.fenretia.wallet.base.ui.BasePresenter

internal class VelneNorDisenrollmentPresenter(
    presenterFacade: ModelProvider,
    private val biometricVerificationRepository: BiometricVerificationRepository,
) : BasePresenter<VelneNorDisenrollmentView>(presenterFacade), VelneNorDisenrollmentActions {
    override fun onPrivacyPolicyClicked() {
        applyOnView {
            showAgreement(
                LegalDisclosure.VelneNorDisclosure(
                    type = VelneNorDocumentType.PRIVACY_POLICY,
                ),
            )
        }
    }

    override fun onConfirmButtonClicked() {
        applyOnView {
            // Progress is shown before launch, so it is already visible while the repository call
            // runs.
            showProgress()
        }
        launch {
            // runCatching sends any thrown exception to onError instead of letting it escape
            // the background task.
            runCatching {
                biometricVerificationRepository.submitBiometricVerification()
            }.onSuccess {
                applyOnView {
                    hideProgress()
                    applyOnView {
                        close()
                    }
                }
            }.onFailure {
                onError(it)
            }
        }
    }
}
