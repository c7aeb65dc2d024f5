/*
 * Converts a promotion restriction response into the domain PromotionRestriction. Missing
 * completion becomes false, a missing priority becomes the -1 marker, and the restriction text is
 * matched against ComplianceType names.
 */
package com.fenretia.wallet.loyalty.data.network.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.loyalty.data.network.model.PromotionRestrictionResponse
import java.util.Locale
import app.points.ComplianceType
import app.points.PromotionRestriction

class PromotionRestrictionResponseMapper {
    fun map(response: PromotionRestrictionResponse): PromotionRestriction {
        val isCompleted = response.completed ?: false
        val restrictionPriority = response.priority ?: INVALID_PRIORITY
        // The text is uppercased with Locale.ROOT so device-locale case rules cannot change the
        // name. A null restriction becomes an empty string, which valueOf rejects like any
        // unmatched name, and both fall back to UNKNOWN.
        val complianceType = try {
            ComplianceType.valueOf(response.restriction?.uppercase(Locale.ROOT)
                ?: "")
        } catch (e: IllegalArgumentException) {
            ComplianceType.UNKNOWN
        }

        return PromotionRestriction(
            completed = isCompleted,
            priority = restrictionPriority,
            type = complianceType
        )
    }

    companion object {
        @VisibleForTesting
        const val INVALID_PRIORITY = -1
    }
}
