/*
 * Server-sent action with a raw type string, an optional reason and optional disclaimer details;
 * getActionType folds type and reason into one ActionType constant. Only the DISABLE, CHANGE_CARD
 * and CONTINUE types consult reason, and each falls back to its plain constant when reason is null
 * or unmatched. Any other known type ignores reason, and an unknown or null type yields null.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredAction(
    @Json(name = "type")
    var type: String?,
    @Json(name = "reason")
    var reason: String? = null,
    @Json(name = "disclaimerDetails")
    var disclaimerDetailsData: DisclaimerDetails? = null
) {
    enum class ActionType {
        CONTINUE,
        CONFIRM,
        KYC_VERIFY,
        DEPOSIT,
        DISABLE,
        DISABLE_ZERO_AMOUNT,
        DISABLE_ZERO_BALANCE,
        DISABLE_LIMIT_EXCEEDED,
        DISABLE_MAX_AMOUNT_EXCEEDED,
        ADD_CARD,
        CHANGE_CARD,
        CHANGE_CARD_CARD_LIMITS_EXCEEDED,
        CHANGE_CARD_MC_RESERVE,
        CARD_LIMITS_EXCEEDED,
        VERIFY_CARD,
        CONTINUE_CARD_NO_GAMBLING,
        CONTINUE_BALANCE_NO_GAMBLING,
        CONTINUE_INELIGIBLE_BALANCE,
        DISABLE_MC_RESERVE,
        DISABLE_INELIGIBLE_BALANCE,
        DISABLE_BELOW_MIN_AMOUNT
    }

    /**
     * Matches type exactly and case-sensitively, so "deposit" or "DEPOSIT " returns null. For
     * example, type "CHANGE_CARD" with reason "MC_RESERVE" gives CHANGE_CARD_MC_RESERVE, while
     * type "DISABLE" with the same reason gives DISABLE_MC_RESERVE.
     */
    fun getActionType(): ActionType? {
        return when (type) {
            "KYC_VERIFY" -> ActionType.KYC_VERIFY
            "DEPOSIT" -> ActionType.DEPOSIT
            "DISABLE" -> resolveDisableAction(reason)
            "CONFIRM" -> ActionType.CONFIRM
            "ADD_CARD" -> ActionType.ADD_CARD
            "CHANGE_CARD" -> resolveChangeCardAction(reason)
            "VERIFY_CARD" -> ActionType.VERIFY_CARD
            "CONTINUE" -> resolveContinueAction(reason)
            else -> null
        }
    }

    /**
     * Never returns null; a reason such as "ZERO_BALANCE", which is meaningful only under DISABLE,
     * falls through to plain CHANGE_CARD.
     */
    private fun resolveChangeCardAction(reason: String?): ActionType {
        return when (reason) {
            "CARD_LIMITS_EXCEEDED" -> ActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED
            "MC_RESERVE" -> ActionType.CHANGE_CARD_MC_RESERVE
            else -> ActionType.CHANGE_CARD
        }
    }

    /**
     * "INELIGIBLE_BALANCE" maps here to CONTINUE_INELIGIBLE_BALANCE but to
     * DISABLE_INELIGIBLE_BALANCE under DISABLE, so the same reason string splits by type.
     */
    private fun resolveContinueAction(reason: String?): ActionType {
        return when (reason) {
            "BALANCE_NO_GAMBLING" -> ActionType.CONTINUE_BALANCE_NO_GAMBLING
            "CARD_NO_GAMBLING" -> ActionType.CONTINUE_CARD_NO_GAMBLING
            "INELIGIBLE_BALANCE" -> ActionType.CONTINUE_INELIGIBLE_BALANCE
            else -> ActionType.CONTINUE
        }
    }

    /**
     * Never returns null; a null reason yields DISABLE.
     */
    private fun resolveDisableAction(reason: String?): ActionType {
        return when (reason) {
            "ZERO_BALANCE" -> ActionType.DISABLE_ZERO_BALANCE
            "ZERO_AMOUNT" -> ActionType.DISABLE_ZERO_AMOUNT
            "LIMIT_EXCEEDED" -> ActionType.DISABLE_LIMIT_EXCEEDED
            "MAX_AMOUNT_EXCEEDED" -> ActionType.DISABLE_MAX_AMOUNT_EXCEEDED
            "MC_RESERVE" -> ActionType.DISABLE_MC_RESERVE
            "INELIGIBLE_BALANCE" -> ActionType.DISABLE_INELIGIBLE_BALANCE
            "BELOW_MIN_AMOUNT" -> ActionType.DISABLE_BELOW_MIN_AMOUNT
            else -> ActionType.DISABLE
        }
    }
}
