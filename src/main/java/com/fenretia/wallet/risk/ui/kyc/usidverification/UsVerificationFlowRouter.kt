/*
 * Builds the activity result contract that decides which US KYC screen to open for a given
 * KycConfiguration. Before anything launches, getSynchronousResult can answer at once: it cancels
 * for non-US customers, reports NetverifyError when the KYC flow is disabled, and cancels when no
 * KYC screen matches an SSN-attestation case. Only a null synchronous result lets createIntent
 * run. createIntent then routes on the provider, the SSN and the consent state held in
 * SessionStorage, and KycActivityResultMapper parses the result that comes back.
 */
package com.fenretia.wallet.risk.ui.kyc.usidverification

import activityresult.ParsingResultContract
import activityresult.isUsTerritory
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import analytics.Logger2
import app.enums.SsnAttestationType
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import kyc2.KycConfiguration
import kyc2.KycRequirement
import kyc3.KycStatus
import kyc3.KycVerificationProvider
import taldavik.KycActivityResultMapper
import kyc4.KycStatusEvaluator
import session.FlowValidator
import session.SessionStorage
import wallet.model.TransactionCategory

internal class UsVerificationFlowRouter(
    private val usVerificationFlowNavigator: UsIdVerificationIntents,
    private val kycStatusHelper: KycStatusEvaluator,
    private val sessionStorage: SessionStorage,
    private val disabledFlowsProvider: FlowValidator,
    private val crashTracker: Logger2
) {

    fun createActivityContract(): ActivityResultContract<KycConfiguration, KycActivityResult> =
        object : ParsingResultContract<KycConfiguration, KycActivityResult>(KycActivityResultMapper()) {
            override fun createIntent(context: Context, input: KycConfiguration): Intent {
                // Order matters. QuariRix with empty questions goes to quaririxStartIntent only when
                // SSN attestation is not required. A missing consent list matches neither consent
                // branch and falls through to createDefaultIntent.
                return when {
                    isSsnAttestationRequired(input.kycStatus) -> createConfiguredIntent(context, input)
                    isQuaririxMissingDocuments(input.kycStatus) -> usVerificationFlowNavigator.quaririxStartIntent(context)
                    isQuaririx(input.kycStatus) -> usVerificationFlowNavigator.occupationSsnIntent(context)
                    // This branch is reached only for non-QuariRix providers, because isQuaririx
                    // catches every QuariRix status above.
                    sessionStorage.customer?.customerConsentEntries?.contains(SsnAttestationType.SSN_ATTESTATION_INC) == true -> createConfiguredIntent(context, input)
                    else -> createDefaultIntent(context)
                }
            }

            // The checks run in order, so the territory and disabled-flow checks take priority
            // over any KYC state.
            override fun getSynchronousResult(
                context: Context,
                input: KycConfiguration
            ): SynchronousResult<KycActivityResult>? {
                return when {
                    !isUsTerritory(sessionStorage.getPhoneNumber()) -> {
                        // The error is logged, but the caller only sees a plain cancellation.
                        crashTracker.logError(IllegalStateException("Trying to start US verification flow with non US customer!"))
                        SynchronousResult(KycActivityResult.Canceled)
                    }

                    !disabledFlowsProvider.isFlowEnabled(TransactionCategory.KYC) -> {
                        SynchronousResult(KycActivityResult.NetverifyError)
                    }

                    // This branch and the next mirror the first and fourth branches of
                    // createIntent, so an UNKNOWN screen is cancelled here before
                    // createConfiguredIntent can be reached.
                    isSsnAttestationRequired(input.kycStatus) -> buildSynchronousResult(input)

                    !isQuaririx(input.kycStatus) && sessionStorage.customer?.customerConsentEntries?.contains(SsnAttestationType.SSN_ATTESTATION_INC) == true -> {
                        buildSynchronousResult(input)
                    }

                    else -> {
                        // Null means the contract launches normally, through createIntent.
                        null
                    }
                }
            }
        }

    private fun isQuaririxMissingDocuments(kycStatus: KycStatus): Boolean {
        // QuariRix with no questions counts as missing documents.
        return kycStatus.kycVerificationProvider == KycVerificationProvider.QUARIRIX && kycStatus.questions.isEmpty()
    }

    // QuariRix customer with a known SSN whose consents do not yet include the SSN attestation.
    private fun isSsnAttestationRequired(kycStatus: KycStatus) =
        kycStatus.kycVerificationProvider == KycVerificationProvider.QUARIRIX &&
                !sessionStorage.onboardingState?.ssn.isNullOrEmpty() &&
                sessionStorage.customer?.customerConsentEntries?.contains(SsnAttestationType.SSN_ATTESTATION_INC) == false

    private fun isQuaririx(kycStatus: KycStatus): Boolean = kycStatus.kycVerificationProvider == KycVerificationProvider.QUARIRIX

    private fun createDefaultIntent(context: Context): Intent {
        // A non-empty stored SSN leads to attestInformationIntent. A missing onboarding state or
        // an empty SSN leads to attestFullSsnIntent.
        return if (sessionStorage.onboardingState != null && !sessionStorage.onboardingState?.ssn.isNullOrEmpty()) {
            usVerificationFlowNavigator.attestInformationIntent(context)
        } else {
            usVerificationFlowNavigator.attestFullSsnIntent(context)
        }
    }

    /**
     * Example: take a QuariRix customer with a non-empty SSN and a consent list without
     * SSN_ATTESTATION_INC. If getKycScreen returns ADDRESS, the synchronous result is null and
     * createIntent returns kycAddressIntent.
     */
    private fun createConfiguredIntent(context: Context, configuration: KycConfiguration): Intent {
        return when (kycStatusHelper.getKycScreen(configuration)) {
            KycRequirement.ID -> usVerificationFlowNavigator.usaKycIntent(context, configuration)
            KycRequirement.ADDRESS -> usVerificationFlowNavigator.kycAddressIntent(context, configuration.kycStatus)
            KycRequirement.COMPLIANCE_DETAILS -> usVerificationFlowNavigator.complianceFormIntent(context, configuration.kycStatus.complianceDetailsFormName)
            // Both paths into this method are cancelled in getSynchronousResult when getKycScreen
            // returns UNKNOWN for the same input.
            KycRequirement.UNKNOWN -> error("Should be handled in getSynchronousResult")
        }
    }

    // Cancels right away when no KYC screen matches the configuration.
    private fun buildSynchronousResult(input: KycConfiguration): ActivityResultContract.SynchronousResult<KycActivityResult>? =
        if (kycStatusHelper.getKycScreen(input) == KycRequirement.UNKNOWN) {
            // Cancelling ends the launch without opening any screen.
            ActivityResultContract.SynchronousResult(KycActivityResult.Canceled)
        } else {
            null
        }

    companion object
}
