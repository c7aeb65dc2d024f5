/*
 * Converts a nullable KYC requirement string into an IdentityLevel by exact, case-sensitive
 * comparison with two constants; null, "full" or any other text yields NONE.
 */
package com.fenretia.wallet.withdraw.domain.repository.mapper

import androidx.annotation.VisibleForTesting
import app.withdraw.IdentityLevel

class WithdrawOptionKycRequirementMapper {

    fun toKycRequirement(requirement: String?): IdentityLevel {
        return when {
            requirement == ID_AND_MROIF -> IdentityLevel.ID_AND_MROIF
            requirement == FULL -> IdentityLevel.FULL
            else -> IdentityLevel.NONE
        }
    }

    companion object {
        @VisibleForTesting
        const val FULL = "FULL"

        @VisibleForTesting
        const val ID_AND_MROIF = "ID_AND_MROIF"
    }
}
