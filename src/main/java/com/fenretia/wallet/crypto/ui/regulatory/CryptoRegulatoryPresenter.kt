/*
 * Presenter that works out which compliance step to present for a requested regulatory flow and
 * turns it into screen calls. Both entry points go through showNextAction, which shows progress,
 * fetches the first required action from the regulatory repository and dispatches on its step. The
 * KYC step reads the stored KYC status and either starts KYC, finishes it or shows a pending
 * dialog. The pending and acknowledgement dialogs carry the ids 700 and 707, and those ids come
 * back through showDialog, which resumes the matching follow-up.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.compliance.RequiredAction
import app.model4.MessageDialogConfig
import app.auth3.ModelProvider as PresenterFacade
import kyc.KycRepository2 as KycRepository
import kyc.KycRules as KycStatusHelper
import kyc2.KycRequirement
import kyc2.KycVerificationStatus as RequirementStatus
import app.fxrate.StringIds

class CryptoRegulatoryPresenter(
    private val cryptoRegulatoryRepository: CryptoRegulatoryRepository,
    private val kycSharedApi: KycRepository,
    private val kycStatusHelper: KycStatusHelper,
    presenterFacade: PresenterFacade,
) : BasePresenter<KycVerificationView>(presenterFacade),
    KycPresenterApi {
    /**
     * A fresh start passes isFirstAction = true, which only changes the title chosen for a
     * COOL_OFF_PERIOD step.
     */
    override fun startRequestedFlow(requestedFlow: RegulatoryFlow) {
        showNextAction(isFirstAction = true, requestedFlow)
    }

    /**
     * Same path as startRequestedFlow, but a COOL_OFF_PERIOD step gets the generic continue title
     * instead of the wizard title.
     */
    override fun showRequestedFlow(requestedFlow: RegulatoryFlow) {
        showNextAction(isFirstAction = false, requestedFlow)
    }

    override fun dismissDialog(dialogId: Int) {
        // no-op
    }

    /**
     * Routes dialog callbacks by id: 700 (pending verification) retries through onRetryRequested,
     * 707 (acknowledgement) submits the acknowledged step, and any other id does nothing.
     */
    override fun showDialog(dialogId: Int) {
        when (dialogId) {
            PENDING_VERIFICATION_DIALOG_ID -> onRetryRequested()
            INFORMATION_ACKNOWLEDGEMENT_DIALOG_ID -> handleAcknowledgementDismissed()
        }
    }

    /**
     * Only a failed result is acted on here; a successful result triggers nothing.
     */
    override fun onKycResult(isSuccessful: Boolean) {
        if (!isSuccessful) bw { onKycCompleted() }
    }

    override fun onRetryFailed() {
        bw {
            showKycResult()
        }
    }

    /**
     * Failed, cancelled and scan-error results all end in onKycCompleted. InProgress and Completed
     * are deliberately ignored.
     */
    override fun onKycActivityResult(kycActivityResult: KycActivityResult) {
        when (kycActivityResult) {
            KycActivityResult.Failed,
            KycActivityResult.Canceled,
            KycActivityResult.NetverifyError,
            -> bw { onKycCompleted() }
            KycActivityResult.InProgress,
            KycActivityResult.Completed,
            -> Unit
        }
    }

    /**
     * Public but not an interface override; it is reached from showDialog when the
     * pending-verification dialog (id 700) reports back.
     */
    fun onRetryRequested() {
        bw { onKycCompleted() }
    }

    /**
     * True shows the regulation screen; false shows a fixed title and message pair made from the
     * two scan alert strings.
     */
    override fun showRetry(canRetry: Boolean) {
        if (canRetry) {
            bw { showRegulation() }
        } else {
            bw { showTitleAndDescription(StringIds.kyc_netverifyScanAlert_message, StringIds.kyc_netverifyFailAlert_message) }
        }
    }

    private fun showNextAction(isFirstAction: Boolean, requestedFlow: RegulatoryFlow) {
        // Progress is shown before the coroutine starts. Both exits inside the coroutine hide it
        // again, but the final hide at the end only runs if dispatch returns normally.
        bw { showProgress() }

        launchWithErrorHandling {
            val requiredAction = fetchRequiredActions(requestedFlow)
            // A null action skips this branch, because null?.regulation is null and not UNKNOWN.
            // It then reaches the dispatch null case, which shows success. An UNKNOWN regulation
            // instead shows the KYC result and returns before dispatch.
            if (requiredAction?.regulation == RegulationType.UNKNOWN){
                bw {
                    showKycResult()
                    hideProgress()
                }
                return@launchWithErrorHandling
            }

            dispatchRequiredAction(
                requiredAction = requiredAction,
                isFirstAction = isFirstAction,
            )

            bw { hideProgress() }
        }
    }

    /**
     * The when is used as an expression, so it must cover every RegulatoryFlow case. Rejected is
     * the only flow that asks for all required actions, and every other flow asks for
     * enforced-only ones. Only the first action is used, and an empty list gives null.
     */
    private suspend fun fetchRequiredActions(flow: RegulatoryFlow): RequiredAction? {
        val actions = when (flow) {
            RegulatoryFlow.Welcome,
            RegulatoryFlow.Intro,
            is RegulatoryFlow.CurrencyPair,
            RegulatoryFlow.Confirmation,
            is RegulatoryFlow.PriceAlert,
            RegulatoryFlow.Review,
            RegulatoryFlow.Completed,
            is RegulatoryFlow.CryptoSend,
            RegulatoryFlow.Cancelled,
            -> cryptoRegulatoryRepository.getEnforcedOnlyRequiredActions()
            RegulatoryFlow.Rejected -> cryptoRegulatoryRepository.getOnlyAllRequiredActions()
        }
        return actions.firstOrNull()
    }

    /**
     * Used only for the CRYPTO_CONSENT step.
     */
    private fun showDefaultError() {
        bw { showProgress12() }
    }

    /**
     * Dispatches on the step of the fetched action, where a null action means nothing is left to
     * do. The residence tax-ID steps and the investor declaration pass an extra true to
     * showQuestionnaire, and the other questionnaire steps do not.
     */
    private suspend fun dispatchRequiredAction(requiredAction: RequiredAction?, isFirstAction: Boolean) {
        when (requiredAction?.step) {
            ComplianceStep.RISK_DISCLOSURE -> bw { hideKycProgress() }
            ComplianceStep.TAX_ID_COUNTRY_SELECT -> bw { showQuestionnaire(R.string.continue_button, requiredAction.step, requiredAction.regulation) }
            ComplianceStep.TAX_ID_FIRST_RESIDENCE, ComplianceStep.TAX_ID_SECOND_RESIDENCE ->
                bw {
                    showQuestionnaire(R.string.continue_button, requiredAction.step, requiredAction.regulation, true)
                }
            ComplianceStep.RECEIVED_INFORMATION_ACKNOWLEDGEMENT ->
                bw {
                    // The id 707 is what lets showDialog recognise this dialog and record the
                    // acknowledgement when it is dismissed.
                    val dialogConfig = MessageDialogConfig(
                        id = INFORMATION_ACKNOWLEDGEMENT_DIALOG_ID,
                        imageId = R.drawable.ic_il_success,
                        title = StringIds.kyc_taxIdAcknowledgementAlert_title,
                        description = StringIds.kyc_taxIdAcknowledgementAlert_message,
                        primaryButtonText = R.string.infocards_got_it,
                        toolbarTitle = StringIds.kyc_taxIdAcknowledgementAlert_title,
                    )
                    showConfig(dialogConfig)
                }
            // COOL_OFF_PERIOD, CRYPTO_CONSENT and KYC_VERIFICATION are called directly rather than
            // wrapped like the others. handleKyc is a suspend function and runs inside this
            // coroutine.
            ComplianceStep.COOL_OFF_PERIOD -> showActionTitle(isFirstAction)
            ComplianceStep.SUBMIT_TAX_ID -> bw { performRequiredAction(requiredAction) }
            ComplianceStep.INVESTOR_STATEMENT -> bw { showQuestionnaire(StringIds.investor_assessmentAlreadyPassedAlert_message, requiredAction.step, requiredAction.regulation) }
            ComplianceStep.INVESTOR_STATEMENT_DECLARATION ->
                bw {
                    showQuestionnaire(R.string.continue_button, requiredAction.step, requiredAction.regulation, true)
                }
            ComplianceStep.CRYPTO_ACADEMY -> bw { showKycStart() }
            ComplianceStep.CRYPTO_CONSENT -> showDefaultError()
            ComplianceStep.ASSESSMENT_COMPLETED_CONFIRMATION -> bw { showAcademy() }
            ComplianceStep.ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT -> bw { showError() }
            ComplianceStep.KYC_VERIFICATION -> handleKyc()
            ComplianceStep.APPROPRIATENESS_ASSESSMENT -> bw { showQuestionnaire(StringIds.cz_investor, requiredAction.step, requiredAction.regulation) }
            null -> bw { showSuccess() }
            // An UNKNOWN step ends the same way as an UNKNOWN regulation in showNextAction.
            ComplianceStep.UNKNOWN -> bw { showKycResult() }
        }
    }

    private fun showActionTitle(isFirstAction: Boolean) {
        // The description is always the pricing updates message, and only the title depends on
        // whether this is the first action.
        val actionName = if (isFirstAction) StringIds.wizard_title else StringIds.generic_continue
        bw { showTitleAndDescription(actionName, StringIds.pricingUpdates_message) }
    }

    /**
     * Missing compliance details, address or ID start KYC. Hidden or verified count as done.
     * Pending shows a dialog that cannot be cancelled, and its id 700 sends showDialog to
     * onRetryRequested. No KYC status counts as done too.
     */
    private suspend fun handleKyc() {
        val kycStatus = kycSharedApi.fetchKycStatus() ?: return bw { onKycCompleted() }
        // The raw status is mapped to a single requirement status, which decides between starting
        // KYC, finishing, or showing the pending dialog.
        val verificationStatus = kycStatusHelper.getKycRequirement(kycStatus)
        when (verificationStatus) {
            RequirementStatus.KYC_VERIFICATION_COMPLIANCE_DETAILS_NOT_PROVIDED_STATUS,
            RequirementStatus.KYC_VERIFICATION_VERIFY_ADDRESS_STATUS,
            RequirementStatus.KYC_VERIFICATION_VERIFY_ID_STATUS,
            -> bw {
                // The configuration comes from the fetched status, while the requirement passed is
                // always KycRequirement.UNKNOWN.
                startKyc(kycStatusHelper.getKycConfiguration(kycStatus), KycRequirement.UNKNOWN)
            }
            RequirementStatus.KYC_VERIFICATION_HIDDEN_STATUS,
            RequirementStatus.KYC_VERIFICATION_VERIFIED_STATUS,
            -> bw { onKycCompleted() }
            RequirementStatus.KYC_VERIFICATION_PENDING_STATUS -> {
                val dialogConfig =
                    MessageDialogConfig(
                        id = PENDING_VERIFICATION_DIALOG_ID,
                        imageId = R.drawable.ic_il_pending,
                        title = StringIds.general_PendingVerification,
                        description = StringIds.general_pendingVerificationAlert_message,
                        primaryButtonText = StringIds.general_ok,
                        toolbarTitle = StringIds.general_pendingVerificationAlert_title,
                        hasDismissClickListener = false,
                    )
                bw { showConfig(dialogConfig) }
            }
        }
    }

    /**
     * The acknowledgement is always recorded against DAC8_CARF_TAX_ID, whatever regulation the
     * dispatched step carried. On success showSuccess runs, and a failure goes to handleError.
     */
    private fun handleAcknowledgementDismissed() {
        launch {
            runCatching {
                cryptoRegulatoryRepository.submitCompleteStep(
                    regulation = RegulationType.DAC8_CARF_TAX_ID,
                    step = ComplianceStep.RECEIVED_INFORMATION_ACKNOWLEDGEMENT,
                )
            }
                .onSuccess { bw { showSuccess() } }
                .onFailure { handleError(it) }
        }
    }

    companion object {
        /**
         * These ids must stay in step with the dialog configs built in this class and the routing
         * in showDialog; changing one side alone breaks the follow-up.
         */
        private const val PENDING_VERIFICATION_DIALOG_ID = 700
        private const val INFORMATION_ACKNOWLEDGEMENT_DIALOG_ID = 707
    }
}
