/*
 * Picks the subtype label attached to a redirect click analytics event from a promotion type.
 */
package com.fenretia.wallet.merchants.ui.mapper.analytics

import androidx.annotation.VisibleForTesting
import domain.PromotionType

class RolloutRedirectClickEventActionSubtypeMapper {

    fun toSubtype(promotionType: PromotionType?): String {
        return when (promotionType) {
            PromotionType.SIGN_UP -> REDIRECT_CLICK_EVENT_ACTION_SUBTYPE_SIGN_UP
            // A null type is labelled like DEPOSIT, so a missing type still reports "Deposit".
            PromotionType.DEPOSIT, null -> REDIRECT_CLICK_EVENT_ACTION_SUBTYPE_DEPOSIT
            // UNKNOWN sends an empty subtype; the when has no else branch, so adding a
            // PromotionType constant stops compiling until it is mapped here.
            PromotionType.UNKNOWN -> REDIRECT_CLICK_EVENT_ACTION_SUBTYPE_EMPTY
        }
    }

    internal companion object {
        @VisibleForTesting
        const val REDIRECT_CLICK_EVENT_ACTION_SUBTYPE_DEPOSIT = "Deposit"
        @VisibleForTesting
        const val REDIRECT_CLICK_EVENT_ACTION_SUBTYPE_SIGN_UP = "Sign-up"
        @VisibleForTesting
        const val REDIRECT_CLICK_EVENT_ACTION_SUBTYPE_EMPTY = ""
    }
}
