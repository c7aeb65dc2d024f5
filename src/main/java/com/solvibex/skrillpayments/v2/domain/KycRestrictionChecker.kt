/*
 * Turns one RestrictionData snapshot into at most one AccountRestriction and reports it by
 * throwing RestrictionException, so a normal return means nothing here blocks the account.
 * enforceRestriction is the entry point. With no active restrictions, or a KYC resolution, it
 * hands off to checkKycStatus, which stores the status in session storage and may throw a KYC lock
 * or a remittance-verification restriction. Otherwise a fixed chain of resolution checks runs, and
 * the first match throws. Several resolutions split on isDocInProgress into a "required" state and
 * a pending state.
 */
package com.solvibex.skrillpayments.v2.domain

import activityresult.CountryCodes
import app.kyc.model.RestrictionData
import compliance.ComplianceAction
import com.fenretia.wallet.moneytransfer.ui.VerificationStateResolver
import com.fenretia.wallet.risk.api.kyc.model.RequiredRemittanceVerification
import com.fenretia.wallet.risk.ui.kyc.status.AccountLockedContract
import kyc.KycRules
import kyc2.KycConfiguration
import kyc3.KycDocumentType
import kyc3.KycStatus
import session.SessionStorage

/**
 * sessionStorage is both written (navigationTarget) and read (phone number), kycStatusHelper
 * classifies a KycStatus, and moneyTransferKycHelper decides whether remittance verification
 * applies and builds its configuration.
 */
