/*
 * Holds an account-status response that Gson maps from JSON by field name, including the SCA
 * challenge fields. Its checks compare the reason string, ignoring case, against fixed codes, and
 * status is used only in the emptiness check.
 */
package com.solvibex.skrillpayments.v2.data.model

import com.google.gson.annotations.SerializedName
import com.fenretia.wallet.utils.TextUtils2

data class AccountStatus(
    @SerializedName("error") val error: String,
    @SerializedName("status") val status: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("remainingLoginAttempts") val remainingLoginAttempts: Int,
    // SCA fields
    @SerializedName("challenge") val challenge: String,
    @SerializedName("challengeDetails") val challengeDetails: ChallengeDetails,
    @SerializedName("scaEventId") val eventId: String,
    @SerializedName("scaClientEventId") val clientEventId: String,
    @SerializedName("registeredMethods") val registeredMethods: List<String>
) {

    /**
     * True only when TextUtils2 reports neither status nor reason as non-empty; error and the SCA
     * fields play no part in it.
     */
    fun isEmpty(): Boolean {
        return !TextUtils2.isNotEmpty(status) && !TextUtils2.isNotEmpty(reason)
    }

    fun isLocked(): Boolean {
        return REASON_LOCKED.equals(reason, true)
    }

    fun isLockedDueDuplicate(): Boolean {
        return REASON_MULTIPLE_ACCOUNTS_LOCKED.equals(reason, true)
    }

    /**
     * Both conditions must hold: reason "wrong_credentials" with 0 attempts left gives true, while
     * "LOCKED" with 0 left gives false.
     */
    fun isMaxLoginAttempts(): Boolean {
        return remainingLoginAttempts == 0 && isWrongPassword()
    }

    fun isTerminated(): Boolean {
        return REASON_TERMINATED.equals(reason, true)
    }

    fun isWrongPassword(): Boolean {
        return REASON_WRONG_PASSWORD.equals(reason, true)
    }

    fun isWrongUsername(): Boolean {
        return REASON_WRONG_USERNAME.equals(reason, true)
    }

    /**
     * Reasons are compared with ignoreCase true, so "locked" matches REASON_LOCKED.
     */
    companion object {
        private const val REASON_LOCKED = "LOCKED"
        private const val REASON_MULTIPLE_ACCOUNTS_LOCKED = "MULTIPLE_ACCOUNTS_LOCKED"
        private const val REASON_TERMINATED = "TERMINATED"
        private const val REASON_WRONG_PASSWORD = "WRONG_CREDENTIALS"
        private const val REASON_WRONG_USERNAME = "WRONG_USERNAME"
    }
}
