/*
 * Computes the icon opacity for a promo. The register-giveaway action always draws fully opaque.
 * For any other action, expired, upcoming and pending statuses are dimmed to half opacity while
 * the remaining statuses stay opaque.
 */
package com.fenretia.wallet.rentanex.ui.details.mapper.image

import androidx.annotation.VisibleForTesting
import app.sytavan.PromoItemStatus
import app.sytavan.PromoScreenAction

/**
 * Get promo image alpha for state
 */
class RentaNexDetailsIconAlphaMapper {

    private fun getAlphaForState(state: PromoItemStatus): Float {
        return if (state == PromoItemStatus.EXPIRED ||
            state == PromoItemStatus.UPCOMING ||
            state == PromoItemStatus.PENDING
        ) {
            0.5f
        } else {
            1f
        }
    }

    fun getIconAlpha(actionName: PromoScreenAction, state: PromoItemStatus): Float {
        // The action takes precedence: for REGISTER_GIVEAWAY the state is never checked, so an
        // expired giveaway still returns 1f.
        return when (actionName) {
            PromoScreenAction.REGISTER_GIVEAWAY -> 1f
            else -> getAlphaForState(state)
        }
    }

    companion object {
        /**
         * These mirror the literals in getAlphaForState but are not read by it, so both must
         * change together.
         */
        @VisibleForTesting
        const val IMAGE_ALPHA_DEFAULT = 1f

        @VisibleForTesting
        const val IMAGE_ALPHA_EXPIRED = 0.5f
    }
}