class KycRestrictionChecker(
    private val sessionStorage: SessionStorage, private val kycStatusHelper: KycRules,
    private val moneyTransferKycHelper: VerificationStateResolver
) {
    // Thrown to report the restriction that blocks the account.
    class RestrictionException(
        val restriction: AccountRestriction
    ) : RuntimeException()

    /**
     * Closed set of outcomes, so a caller's `when` over a caught restriction can be exhaustive;
     * the Int `state` fields carry AccountLockedContract.State values chosen in this class.
     */
    sealed class AccountRestriction {
        /**
         * Only built by throwKycLocked, which picks state from how kycStatusHelper classifies the
         * status.
         */
        data class KycLocked(
            val kycStatus: KycStatus,
            val state: Int
        ) : AccountRestriction()

        data class SubmitIdDocumentNeeded(
            val kycStatus: KycStatus
        ) : AccountRestriction()

        data class SubmitIdPassportNeeded(
            val kycStatus: KycStatus
        ) : AccountRestriction()

        data class SubmitIdIdentityCardNeeded(val kycStatus: KycStatus) : AccountRestriction()

        data class SubmitIdDrivingLicenseNeeded(val kycStatus: KycStatus) : AccountRestriction()

        data class SubmitIdResidencePermitNeeded(val kycStatus: KycStatus) : AccountRestriction()

        data class SubmitIdDocumentAndFaceNeeded(
            val kycStatus: KycStatus
        ) : AccountRestriction()

        /**
         * docsList is data.documentTypes as given; thrown only for an address-document resolution
         * with no document already in progress.
         */
        data class SubmitAdDocumentNeeded(val docsList: List<KycDocumentType>) : AccountRestriction()

        data class AccountLocked(
            val state: Int
        ) : AccountRestriction()

        /**
         * caseId is passed through from data.caseId and may be null; state is either the EDD case
         * or the EDD pending value depending on isDocInProgress.
         */
        data class EddAccountLocked(
            val state: Int,
            val caseId: String?
        ) : AccountRestriction()

        data class RemittanceVerificationNeeded(
            val configuration: KycConfiguration
        ) : AccountRestriction()

        /**
         * Singletons with no payload; the restriction kind alone tells the caller what to show.
         */
        object FinishSignupRestriction : AccountRestriction()

        object IncreaseAccountLimitsRestriction : AccountRestriction()

        object AttestToSsnRestriction : AccountRestriction()

        object AdditionalComplianceRestriction : AccountRestriction()

        data object ComplianceDetailsRestriction : AccountRestriction()
    }

    /**
     * Always throws, never returns. Rejection is tested first, so a status that is both rejected
     * and expired yields STATE_KYC_PENDING, not STATE_KYC_VERIFY_NOW. Any status that is neither
     * rejected, expired nor in progress gets STATE_KYC_CONTACT_SUPPORT.
     */
    private fun throwKycLocked(kycStatus: KycStatus) {
        if (kycStatusHelper.isKycRejected(kycStatus)) {
            throw RestrictionException(
                AccountRestriction.KycLocked(
                    kycStatus,
                    AccountLockedContract.State.STATE_KYC_PENDING.value
                )
            )
        } else if (kycStatusHelper.isKycExpired(kycStatus) || kycStatusHelper.isKycInProgress(kycStatus)) {
            throw RestrictionException(
                AccountRestriction.KycLocked(
                    kycStatus,
                    AccountLockedContract.State.STATE_KYC_VERIFY_NOW.value
                )
            )
        } else {
            throw RestrictionException(
                AccountRestriction.KycLocked(
                    kycStatus,
                    AccountLockedContract.State.STATE_KYC_CONTACT_SUPPORT.value
                )
            )
        }
    }

    /**
     * Returns normally unless requiresVerification is true for the parsed
     * requiredRemittanceVerification string. In that case it computes a configuration and throws
     * it. The string is parsed again for the resolver call, so both calls see the same value.
     */
    private fun throwIfRemittanceVerificationNeeded(kycStatus: KycStatus) {
        if (RequiredRemittanceVerification.fromString(kycStatus.requiredRemittanceVerification)
                .let { moneyTransferKycHelper.requiresVerification(it) }
        ) {
            // The US-territory flag is derived from the stored phone number, and
            // resolveVerificationState uses it to shape the configuration.
            val isUSTerritory = activityresult.CountryCodes
                .isUsTerritory(sessionStorage.getPhoneNumber())

            val configuration = moneyTransferKycHelper.resolveVerificationState(
                RequiredRemittanceVerification.fromString(kycStatus.requiredRemittanceVerification),
                kycStatus,
                isUSTerritory
            )
            throw RestrictionException(
                AccountRestriction.RemittanceVerificationNeeded(
                    configuration
                )
            )
        }
    }

    /**
     * A null status returns before anything is written, so session storage keeps whatever
     * navigationTarget it had before.
     */
    private fun checkKycStatus(kycStatus: KycStatus?, hasKycRestriction: Boolean) {
        if (kycStatus == null) {
            return
        }

        // Assigned before any throw, so the status is stored even when a restriction is raised
        // right after.
        sessionStorage.navigationTarget = kycStatus

        // A KYC resolution wins. The remittance check runs only for remittance-only customers who
        // are not KYC-locked.
        if (hasKycRestriction) {
            throwKycLocked(kycStatus)
        } else if (kycStatus.isRemittanceOnlyCustomer) {
            throwIfRemittanceVerificationNeeded(kycStatus)
        }
    }

    /**
     * Must list the same actions as the `when` in throwKycRestriction. An action listed here but
     * not there falls to `else -> Unit`, and the account is left unrestricted.
     */
    private fun isSubmitIdResolution(complianceAction: ComplianceAction?) =
        complianceAction == ComplianceAction.SUBMIT_ID ||
                complianceAction == ComplianceAction.SUBMIT_ID_FACE_VERIFICATION ||
                complianceAction == ComplianceAction.SUBMIT_ID_PASSPORT ||
                complianceAction == ComplianceAction.SUBMIT_ID_IDENTITY_CARD ||
                complianceAction == ComplianceAction.SUBMIT_ID_DRIVING_LICENSE ||
                complianceAction == ComplianceAction.SUBMIT_ID_RESIDENCE_PERMIT

    /**
     * A document in progress outranks the specific ID kind. For example, SUBMIT_ID_PASSPORT with
     * isDocInProgress true gives AccountLocked with STATE_KYC_PENDING rather than
     * SubmitIdPassportNeeded.
     */
    private fun throwKycRestriction(data: RestrictionData) {
        if (data.isDocInProgress) {
            throw RestrictionException(
                AccountRestriction.AccountLocked(
                    AccountLockedContract.State.STATE_KYC_PENDING.value
                )
            )
        }
        // Without a KYC status this returns without throwing, so enforceRestriction ends normally
        // even though a submit-ID resolution is active.
        val kycStatus = data.kycStatus ?: return
        when (data.resolution) {
            ComplianceAction.SUBMIT_ID -> throw RestrictionException(
                AccountRestriction.SubmitIdDocumentNeeded(kycStatus)
            )
            ComplianceAction.SUBMIT_ID_FACE_VERIFICATION -> throw RestrictionException(
                AccountRestriction.SubmitIdDocumentAndFaceNeeded(kycStatus)
            )
            ComplianceAction.SUBMIT_ID_PASSPORT -> throw RestrictionException(
                AccountRestriction.SubmitIdPassportNeeded(kycStatus)
            )
            ComplianceAction.SUBMIT_ID_IDENTITY_CARD -> throw RestrictionException(
                AccountRestriction.SubmitIdIdentityCardNeeded(kycStatus)
            )
            ComplianceAction.SUBMIT_ID_DRIVING_LICENSE -> throw RestrictionException(
                AccountRestriction.SubmitIdDrivingLicenseNeeded(kycStatus)
            )
            ComplianceAction.SUBMIT_ID_RESIDENCE_PERMIT -> throw RestrictionException(
                AccountRestriction.SubmitIdResidencePermitNeeded(kycStatus)
            )
            else -> Unit
        }
    }

    /**
     * SUBMIT_AD_HOLDING is not in this list; it is handled by the holding checks further down the
     * chain.
     */
    private fun isSubmitAdResolution(complianceAction: ComplianceAction?): Boolean =
        complianceAction == ComplianceAction.SUBMIT_AD ||
                complianceAction == ComplianceAction.SUBMIT_AD_BANK ||
                complianceAction == ComplianceAction.SUBMIT_AD_UTILITY ||
                complianceAction == ComplianceAction.SUBMIT_AD_CREDIT_CARD ||
                complianceAction == ComplianceAction.SUBMIT_AD_TAX_RETURN ||
                complianceAction == ComplianceAction.SUBMIT_AD_COUNCIL_BILL ||
                complianceAction == ComplianceAction.SUBMIT_AD_SCHOOL ||
                complianceAction == ComplianceAction.SUBMIT_AD_COURT ||
                complianceAction == ComplianceAction.SUBMIT_AD_PENSION ||
                complianceAction == ComplianceAction.SUBMIT_AD_SCHOOL_ENROLLMENT_LETTER ||
                complianceAction == ComplianceAction.SUBMIT_AD_LEASE_CONTRACT

    /**
     * All four declaration variants collapse into AdditionalComplianceRestriction in
     * enforceRestriction.
     */
    private fun isPepResolution(complianceAction: ComplianceAction?) =
        complianceAction == ComplianceAction.PEP_DECLARATION ||
                complianceAction == ComplianceAction.PEP_DECLARATION_OCCUPATION_SPOUSE ||
                complianceAction == ComplianceAction.PEP_SANCTIONS_ALL_QUESTIONS ||
                complianceAction == ComplianceAction.PEP_SANCTIONS_OCCUPATION_SPOUSE

    /**
     * This and the next five predicates share one rule: isProcessableWithKycService must be true,
     * and isDocInProgress picks required versus pending. When it is false, none of them match and
     * the resolution falls to the final web-login branch.
     */
    private fun isSubmitAdHoldingRequired(data: RestrictionData) =
        data.resolution == ComplianceAction.SUBMIT_AD_HOLDING &&
                (data.isProcessableWithKycService && !data.isDocInProgress)

    private fun isSubmitAdHoldingPending(data: RestrictionData) =
        data.resolution == ComplianceAction.SUBMIT_AD_HOLDING &&
                (data.isProcessableWithKycService && data.isDocInProgress)

    private fun isBiometricRequired(data: RestrictionData) =
        data.resolution == ComplianceAction.BIOMETRIC_VERIFICATION &&
                (data.isProcessableWithKycService && !data.isDocInProgress)

    private fun isBiometricPending(data: RestrictionData) =
        data.resolution == ComplianceAction.BIOMETRIC_VERIFICATION &&
                (data.isProcessableWithKycService && data.isDocInProgress)

    private fun isKycReverificationRequired(data: RestrictionData) =
        data.resolution == ComplianceAction.KYC_REVERIFICATION &&
                (data.isProcessableWithKycService && !data.isDocInProgress)

    private fun isKycReverificationPending(data: RestrictionData) =
        data.resolution == ComplianceAction.KYC_REVERIFICATION &&
                (data.isProcessableWithKycService && data.isDocInProgress)


    /**
     * Entry point; it either returns or throws at most one RestrictionException. Branch order
     * matters because the first match wins. The last branch always throws when reached, because
     * the opening check already returned whenever hasActiveRestrictions was false.
     */
    fun enforceRestriction(data: RestrictionData) {
        // Any resolution is ignored when nothing is active. For example, hasActiveRestrictions
        // false with EDD_CASE only runs the KYC status check, with hasKycRestriction false. A KYC
        // resolution comes here even when restrictions are active.
        if (!data.hasActiveRestrictions || data.resolution == ComplianceAction.KYC) {
            val hasKycRestriction = data.resolution == ComplianceAction.KYC
            checkKycStatus(data.kycStatus, hasKycRestriction)
            return
        }
        if (data.resolution == ComplianceAction.WEB_LOGIN || data.resolution == ComplianceAction.COMPLETE_ADDRESS_RE_VERIFICATION) {
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_WEB_LOGIN.value)
            )
        } else if (data.resolution == ComplianceAction.EDD_CASE && !data.isDocInProgress) {
            // Both EDD branches carry the case id; only the state differs, by isDocInProgress.
            throw RestrictionException(
                AccountRestriction.EddAccountLocked(
                    AccountLockedContract.State.STATE_EDD_CASE.value,
                    data.caseId
                )
            )
        } else if (data.resolution == ComplianceAction.EDD_CASE && data.isDocInProgress) {
            throw RestrictionException(
                AccountRestriction.EddAccountLocked(
                    AccountLockedContract.State.STATE_EDD_CASE_PENDING.value,
                    data.caseId
                )
            )
        } else if (data.resolution == ComplianceAction.CONTACT_SUPPORT) {
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_CONTACT_SUPPORT.value)
            )
        } else if (isSubmitIdResolution(data.resolution)) {
            // This may return without throwing. The chain then does not continue, so
            // enforceRestriction ends normally for that resolution.
            throwKycRestriction(data)
        } else if (data.resolution == ComplianceAction.FINISH_SIGNUP) {
            throw RestrictionException(
                AccountRestriction.FinishSignupRestriction
            )
        } else if (isSubmitAdResolution(data.resolution) && !data.isDocInProgress) {
            // The caller gets the document types to request, rather than a lock state.
            throw RestrictionException(
                AccountRestriction.SubmitAdDocumentNeeded(data.documentTypes)
            )
        } else if (isSubmitAdResolution(data.resolution) && data.isDocInProgress) {
            // Address document already submitted; the account waits as pending instead of asking
            // again.
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_KYC_PENDING.value)
            )
        } else if (data.resolution == ComplianceAction.INCREASE_ACCOUNT_LIMITS) {
            throw RestrictionException(
                AccountRestriction.IncreaseAccountLimitsRestriction
            )
        } else if (data.resolution == ComplianceAction.ATTEST_TO_SSN) {
            throw RestrictionException(
                AccountRestriction.AttestToSsnRestriction
            )
        } else if (data.resolution == ComplianceAction.COMPLIANCE_DETAILS) {
            throw RestrictionException(
                AccountRestriction.ComplianceDetailsRestriction
            )
        } else if ((data.resolution == ComplianceAction.CRYPTO_REGULATORY_INFORMATION ||
                    data.resolution == ComplianceAction.ADDITIONAL_COMPLIANCE_INFORMATION ||
                    isPepResolution(data.resolution))
        ) {
            // Crypto regulatory, additional compliance and every PEP variant map to the same
            // restriction with no payload.
            throw RestrictionException(
                AccountRestriction.AdditionalComplianceRestriction
            )
        } else if (isSubmitAdHoldingRequired(data)) {
            // Holding-document request that the KYC service can process and nothing is submitted
            // yet.
            throw RestrictionException(
                AccountRestriction.AccountLocked(
                    AccountLockedContract.State.STATE_SUBMIT_ID_HOLDING.value
                )
            )
        } else if (isSubmitAdHoldingPending(data)) {
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_KYC_PENDING.value)
            )
        } else if (isBiometricRequired(data)) {
            // Biometric verification still to do; once a document is in progress the next branch
            // shows pending instead.
            throw RestrictionException(
                AccountRestriction.AccountLocked(
                    AccountLockedContract.State.STATE_BIOMETRIC_VERIFICATION.value
                )
            )
        } else if (isBiometricPending(data)) {
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_KYC_PENDING.value)
            )

        } else if (isKycReverificationRequired(data)) {
            // Re-verification required; the pending counterpart follows, so a document in progress
            // gives STATE_KYC_PENDING.
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_RE_KYC.value)
            )

        } else if (isKycReverificationPending(data)) {
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_KYC_PENDING.value)
            )
        } else if (data.hasActiveRestrictions) {
            // Any other active restriction sends the user to the web login
            throw RestrictionException(
                AccountRestriction.AccountLocked(AccountLockedContract.State.STATE_WEB_LOGIN.value)
            )
        }
    }
}
