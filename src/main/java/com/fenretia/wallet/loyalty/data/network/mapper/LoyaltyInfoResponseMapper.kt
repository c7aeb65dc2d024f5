/*
 * Converts the nullable loyalty-info network response into the domain LoyaltyInfo, replacing
 * missing fields with defaults so the result is always complete.
 */
package com.fenretia.wallet.loyalty.data.network.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.loyalty.data.network.model.LoyaltyInfoResponse
import app.points.LoyaltyInfo

class LoyaltyInfoResponseMapper {

    fun map(response: LoyaltyInfoResponse): LoyaltyInfo {
        // A missing status becomes an empty string, which matches neither constant, so the flag
        // becomes false. The comparison ignores case, so "active" counts as enrolled.
        val enrollmentStatus = response.enrollmentStatus.orEmpty()
        val eligibilityStatus = response.eligibilityStatus.orEmpty()
        // Missing points read as 0.
        val points = response.points ?: 0L

        return LoyaltyInfo(
            isEnrolled = ENROLLMENT_STATUS_ACTIVE.equals(enrollmentStatus, true),
            isEligible = ELIGIBILITY_STATUS_ELIGIBLE.equals(eligibilityStatus, true),
            points = points
        )
    }

    companion object {
        @VisibleForTesting
        const val ENROLLMENT_STATUS_ACTIVE = "ACTIVE"

        @VisibleForTesting
        const val ELIGIBILITY_STATUS_ELIGIBLE = "ELIGIBLE"
    }
}
