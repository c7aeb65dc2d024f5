/*
 * Turns a KYC requirement and an account's KYC status into the KycStep a withdrawal needs.
 * parseKycRequirement maps the raw requirement string to a KycRequirement, and getKycStep then
 * runs three checks in order: blocked, then allowed or not required, and only then works out which
 * verification step applies. Each check builds a KycConfiguration from the requirement, and
 * KycStatusSharedApi makes every actual decision.
 */
package com.fenretia.wallet.crypto.data.network.mapper.withdraw

import kycstep.KycStep
import kycstatus.KycStatusSharedApi
import kyc2.KycConfiguration
import accountkyc.AccountKycStatus
import kyc2.KycRequirement

internal class EvmeBexKycMapper(private val kycStatusSharedApi: KycStatusSharedApi) {

    /**
     * NONE returns false without asking the API, so a NONE requirement can never produce
     * KycStep.Blocked.
     */
    private fun isBlocked(requirement: KycRequirement, kycStatus: AccountKycStatus): Boolean =
        if (requirement != KycRequirement.NONE) {
            kycStatusSharedApi.isBlocked(requirement.toConfiguration(kycStatus))
        } else false

    /**
     * NONE returns true, so getKycStep gives NotRequired for NONE before toKycStepFromRequirement
     * is reached.
     */
    private fun isKycNotRequiredOrAllowed(requirement: KycRequirement, kycStatus: AccountKycStatus): Boolean =
        if (requirement != KycRequirement.NONE) {
            kycStatusSharedApi.isAllowed(requirement.toConfiguration(kycStatus))
        } else true

    /**
     * Only ID_AND_MROIF drops the allowed-country requirement. Both branches still require a
     * verified email.
     */
    private fun KycRequirement.toConfiguration(kycStatus: AccountKycStatus): KycConfiguration {
        return when (this) {
            KycRequirement.ID_AND_MROIF -> KycConfiguration(kycStatus, requireVerifiedEmail = true, requireAllowedCountry = false)
            KycRequirement.FULL, KycRequirement.NONE -> KycConfiguration(kycStatus, requireVerifiedEmail = true, requireAllowedCountry = true)
        }
    }

    /**
     * If neither check is needed, the result falls through to AddressOnly. For example, (false,
     * false) gives AddressOnly and not NotRequired.
     */
    private fun KycConfiguration.toKycStep(isIdVerificationNeeded: Boolean, isAddressVerificationNeeded: Boolean) = when {
        isIdVerificationNeeded && isAddressVerificationNeeded -> KycStep.IdAndAddress(this)
        isIdVerificationNeeded -> KycStep.IdOnly(this)
        else -> KycStep.AddressOnly(this)
    }

    private fun KycRequirement.toKycStepFromRequirement(kycStatus: AccountKycStatus): KycStep = when (this) {
        // ID_AND_MROIF always gives IdOnly, without asking the API which verifications are still
        // needed.
        KycRequirement.ID_AND_MROIF -> KycStep.IdOnly(this.toConfiguration(kycStatus))
        KycRequirement.FULL -> {
            val configuration = this.toConfiguration(kycStatus)
            configuration.toKycStep(kycStatusSharedApi.isIdVerificationNeeded(configuration), kycStatusSharedApi.isAddressVerificationNeeded(configuration))
        }
        KycRequirement.NONE -> KycStep.NotRequired
    }

    /**
     * Matching is exact. Null, any unknown value, or a different case such as "full" all map to
     * NONE.
     */
    fun parseKycRequirement(requirement: String?) = when (requirement) {
        KYC_REQUIREMENT_ID_AND_MROIF -> KycRequirement.ID_AND_MROIF
        KYC_REQUIREMENT_FULL -> KycRequirement.FULL
        else -> KycRequirement.NONE
    }

    /**
     * The order is significant. A requirement that is both blocked and allowed gives Blocked, and
     * the requirement-specific step is used only when neither check passes.
     */
    fun getKycStep(optionKycRequirement: KycRequirement, accountKycStatus: AccountKycStatus): KycStep = when {
        isBlocked(optionKycRequirement, accountKycStatus) -> KycStep.Blocked
        isKycNotRequiredOrAllowed(optionKycRequirement, accountKycStatus) -> KycStep.NotRequired
        else -> optionKycRequirement.toKycStepFromRequirement(accountKycStatus)
    }

    companion object {
        private const val KYC_REQUIREMENT_ID_AND_MROIF = "ID_AND_MROIF"
        private const val KYC_REQUIREMENT_FULL = "FULL"
    }
}
