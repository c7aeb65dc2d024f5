/*
 * Turns a required identity level and a KYC status into the withdrawal KYC outcome. Each check
 * builds a KycConfiguration from the level, with address verification off only for ID_AND_MROIF,
 * and asks KycRules about it. getKycOutcome asks about enablement first, then about optionality,
 * and only then works out which verification is missing. NONE is answered by the first check and
 * never reaches KycRules.
 */
package app.wallet.mapping

import app.withdraw.IdentityLevel
import app.withdraw.WithdrawOption
import kyc.KycRules
import kyc2.KycConfiguration
import kyc3.KycStatus

class KycRequirementChecker(private val kycStatusHelper: KycRules) {

    /*
    * private
    * */

    private fun isKycRequired(identityLevel: IdentityLevel, kycStatus: KycStatus): Boolean {
        // NONE gives false without asking KycRules. The other two levels return isConfigOptional
        // for their configuration, which getKycOutcome turns into IN_PROGRESS.
        return when (identityLevel) {
            IdentityLevel.ID_AND_MROIF,
            IdentityLevel.FULL -> kycStatusHelper.isConfigOptional(buildKycCheck(identityLevel, kycStatus))
            IdentityLevel.NONE -> false
        }
    }

    private fun isKycVerified(identityLevel: IdentityLevel, kycStatus: KycStatus): Boolean {
        return when (identityLevel) {
            IdentityLevel.ID_AND_MROIF,
            IdentityLevel.FULL -> kycStatusHelper.isConfigEnabled(buildKycCheck(identityLevel, kycStatus))
            IdentityLevel.NONE -> true
        }
    }

    private fun buildKycCheck(identityLevel: IdentityLevel, kycStatus: KycStatus): KycConfiguration {
        return when (identityLevel) {
            // ID_AND_MROIF is the only level whose configuration leaves address verification off;
            // MROIF is on for every level.
            IdentityLevel.ID_AND_MROIF -> KycConfiguration(kycStatus = kycStatus, isMroifEnabled = true, isAddressVerificationEnabled = false)
            IdentityLevel.FULL, IdentityLevel.NONE -> KycConfiguration(kycStatus = kycStatus, isMroifEnabled = true, isAddressVerificationEnabled = true)
        }
    }

    private fun resolveKycOutcome(identityLevel: IdentityLevel, kycStatus: KycStatus): WithdrawOption.KycStatus {
        return when (identityLevel) {
            IdentityLevel.ID_AND_MROIF -> WithdrawOption.KycStatus.ID_AND_MROIF_REQUIRED
            // For FULL, isConfigRequired and isConfigAllowed each get a newly built configuration
            // with the same values. Their answers become the id flag and the address flag, in that
            // order.
            IdentityLevel.FULL -> resolveIdOrAddressOutcome(
                kycStatusHelper.isConfigRequired(buildKycCheck(identityLevel, kycStatus)),
                kycStatusHelper.isConfigAllowed(buildKycCheck(identityLevel, kycStatus))
            )
            IdentityLevel.NONE -> WithdrawOption.KycStatus.OK
        }
    }

    /**
     * With id and address both true, the result is FULL_REQUIRED. With id true and address false,
     * it is ID_AND_MROIF_REQUIRED. With id false, it is ADDRESS_REQUIRED whatever the address
     * flag.
     */
    private fun resolveIdOrAddressOutcome(isIdVerificationNeeded: Boolean, isAddressVerificationNeeded: Boolean): WithdrawOption.KycStatus {
        return when {
            isIdVerificationNeeded && isAddressVerificationNeeded -> WithdrawOption.KycStatus.FULL_REQUIRED
            isIdVerificationNeeded -> WithdrawOption.KycStatus.ID_AND_MROIF_REQUIRED
            else -> WithdrawOption.KycStatus.ADDRESS_REQUIRED
        }
    }

    /*
    * public
    * */

    fun getKycOutcome(kycRequirement: IdentityLevel, kycStatus: KycStatus): WithdrawOption.KycStatus {
        // Satisfied requirements pass first, pending checks report progress, otherwise the missing verification is named
        return when {
            isKycVerified(kycRequirement, kycStatus) -> WithdrawOption.KycStatus.OK
            isKycRequired(kycRequirement, kycStatus) -> WithdrawOption.KycStatus.IN_PROGRESS
            else -> resolveKycOutcome(kycRequirement, kycStatus)
        }
    }
}
