/*
 * Holds a required action as the raw type and reason strings from JSON and resolves them into one
 * RequiredActionType. getTypeEnum switches on type, and for "DISABLE" and "CHANGE_CARD" it passes
 * reason to a helper that picks the specific entry. An unknown type, or an unknown or null reason
 * under those two types, yields null.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredAction(
    @Json(name = "type") var type: String?,
    @Json(name = "reason") var reason: String? = null,
) {

    /**
     * Plain DISABLE and CHANGE_CARD have no entries of their own; they appear only combined with a
     * reason.
     */
    enum class RequiredActionType {
        CONTINUE,
        CONFIRM,
        KYC_VERIFY,
        DEPOSIT,
        DISABLE_ZERO_AMOUNT,
        DISABLE_ZERO_BALANCE,
        DISABLE_LIMIT_EXCEEDED,
        DISABLE_MAX_AMOUNT_EXCEEDED,
        ADD_CARD,
        CHANGE_CARD_CARD_LIMITS_EXCEEDED,
        CHANGE_CARD_MC_RESERVE
    }

    /**
     * Matching is exact string equality, so a null type or different letter case falls through to
     * null. Because type and reason are var, the result follows their current values. Example:
     * type "DISABLE" with reason "ZERO_BALANCE" gives DISABLE_ZERO_BALANCE.
     */
    fun getTypeEnum(): RequiredActionType? = when (type) {
        TYPE_KYC_VERIFY -> RequiredActionType.KYC_VERIFY
        TYPE_DEPOSIT -> RequiredActionType.DEPOSIT
        TYPE_DISABLE -> resolveDisableType(reason)
        TYPE_ADD_CARD -> RequiredActionType.ADD_CARD
        TYPE_CONTINUE -> RequiredActionType.CONTINUE
        TYPE_CHANGE_CARD -> resolveChangeCardType(reason)
        TYPE_CONFIRM -> RequiredActionType.CONFIRM
        else -> null
    }

    private fun resolveDisableType(reason: String?) = when (reason) {
        REASON_LIMIT_EXCEEDED -> RequiredActionType.DISABLE_LIMIT_EXCEEDED
        REASON_ZERO_AMOUNT -> RequiredActionType.DISABLE_ZERO_AMOUNT
        REASON_MAX_AMOUNT_EXCEEDED -> RequiredActionType.DISABLE_MAX_AMOUNT_EXCEEDED
        REASON_ZERO_BALANCE -> RequiredActionType.DISABLE_ZERO_BALANCE
        else -> null
    }

    /**
     * Example: reason "MC_RESERVE" gives CHANGE_CARD_MC_RESERVE, and any other reason gives null.
     */
    private fun resolveChangeCardType(reason: String?) = when (reason) {
        CHANGE_CARD_CARD_LIMITS_EXCEEDED -> RequiredActionType.CHANGE_CARD_CARD_LIMITS_EXCEEDED
        CHANGE_CARD_MC_RESERVE -> RequiredActionType.CHANGE_CARD_MC_RESERVE
        else -> null
    }

    /**
     * These are the wire values that type and reason are compared against.
     */
    companion object {
        private const val TYPE_CONTINUE = "CONTINUE"
        private const val TYPE_CONFIRM = "CONFIRM"
        private const val TYPE_KYC_VERIFY = "KYC_VERIFY"
        private const val TYPE_DEPOSIT = "DEPOSIT"
        private const val TYPE_DISABLE = "DISABLE"
        private const val TYPE_ADD_CARD = "ADD_CARD"
        private const val TYPE_CHANGE_CARD = "CHANGE_CARD"

        private const val REASON_ZERO_AMOUNT = "ZERO_AMOUNT"
        private const val REASON_ZERO_BALANCE = "ZERO_BALANCE"
        private const val REASON_LIMIT_EXCEEDED = "LIMIT_EXCEEDED"
        private const val REASON_MAX_AMOUNT_EXCEEDED = "MAX_AMOUNT_EXCEEDED"

        private const val CHANGE_CARD_CARD_LIMITS_EXCEEDED = "CARD_LIMITS_EXCEEDED"
        private const val CHANGE_CARD_MC_RESERVE = "MC_RESERVE"
    }
}
